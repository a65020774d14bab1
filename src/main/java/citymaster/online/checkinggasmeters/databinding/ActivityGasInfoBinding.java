/*
 * Holds typed references to the widgets of the gas info layout so callers skip repeated id
 * lookups. An instance comes from inflate, which inflates the layout and passes its root to bind,
 * or from bind called on a root that is already inflated. bind looks up every required child by id
 * and builds the binding only when all are found; otherwise it throws naming the first id that
 * failed. The root layout is stored twice, as the private root and as the public main field,
 * because bind reuses the root itself for main instead of searching for a child.
 */
package citymaster.online.checkinggasmeters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import citymaster.online.checkinggasmeters.R;

/**
 * Implements ViewBinding so code that accepts any binding can reach this layout's root through
 * getRoot.
 */
public final class ActivityGasInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bSendAndSaveOdometer;

  @NonNull
  public final EditText eGasAddress;

  @NonNull
  public final EditText eGasCitizen;

  @NonNull
  public final EditText eGasName;

  @NonNull
  public final EditText eGasPeriod;

  @NonNull
  public final EditText eGasPhone;

  @NonNull
  public final EditText eGasPlace;

  @NonNull
  public final EditText eGasProtocol;

  @NonNull
  public final EditText eGasStartDate;

  /**
   * Unlike the other e fields this is an AutoCompleteTextView, so a suggestion adapter can be
   * attached to it.
   */
  @NonNull
  public final AutoCompleteTextView eGasSupply;

  @NonNull
  public final EditText eGasType;

  @NonNull
  public final ImageButton ibCameraGasPhoto1;

  @NonNull
  public final ImageButton ibCameraGasPhoto2;

  @NonNull
  public final ImageButton ibGalleryGasPhoto1;

  @NonNull
  public final ImageButton ibGalleryGasPhoto2;

  @NonNull
  public final ImageButton ibGasSave;

  /**
   * Not looked up by id: bind casts the root view to fill it, so it always equals the value
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Switch sGasConclusion;

  @NonNull
  public final Spinner sGasStatus;

  @NonNull
  public final TextView tvGasPhoto1;

  @NonNull
  public final TextView tvGasPhoto2;

  @NonNull
  public final TextView tvGasPointId;

  @NonNull
  public final TextView tvPointNameOdometer;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null,
   * which keeps the NonNull annotations on the public fields true.
   */
  private ActivityGasInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bSendAndSaveOdometer, @NonNull EditText eGasAddress,
      @NonNull EditText eGasCitizen, @NonNull EditText eGasName, @NonNull EditText eGasPeriod,
      @NonNull EditText eGasPhone, @NonNull EditText eGasPlace, @NonNull EditText eGasProtocol,
      @NonNull EditText eGasStartDate, @NonNull AutoCompleteTextView eGasSupply,
      @NonNull EditText eGasType, @NonNull ImageButton ibCameraGasPhoto1,
      @NonNull ImageButton ibCameraGasPhoto2, @NonNull ImageButton ibGalleryGasPhoto1,
      @NonNull ImageButton ibGalleryGasPhoto2, @NonNull ImageButton ibGasSave,
      @NonNull ConstraintLayout main, @NonNull Switch sGasConclusion, @NonNull Spinner sGasStatus,
      @NonNull TextView tvGasPhoto1, @NonNull TextView tvGasPhoto2, @NonNull TextView tvGasPointId,
      @NonNull TextView tvPointNameOdometer) {
    this.rootView = rootView;
    this.bSendAndSaveOdometer = bSendAndSaveOdometer;
    this.eGasAddress = eGasAddress;
    this.eGasCitizen = eGasCitizen;
    this.eGasName = eGasName;
    this.eGasPeriod = eGasPeriod;
    this.eGasPhone = eGasPhone;
    this.eGasPlace = eGasPlace;
    this.eGasProtocol = eGasProtocol;
    this.eGasStartDate = eGasStartDate;
    this.eGasSupply = eGasSupply;
    this.eGasType = eGasType;
    this.ibCameraGasPhoto1 = ibCameraGasPhoto1;
    this.ibCameraGasPhoto2 = ibCameraGasPhoto2;
    this.ibGalleryGasPhoto1 = ibGalleryGasPhoto1;
    this.ibGalleryGasPhoto2 = ibGalleryGasPhoto2;
    this.ibGasSave = ibGasSave;
    this.main = main;
    this.sGasConclusion = sGasConclusion;
    this.sGasStatus = sGasStatus;
    this.tvGasPhoto1 = tvGasPhoto1;
    this.tvGasPhoto2 = tvGasPhoto2;
    this.tvGasPointId = tvGasPointId;
    this.tvPointNameOdometer = tvPointNameOdometer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Declared as ConstraintLayout rather than View, so callers get the concrete layout type
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityGasInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and never attaches, so the result is a detached tree the caller must place
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGasInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand, because LayoutInflater
    // returns the parent instead of the layout root when it attaches; the parent is still used to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.activity_gas_info, parent, false);
    // A true attachToParent needs a non-null parent, since the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the lookups, so both inflate overloads fail in the same way when the layout lacks
    // a required id.
    return bind(root);
  }

  /**
   * Requires a root that is a ConstraintLayout; any other root type fails with a
   * ClassCastException at the casts further down, not with the missing-id error.
   */
  @NonNull
  public static ActivityGasInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the failing id, which is reported after the block.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first missing view stops the search, so if both
      // eGasName and tvGasPhoto1 are absent only eGasName is reported.
      id = R.id.bSendAndSaveOdometer;
      Button bSendAndSaveOdometer = ViewBindings.findChildViewById(rootView, id);
      if (bSendAndSaveOdometer == null) {
        break missingId;
      }

      id = R.id.eGasAddress;
      EditText eGasAddress = ViewBindings.findChildViewById(rootView, id);
      if (eGasAddress == null) {
        break missingId;
      }

      id = R.id.eGasCitizen;
      EditText eGasCitizen = ViewBindings.findChildViewById(rootView, id);
      if (eGasCitizen == null) {
        break missingId;
      }

      id = R.id.eGasName;
      EditText eGasName = ViewBindings.findChildViewById(rootView, id);
      if (eGasName == null) {
        break missingId;
      }

      id = R.id.eGasPeriod;
      EditText eGasPeriod = ViewBindings.findChildViewById(rootView, id);
      if (eGasPeriod == null) {
        break missingId;
      }

      id = R.id.eGasPhone;
      EditText eGasPhone = ViewBindings.findChildViewById(rootView, id);
      if (eGasPhone == null) {
        break missingId;
      }

      id = R.id.eGasPlace;
      EditText eGasPlace = ViewBindings.findChildViewById(rootView, id);
      if (eGasPlace == null) {
        break missingId;
      }

      id = R.id.eGasProtocol;
      EditText eGasProtocol = ViewBindings.findChildViewById(rootView, id);
      if (eGasProtocol == null) {
        break missingId;
      }

      id = R.id.eGasStartDate;
      EditText eGasStartDate = ViewBindings.findChildViewById(rootView, id);
      if (eGasStartDate == null) {
        break missingId;
      }

      id = R.id.eGasSupply;
      // The expected type comes from the variable, so a view with this id of some other class
      // throws ClassCastException here rather than counting as missing.
      AutoCompleteTextView eGasSupply = ViewBindings.findChildViewById(rootView, id);
      if (eGasSupply == null) {
        break missingId;
      }

      id = R.id.eGasType;
      EditText eGasType = ViewBindings.findChildViewById(rootView, id);
      if (eGasType == null) {
        break missingId;
      }

      id = R.id.ibCameraGasPhoto1;
      ImageButton ibCameraGasPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ibCameraGasPhoto1 == null) {
        break missingId;
      }

      id = R.id.ibCameraGasPhoto2;
      ImageButton ibCameraGasPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (ibCameraGasPhoto2 == null) {
        break missingId;
      }

      id = R.id.ibGalleryGasPhoto1;
      ImageButton ibGalleryGasPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ibGalleryGasPhoto1 == null) {
        break missingId;
      }

      id = R.id.ibGalleryGasPhoto2;
      ImageButton ibGalleryGasPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (ibGalleryGasPhoto2 == null) {
        break missingId;
      }

      id = R.id.ibGasSave;
      ImageButton ibGasSave = ViewBindings.findChildViewById(rootView, id);
      if (ibGasSave == null) {
        break missingId;
      }

      // Has no null check because the root itself is used; this cast and the one in the
      // constructor call refer to the same object.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.sGasConclusion;
      Switch sGasConclusion = ViewBindings.findChildViewById(rootView, id);
      if (sGasConclusion == null) {
        break missingId;
      }

      id = R.id.sGasStatus;
      Spinner sGasStatus = ViewBindings.findChildViewById(rootView, id);
      if (sGasStatus == null) {
        break missingId;
      }

      id = R.id.tvGasPhoto1;
      TextView tvGasPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGasPhoto1 == null) {
        break missingId;
      }

      id = R.id.tvGasPhoto2;
      TextView tvGasPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGasPhoto2 == null) {
        break missingId;
      }

      id = R.id.tvGasPointId;
      TextView tvGasPointId = ViewBindings.findChildViewById(rootView, id);
      if (tvGasPointId == null) {
        break missingId;
      }

      id = R.id.tvPointNameOdometer;
      TextView tvPointNameOdometer = ViewBindings.findChildViewById(rootView, id);
      if (tvPointNameOdometer == null) {
        break missingId;
      }

      return new ActivityGasInfoBinding((ConstraintLayout) rootView, bSendAndSaveOdometer,
          eGasAddress, eGasCitizen, eGasName, eGasPeriod, eGasPhone, eGasPlace, eGasProtocol,
          eGasStartDate, eGasSupply, eGasType, ibCameraGasPhoto1, ibCameraGasPhoto2,
          ibGalleryGasPhoto1, ibGalleryGasPhoto2, ibGasSave, main, sGasConclusion, sGasStatus,
          tvGasPhoto1, tvGasPhoto2, tvGasPointId, tvPointNameOdometer);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // the package:type/entry form, such as a name ending in id/tvGasPointId.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so a layout lacking a required view cannot yield a binding whose fields
    // are null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
