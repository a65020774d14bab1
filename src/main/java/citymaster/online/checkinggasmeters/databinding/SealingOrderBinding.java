/*
 * Binds the sealing_order layout to its single spinner. inflate builds the tree from
 * R.layout.sealing_order and optionally attaches it to a parent. bind then finds the spinner by ID
 * and wraps it with the ConstraintLayout root.
 */
package citymaster.online.checkinggasmeters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import citymaster.online.checkinggasmeters.R;

public final class SealingOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner spinnerSealingOrder;

  private SealingOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner spinnerSealingOrder) {
    this.rootView = rootView;
    this.spinnerSealingOrder = spinnerSealingOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SealingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SealingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only provides layout params; addView below
    // attaches the view when asked.
    View root = inflater.inflate(R.layout.sealing_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SealingOrderBinding bind(@NonNull View rootView) {
    // With one required view no labeled block is needed: the failure is raised in place and names
    // the spinner's resource. The cast below requires a ConstraintLayout root.
    int id = R.id.spinnerSealingOrder;
    Spinner spinnerSealingOrder = ViewBindings.findChildViewById(rootView, id);
    if (spinnerSealingOrder == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SealingOrderBinding((ConstraintLayout) rootView, spinnerSealingOrder);
  }
}
