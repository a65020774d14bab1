/*
 * Binds a list-row layout with a LinearLayout root holding two image views and two text views.
 * inflate builds R.layout.meter_item and calls bind. bind checks the four IDs in a fixed order and
 * either returns a binding whose fields are all non-null or throws for the first ID that is
 * absent.
 */
package citymaster.online.checkinggasmeters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import citymaster.online.checkinggasmeters.R;

public final class MeterItemBinding implements ViewBinding {
  /**
   * A LinearLayout, unlike the ConstraintLayout roots of the other bindings here, so getRoot's
   * return type differs between them.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivConculation;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvMeterType;

  @NonNull
  public final TextView tvVerificationDate;

  private MeterItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivConculation,
      @NonNull ImageView ivPhoto, @NonNull TextView tvMeterType,
      @NonNull TextView tvVerificationDate) {
    this.rootView = rootView;
    this.ivConculation = ivConculation;
    this.ivPhoto = ivPhoto;
    this.tvMeterType = tvMeterType;
    this.tvVerificationDate = tvVerificationDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the row pick up the container's layout params
    // without being added to it.
    View root = inflater.inflate(R.layout.meter_item, parent, false);
    // A true flag needs a non-null parent; with a null parent the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Checked first, so when several IDs are missing the error names ivConculation before
      // ivPhoto, tvMeterType or tvVerificationDate.
      id = R.id.ivConculation;
      ImageView ivConculation = ViewBindings.findChildViewById(rootView, id);
      if (ivConculation == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvMeterType;
      TextView tvMeterType = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterType == null) {
        break missingId;
      }

      id = R.id.tvVerificationDate;
      TextView tvVerificationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationDate == null) {
        break missingId;
      }

      // A root of any other class throws ClassCastException here, after all four lookups
      // succeeded.
      return new MeterItemBinding((LinearLayout) rootView, ivConculation, ivPhoto, tvMeterType,
          tvVerificationDate);
    }
    // id still holds the last ID assigned before the break, i.e. the first one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
