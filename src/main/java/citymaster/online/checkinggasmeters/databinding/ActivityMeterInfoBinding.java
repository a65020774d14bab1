/*
 * Holds typed references to the widgets of the activity_meter_info layout, so other code can reach
 * them without repeated id lookups. The inflate methods build the view tree from the layout and
 * pass its root to bind. bind looks up each child by id in a fixed order and stops at the first
 * one that is absent, throwing a NullPointerException that names that id. Only when every lookup
 * succeeds does it call the private constructor, so a built instance never holds a null widget.
 * The root ConstraintLayout is kept twice: as rootView, returned by getRoot, and as the public
 * field main.
 */
package citymaster.online.checkinggasmeters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import citymaster.online.checkinggasmeters.InstantAutoComplete;
import citymaster.online.checkinggasmeters.R;

/**
 * Final, and built only through the private constructor, so every instance comes from bind, either
 * directly or through inflate.
 */
public final class ActivityMeterInfoBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is the same object as main, because bind
   * passes the one cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public widget field is final and assigned once in the constructor; bind has already
   * rejected nulls for all of them, which is what the NonNull annotations rely on.
   */
  @NonNull
  public final ImageButton bFindRegNumber;

  @NonNull
  public final Button bSave;

  @NonNull
  public final EditText eActNumber;

  @NonNull
  public final EditText eError;

  @NonNull
  public final EditText eGasConsumptlon;

  @NonNull
  public final EditText eGasValumeInstallation;

  @NonNull
  public final EditText eGasVolumeMeter;

  @NonNull
  public final EditText eManufacture;

  @NonNull
  public final EditText eMeterType;

  @NonNull
  public final EditText eMeterYear;

  @NonNull
  public final EditText eNumber;

  @NonNull
  public final EditText ePeriod;

  @NonNull
  public final EditText eReadings;

  @NonNull
  public final EditText eReadingsNew;

  /**
   * Declared as InstantAutoComplete, so the view inflated under this id must be that class or a
   * subclass; otherwise the assignment in bind fails with a ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  public final InstantAutoComplete eRegNumber1;

  @NonNull
  public final EditText eSealRemove;

  @NonNull
  public final EditText eSealSet;

  @NonNull
  public final EditText eSealStickerRemove;

  @NonNull
  public final EditText eSealStickerSet;

  @NonNull
  public final EditText eSelaNumber;

  @NonNull
  public final ImageButton ibCalcError;

  @NonNull
  public final ImageButton ibCamera;

  @NonNull
  public final ImageButton ibCameraSealRemove;

  @NonNull
  public final ImageButton ibCameraSealSet;

  @NonNull
  public final ImageButton ibCameraSealStikerRemove;

  @NonNull
  public final ImageButton ibCameraSealstickerSet;

  @NonNull
  public final ImageButton ibGallery;

  /**
   * Same reference as rootView; bind does not look it up by id but casts the root itself, so this
   * field has no lookup of its own that could fail.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Switch sAppearance;

  @NonNull
  public final Switch sConclusion;

  @NonNull
  public final Switch sGazprom;

  @NonNull
  public final Spinner sRegion;

  @NonNull
  public final Switch sTesting;

  @NonNull
  public final Switch sTightness;

  @NonNull
  public final Spinner spinerOperationType;

  @NonNull
  public final Spinner spinerTemp;

  /**
   * The numbered TextView fields are bound and null-checked exactly like the named widgets, so
   * removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvPhotoPath;

  @NonNull
  public final TextView tvSealRemovePath;

  @NonNull
  public final TextView tvSealSetPath;

  @NonNull
  public final TextView tvSealStickerRemovePath;

  @NonNull
  public final TextView tvSealStickerSetPath;

  /**
   * Private and does no checks of its own; it trusts bind to have rejected every null. Its
   * parameter order must match the argument list in bind one for one, since many neighbouring
   * parameters share a type and a swap would still compile.
   */
  private ActivityMeterInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton bFindRegNumber, @NonNull Button bSave, @NonNull EditText eActNumber,
      @NonNull EditText eError, @NonNull EditText eGasConsumptlon,
      @NonNull EditText eGasValumeInstallation, @NonNull EditText eGasVolumeMeter,
      @NonNull EditText eManufacture, @NonNull EditText eMeterType, @NonNull EditText eMeterYear,
      @NonNull EditText eNumber, @NonNull EditText ePeriod, @NonNull EditText eReadings,
      @NonNull EditText eReadingsNew, @NonNull InstantAutoComplete eRegNumber1,
      @NonNull EditText eSealRemove, @NonNull EditText eSealSet,
      @NonNull EditText eSealStickerRemove, @NonNull EditText eSealStickerSet,
      @NonNull EditText eSelaNumber, @NonNull ImageButton ibCalcError, @NonNull ImageButton ibCamera,
      @NonNull ImageButton ibCameraSealRemove, @NonNull ImageButton ibCameraSealSet,
      @NonNull ImageButton ibCameraSealStikerRemove,
      @NonNull ImageButton ibCameraSealstickerSet, @NonNull ImageButton ibGallery,
      @NonNull ConstraintLayout main, @NonNull Switch sAppearance, @NonNull Switch sConclusion,
      @NonNull Switch sGazprom, @NonNull Spinner sRegion, @NonNull Switch sTesting,
      @NonNull Switch sTightness, @NonNull Spinner spinerOperationType, @NonNull Spinner spinerTemp,
      @NonNull TextView textView, @NonNull TextView textView10, @NonNull TextView textView12,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17,
      @NonNull TextView textView18, @NonNull TextView textView20, @NonNull TextView textView21,
      @NonNull TextView textView22, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView tvPhotoPath,
      @NonNull TextView tvSealRemovePath, @NonNull TextView tvSealSetPath,
      @NonNull TextView tvSealStickerRemovePath, @NonNull TextView tvSealStickerSetPath) {
    this.rootView = rootView;
    this.bFindRegNumber = bFindRegNumber;
    this.bSave = bSave;
    this.eActNumber = eActNumber;
    this.eError = eError;
    this.eGasConsumptlon = eGasConsumptlon;
    this.eGasValumeInstallation = eGasValumeInstallation;
    this.eGasVolumeMeter = eGasVolumeMeter;
    this.eManufacture = eManufacture;
    this.eMeterType = eMeterType;
    this.eMeterYear = eMeterYear;
    this.eNumber = eNumber;
    this.ePeriod = ePeriod;
    this.eReadings = eReadings;
    this.eReadingsNew = eReadingsNew;
    this.eRegNumber1 = eRegNumber1;
    this.eSealRemove = eSealRemove;
    this.eSealSet = eSealSet;
    this.eSealStickerRemove = eSealStickerRemove;
    this.eSealStickerSet = eSealStickerSet;
    this.eSelaNumber = eSelaNumber;
    this.ibCalcError = ibCalcError;
    this.ibCamera = ibCamera;
    this.ibCameraSealRemove = ibCameraSealRemove;
    this.ibCameraSealSet = ibCameraSealSet;
    this.ibCameraSealStikerRemove = ibCameraSealStikerRemove;
    this.ibCameraSealstickerSet = ibCameraSealstickerSet;
    this.ibGallery = ibGallery;
    this.main = main;
    this.sAppearance = sAppearance;
    this.sConclusion = sConclusion;
    this.sGazprom = sGazprom;
    this.sRegion = sRegion;
    this.sTesting = sTesting;
    this.sTightness = sTightness;
    this.spinerOperationType = spinerOperationType;
    this.spinerTemp = spinerTemp;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvPhotoPath = tvPhotoPath;
    this.tvSealRemovePath = tvSealRemovePath;
    this.tvSealSetPath = tvSealSetPath;
    this.tvSealStickerRemovePath = tvSealStickerRemovePath;
    this.tvSealStickerSetPath = tvSealStickerSetPath;
  }

  /**
   * Returns the stored root, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the layout is
   * inflated standalone.
   */
  @NonNull
  public static ActivityMeterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityMeterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root and not the parent; passing parent still lets the inflater build layout params for
    // it. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_meter_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView one at a time, setting id before each lookup so
   * that at any break it holds the id that failed. Example: bFindRegNumber is found, id becomes
   * R.id.bSave, that lookup returns null, the block is left, and the exception names the bSave
   * resource.
   */
  @NonNull
  public static ActivityMeterInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    // The labelled block can be left only by a break, since its last statement returns; code after
    // it therefore runs only for a missing view.
    missingId: {
      id = R.id.bFindRegNumber;
      ImageButton bFindRegNumber = ViewBindings.findChildViewById(rootView, id);
      if (bFindRegNumber == null) {
        break missingId;
      }

      id = R.id.bSave;
      Button bSave = ViewBindings.findChildViewById(rootView, id);
      if (bSave == null) {
        break missingId;
      }

      id = R.id.eActNumber;
      EditText eActNumber = ViewBindings.findChildViewById(rootView, id);
      if (eActNumber == null) {
        break missingId;
      }

      id = R.id.eError;
      EditText eError = ViewBindings.findChildViewById(rootView, id);
      if (eError == null) {
        break missingId;
      }

      id = R.id.eGasConsumptlon;
      EditText eGasConsumptlon = ViewBindings.findChildViewById(rootView, id);
      if (eGasConsumptlon == null) {
        break missingId;
      }

      id = R.id.eGasValumeInstallation;
      EditText eGasValumeInstallation = ViewBindings.findChildViewById(rootView, id);
      if (eGasValumeInstallation == null) {
        break missingId;
      }

      id = R.id.eGasVolumeMeter;
      EditText eGasVolumeMeter = ViewBindings.findChildViewById(rootView, id);
      if (eGasVolumeMeter == null) {
        break missingId;
      }

      id = R.id.eManufacture;
      EditText eManufacture = ViewBindings.findChildViewById(rootView, id);
      if (eManufacture == null) {
        break missingId;
      }

      id = R.id.eMeterType;
      EditText eMeterType = ViewBindings.findChildViewById(rootView, id);
      if (eMeterType == null) {
        break missingId;
      }

      id = R.id.eMeterYear;
      EditText eMeterYear = ViewBindings.findChildViewById(rootView, id);
      if (eMeterYear == null) {
        break missingId;
      }

      id = R.id.eNumber;
      EditText eNumber = ViewBindings.findChildViewById(rootView, id);
      if (eNumber == null) {
        break missingId;
      }

      id = R.id.ePeriod;
      EditText ePeriod = ViewBindings.findChildViewById(rootView, id);
      if (ePeriod == null) {
        break missingId;
      }

      id = R.id.eReadings;
      EditText eReadings = ViewBindings.findChildViewById(rootView, id);
      if (eReadings == null) {
        break missingId;
      }

      id = R.id.eReadingsNew;
      EditText eReadingsNew = ViewBindings.findChildViewById(rootView, id);
      if (eReadingsNew == null) {
        break missingId;
      }

      id = R.id.eRegNumber1;
      InstantAutoComplete eRegNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (eRegNumber1 == null) {
        break missingId;
      }

      id = R.id.eSealRemove;
      EditText eSealRemove = ViewBindings.findChildViewById(rootView, id);
      if (eSealRemove == null) {
        break missingId;
      }

      id = R.id.eSealSet;
      EditText eSealSet = ViewBindings.findChildViewById(rootView, id);
      if (eSealSet == null) {
        break missingId;
      }

      id = R.id.eSealStickerRemove;
      EditText eSealStickerRemove = ViewBindings.findChildViewById(rootView, id);
      if (eSealStickerRemove == null) {
        break missingId;
      }

      id = R.id.eSealStickerSet;
      EditText eSealStickerSet = ViewBindings.findChildViewById(rootView, id);
      if (eSealStickerSet == null) {
        break missingId;
      }

      id = R.id.eSelaNumber;
      EditText eSelaNumber = ViewBindings.findChildViewById(rootView, id);
      if (eSelaNumber == null) {
        break missingId;
      }

      id = R.id.ibCalcError;
      ImageButton ibCalcError = ViewBindings.findChildViewById(rootView, id);
      if (ibCalcError == null) {
        break missingId;
      }

      id = R.id.ibCamera;
      ImageButton ibCamera = ViewBindings.findChildViewById(rootView, id);
      if (ibCamera == null) {
        break missingId;
      }

      id = R.id.ibCameraSealRemove;
      ImageButton ibCameraSealRemove = ViewBindings.findChildViewById(rootView, id);
      if (ibCameraSealRemove == null) {
        break missingId;
      }

      id = R.id.ibCameraSealSet;
      ImageButton ibCameraSealSet = ViewBindings.findChildViewById(rootView, id);
      if (ibCameraSealSet == null) {
        break missingId;
      }

      id = R.id.ibCameraSealStikerRemove;
      ImageButton ibCameraSealStikerRemove = ViewBindings.findChildViewById(rootView, id);
      if (ibCameraSealStikerRemove == null) {
        break missingId;
      }

      id = R.id.ibCameraSealstickerSet;
      ImageButton ibCameraSealstickerSet = ViewBindings.findChildViewById(rootView, id);
      if (ibCameraSealstickerSet == null) {
        break missingId;
      }

      id = R.id.ibGallery;
      ImageButton ibGallery = ViewBindings.findChildViewById(rootView, id);
      if (ibGallery == null) {
        break missingId;
      }

      // The root is taken as main without a lookup and without changing id, so a root that is not
      // a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Lookups resume after the root cast; the order only decides which id is reported when
      // several views are absent.
      id = R.id.sAppearance;
      Switch sAppearance = ViewBindings.findChildViewById(rootView, id);
      if (sAppearance == null) {
        break missingId;
      }

      id = R.id.sConclusion;
      Switch sConclusion = ViewBindings.findChildViewById(rootView, id);
      if (sConclusion == null) {
        break missingId;
      }

      id = R.id.sGazprom;
      Switch sGazprom = ViewBindings.findChildViewById(rootView, id);
      if (sGazprom == null) {
        break missingId;
      }

      id = R.id.sRegion;
      Spinner sRegion = ViewBindings.findChildViewById(rootView, id);
      if (sRegion == null) {
        break missingId;
      }

      id = R.id.sTesting;
      Switch sTesting = ViewBindings.findChildViewById(rootView, id);
      if (sTesting == null) {
        break missingId;
      }

      id = R.id.sTightness;
      Switch sTightness = ViewBindings.findChildViewById(rootView, id);
      if (sTightness == null) {
        break missingId;
      }

      id = R.id.spinerOperationType;
      Spinner spinerOperationType = ViewBindings.findChildViewById(rootView, id);
      if (spinerOperationType == null) {
        break missingId;
      }

      id = R.id.spinerTemp;
      Spinner spinerTemp = ViewBindings.findChildViewById(rootView, id);
      if (spinerTemp == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The last five lookups are the path text views; any one of them missing still aborts the
      // whole bind, with no partial result.
      id = R.id.tvPhotoPath;
      TextView tvPhotoPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoPath == null) {
        break missingId;
      }

      id = R.id.tvSealRemovePath;
      TextView tvSealRemovePath = ViewBindings.findChildViewById(rootView, id);
      if (tvSealRemovePath == null) {
        break missingId;
      }

      id = R.id.tvSealSetPath;
      TextView tvSealSetPath = ViewBindings.findChildViewById(rootView, id);
      if (tvSealSetPath == null) {
        break missingId;
      }

      id = R.id.tvSealStickerRemovePath;
      TextView tvSealStickerRemovePath = ViewBindings.findChildViewById(rootView, id);
      if (tvSealStickerRemovePath == null) {
        break missingId;
      }

      id = R.id.tvSealStickerSetPath;
      TextView tvSealStickerSetPath = ViewBindings.findChildViewById(rootView, id);
      if (tvSealStickerSetPath == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast again for the rootView
      // parameter and is passed a second time as main.
      return new ActivityMeterInfoBinding((ConstraintLayout) rootView, bFindRegNumber, bSave,
          eActNumber, eError, eGasConsumptlon, eGasValumeInstallation, eGasVolumeMeter,
          eManufacture, eMeterType, eMeterYear, eNumber, ePeriod, eReadings, eReadingsNew,
          eRegNumber1, eSealRemove, eSealSet, eSealStickerRemove, eSealStickerSet, eSelaNumber,
          ibCalcError, ibCamera, ibCameraSealRemove, ibCameraSealSet, ibCameraSealStikerRemove,
          ibCameraSealstickerSet, ibGallery, main, sAppearance, sConclusion, sGazprom, sRegion,
          sTesting, sTightness, spinerOperationType, spinerTemp, textView, textView10, textView12,
          textView15, textView16, textView17, textView18, textView20, textView21, textView22,
          textView4, textView5, textView8, textView9, tvPhotoPath, tvSealRemovePath, tvSealSetPath,
          tvSealStickerRemovePath, tvSealStickerSetPath);
    }
    // Turns the numeric id into its resource name, in the form package:type/entry, so the message
    // names the layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
