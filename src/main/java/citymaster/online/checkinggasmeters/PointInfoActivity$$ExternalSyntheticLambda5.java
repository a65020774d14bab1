package citymaster.online.checkinggasmeters;

import android.bluetooth.BluetoothDevice;
import android.widget.Switch;

/**
 * Runnable holding the activity, two meters, a Bluetooth device and a switch, and passing them on
 * when run.
 */
public final class PointInfoActivity$$ExternalSyntheticLambda5 implements Runnable {
    public final PointInfoActivity f$0;
    public final Meter f$1;
    public final BluetoothDevice f$2;
    public final Switch f$3;
    public final Meter f$4;

    public PointInfoActivity$$ExternalSyntheticLambda5(PointInfoActivity pointInfoActivity, Meter meter, BluetoothDevice bluetoothDevice, Switch switchView, Meter meter1) {
        this.f$0 = pointInfoActivity;
        this.f$1 = meter;
        this.f$2 = bluetoothDevice;
        this.f$3 = switchView;
        this.f$4 = meter1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Arguments are passed in constructor order: first meter, device, switch, second meter.
        // Swapping the two Meter arguments still compiles but changes which meter the handler
        // receives as which.
        this.f$0._lambda$printActSealing$4$citymaster_online_checkinggasmeters_PointInfoActivity(this.f$1, this.f$2, this.f$3, this.f$4);
    }
}
