/*
 * Holds typed references to the views of the activity_odometer layout, so calling code reads
 * fields instead of searching for views by id. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each required child by id in ascending id-name order. It then
 * either returns a fully populated instance or throws, naming the first id it could not find. The
 * root must be a ConstraintLayout, which getRoot and the main field both return as one object.
 */
package citymaster.online.checkinggasmeters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import citymaster.online.checkinggasmeters.R;

public final class ActivityOdometerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bSendAndSaveOdometer;

  @NonNull
  public final EditText eReadingOdometer;

  @NonNull
  public final ImageButton ibCameraOdometer;

  @NonNull
  public final TextView lPointIdOdometer;

  /**
   * Not looked up by id: bind assigns the root view itself here, so main and getRoot() refer to
   * the same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView textViewO19;

  @NonNull
  public final TextView textViewOdometer6;

  @NonNull
  public final TextView tvPhotoPathOdometer;

  @NonNull
  public final TextView tvPointIdOdometer;

  @NonNull
  public final TextView tvPointNameOdometer;

  /**
   * Private, so every instance comes from bind, after each argument has passed a null check.
   */
  private ActivityOdometerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bSendAndSaveOdometer, @NonNull EditText eReadingOdometer,
      @NonNull ImageButton ibCameraOdometer, @NonNull TextView lPointIdOdometer,
      @NonNull ConstraintLayout main, @NonNull TextView textViewO19,
      @NonNull TextView textViewOdometer6, @NonNull TextView tvPhotoPathOdometer,
      @NonNull TextView tvPointIdOdometer, @NonNull TextView tvPointNameOdometer) {
    this.rootView = rootView;
    this.bSendAndSaveOdometer = bSendAndSaveOdometer;
    this.eReadingOdometer = eReadingOdometer;
    this.ibCameraOdometer = ibCameraOdometer;
    this.lPointIdOdometer = lPointIdOdometer;
    this.main = main;
    this.textViewO19 = textViewO19;
    this.textViewOdometer6 = textViewOdometer6;
    this.tvPhotoPathOdometer = tvPhotoPathOdometer;
    this.tvPointIdOdometer = tvPointIdOdometer;
    this.tvPointNameOdometer = tvPointNameOdometer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOdometerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML layout parameters of the root are not resolved against any
    // container, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOdometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, which is the view
    // bind needs. Attaching is done by hand on the next lines instead.
    View root = inflater.inflate(R.layout.activity_odometer, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOdometerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A successful pass returns from inside the block, so only a break reaches the throw, with id
    // still set to the view just searched. For example, a missing camera button leaves id at
    // R.id.ibCameraOdometer, and the views after it are never searched.
    missingId: {
      id = R.id.bSendAndSaveOdometer;
      // The generic lookup result is cast to the declared type, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      Button bSendAndSaveOdometer = ViewBindings.findChildViewById(rootView, id);
      if (bSendAndSaveOdometer == null) {
        break missingId;
      }

      id = R.id.eReadingOdometer;
      EditText eReadingOdometer = ViewBindings.findChildViewById(rootView, id);
      if (eReadingOdometer == null) {
        break missingId;
      }

      id = R.id.ibCameraOdometer;
      ImageButton ibCameraOdometer = ViewBindings.findChildViewById(rootView, id);
      if (ibCameraOdometer == null) {
        break missingId;
      }

      id = R.id.lPointIdOdometer;
      TextView lPointIdOdometer = ViewBindings.findChildViewById(rootView, id);
      if (lPointIdOdometer == null) {
        break missingId;
      }

      // Casting the root itself throws ClassCastException if the layout root is not a
      // ConstraintLayout; no null check is needed because rootView is the argument.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.textViewO_19;
      TextView textViewO19 = ViewBindings.findChildViewById(rootView, id);
      if (textViewO19 == null) {
        break missingId;
      }

      id = R.id.textViewOdometer_6;
      TextView textViewOdometer6 = ViewBindings.findChildViewById(rootView, id);
      if (textViewOdometer6 == null) {
        break missingId;
      }

      id = R.id.tvPhotoPathOdometer;
      TextView tvPhotoPathOdometer = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoPathOdometer == null) {
        break missingId;
      }

      id = R.id.tvPointIdOdometer;
      TextView tvPointIdOdometer = ViewBindings.findChildViewById(rootView, id);
      if (tvPointIdOdometer == null) {
        break missingId;
      }

      id = R.id.tvPointNameOdometer;
      TextView tvPointNameOdometer = ViewBindings.findChildViewById(rootView, id);
      if (tvPointNameOdometer == null) {
        break missingId;
      }

      return new ActivityOdometerBinding((ConstraintLayout) rootView, bSendAndSaveOdometer,
          eReadingOdometer, ibCameraOdometer, lPointIdOdometer, main, textViewO19, textViewOdometer6,
          tvPhotoPathOdometer, tvPointIdOdometer, tvPointNameOdometer);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
