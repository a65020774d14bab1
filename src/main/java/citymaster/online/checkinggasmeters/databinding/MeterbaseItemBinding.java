/*
 * Binds a list-row layout whose LinearLayout root holds two text views. inflate builds
 * R.layout.meterbase_item and passes the root to bind. bind returns a binding with both fields
 * set, or throws naming the first ID it could not find.
 */
package citymaster.online.checkinggasmeters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import citymaster.online.checkinggasmeters.R;

public final class MeterbaseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMeterTypeList;

  @NonNull
  public final TextView tvRegNumberList;

  private MeterbaseItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMeterTypeList,
      @NonNull TextView tvRegNumberList) {
    this.rootView = rootView;
    this.tvMeterTypeList = tvMeterTypeList;
    this.tvRegNumberList = tvRegNumberList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeterbaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeterbaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root, not the parent, comes back and can be passed to bind.
    View root = inflater.inflate(R.layout.meterbase_item, parent, false);
    // A true flag needs a non-null parent; with a null parent the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeterbaseItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tvMeterTypeList;
      TextView tvMeterTypeList = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterTypeList == null) {
        break missingId;
      }

      // Runs only after tvMeterTypeList was found, so if both IDs are missing the error reports
      // R.id.tvMeterTypeList.
      id = R.id.tvRegNumberList;
      TextView tvRegNumberList = ViewBindings.findChildViewById(rootView, id);
      if (tvRegNumberList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other class throws ClassCastException instead
      // of the missing-view error.
      return new MeterbaseItemBinding((LinearLayout) rootView, tvMeterTypeList, tvRegNumberList);
    }
    // id holds the ID whose lookup failed, because each one is assigned just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
