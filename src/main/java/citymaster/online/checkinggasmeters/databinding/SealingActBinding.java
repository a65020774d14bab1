/*
 * Binds the sealing_act layout to its two switches. inflate builds the tree from
 * R.layout.sealing_act, optionally attaches it, and passes the root to bind, which finds both
 * switches by ID and wraps them with the ConstraintLayout root. Callers read and set the switches
 * through the public fields. If either switch is absent, binding fails with a NullPointerException
 * naming its resource.
 */
package citymaster.online.checkinggasmeters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import citymaster.online.checkinggasmeters.R;

public final class SealingActBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch switchLackOfInterventions;

  @NonNull
  public final Switch switchSafetyOfSeals;

  private SealingActBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch switchLackOfInterventions, @NonNull Switch switchSafetyOfSeals) {
    this.rootView = rootView;
    this.switchLackOfInterventions = switchLackOfInterventions;
    this.switchSafetyOfSeals = switchSafetyOfSeals;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SealingActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SealingActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sealing_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SealingActBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception after the block names the view that failed.
    // Views are checked in field order: switchLackOfInterventions first, then switchSafetyOfSeals.
    missingId: {
      id = R.id.switchLackOfInterventions;
      Switch switchLackOfInterventions = ViewBindings.findChildViewById(rootView, id);
      if (switchLackOfInterventions == null) {
        break missingId;
      }

      id = R.id.switchSafetyOfSeals;
      Switch switchSafetyOfSeals = ViewBindings.findChildViewById(rootView, id);
      if (switchSafetyOfSeals == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new SealingActBinding((ConstraintLayout) rootView, switchLackOfInterventions,
          switchSafetyOfSeals);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
