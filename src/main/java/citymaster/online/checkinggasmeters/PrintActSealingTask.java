package citymaster.online.checkinggasmeters;

import android.bluetooth.BluetoothDevice;
import android.widget.Switch;

/**
 * The print thread of PointInfoActivity.printActSealing: hands the installed and the removed meter,
 * the printer and the first switch of the dialog to printActSealingTo.
 */
public final class PrintActSealingTask implements Runnable {
    public final PointInfoActivity activity;
    public final Meter meterSet;
    public final BluetoothDevice device;
    public final Switch switchLackOfInterventions;
    public final Meter meterRemove;

    public PrintActSealingTask(PointInfoActivity activity, Meter meterSet, BluetoothDevice device, Switch switchLackOfInterventions, Meter meterRemove) {
        this.activity = activity;
        this.meterSet = meterSet;
        this.device = device;
        this.switchLackOfInterventions = switchLackOfInterventions;
        this.meterRemove = meterRemove;
    }

    @Override
    public void run() {
        this.activity.printActSealingTo(this.meterSet, this.device, this.switchLackOfInterventions, this.meterRemove);
    }
}
