/*
 * Wraps an inflated point-info screen layout in an object holding typed references to its buttons,
 * edit fields, lists, spinner and text views, so callers avoid repeated ID lookups. Either inflate
 * overload builds the view tree from R.layout.activity_point_info and passes it to bind. bind
 * looks up each required child by ID in a fixed order and constructs the binding only when every
 * lookup succeeds. Otherwise it throws naming the first absent ID. After construction the
 * references are final, so one binding stays tied to the one view tree it was built from.
 */
package citymaster.online.checkinggasmeters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import citymaster.online.checkinggasmeters.R;

/**
 * Implements ViewBinding so generic code can reach the top view through getRoot; instances come
 * only from bind, because the constructor is private.
 */
public final class ActivityPointInfoBinding implements ViewBinding {
  /**
   * Top of the tree that every public view field was found under; bind sets it to the same object
   * as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bAddForm;

  @NonNull
  public final Button bAddMeter;

  @NonNull
  public final Button bSendAndSave;

  @NonNull
  public final EditText eComment;

  @NonNull
  public final EditText eNewContact;

  @NonNull
  public final ImageButton ibCall;

  @NonNull
  public final ImageButton ibNavigate;

  @NonNull
  public final TextView lPointId;

  @NonNull
  public final ListView lvMeter;

  @NonNull
  public final ListView lvMyForm;

  /**
   * Not looked up by ID: bind casts the root view itself, so main and getRoot() return one and the
   * same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Spinner spinnerStatus;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView68;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPasport;

  @NonNull
  public final TextView tvPointContact5;

  @NonNull
  public final TextView tvPointId;

  @NonNull
  public final TextView tvPointLK;

  @NonNull
  public final TextView tvPointName;

  @NonNull
  public final TextView tvPointPhone;

  @NonNull
  public final TextView tvPointSumma;

  @NonNull
  public final TextView tvTimeInterval;

  /**
   * Stores the references without checking them; the non-null guarantee comes from bind, the only
   * caller, which reaches this constructor only after all 29 lookups return a view.
   */
  private ActivityPointInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button bAddForm,
      @NonNull Button bAddMeter, @NonNull Button bSendAndSave, @NonNull EditText eComment,
      @NonNull EditText eNewContact, @NonNull ImageButton ibCall, @NonNull ImageButton ibNavigate,
      @NonNull TextView lPointId, @NonNull ListView lvMeter, @NonNull ListView lvMyForm,
      @NonNull ConstraintLayout main, @NonNull Spinner spinnerStatus, @NonNull TextView textView11,
      @NonNull TextView textView13, @NonNull TextView textView19, @NonNull TextView textView3,
      @NonNull TextView textView38, @NonNull TextView textView6, @NonNull TextView textView68,
      @NonNull TextView textView7, @NonNull TextView tvAddress, @NonNull TextView tvEmail,
      @NonNull TextView tvPasport, @NonNull TextView tvPointContact5, @NonNull TextView tvPointId,
      @NonNull TextView tvPointLK, @NonNull TextView tvPointName, @NonNull TextView tvPointPhone,
      @NonNull TextView tvPointSumma, @NonNull TextView tvTimeInterval) {
    this.rootView = rootView;
    this.bAddForm = bAddForm;
    this.bAddMeter = bAddMeter;
    this.bSendAndSave = bSendAndSave;
    this.eComment = eComment;
    this.eNewContact = eNewContact;
    this.ibCall = ibCall;
    this.ibNavigate = ibNavigate;
    this.lPointId = lPointId;
    this.lvMeter = lvMeter;
    this.lvMyForm = lvMyForm;
    this.main = main;
    this.spinnerStatus = spinnerStatus;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.textView19 = textView19;
    this.textView3 = textView3;
    this.textView38 = textView38;
    this.textView6 = textView6;
    this.textView68 = textView68;
    this.textView7 = textView7;
    this.tvAddress = tvAddress;
    this.tvEmail = tvEmail;
    this.tvPasport = tvPasport;
    this.tvPointContact5 = tvPointContact5;
    this.tvPointId = tvPointId;
    this.tvPointLK = tvPointLK;
    this.tvPointName = tvPointName;
    this.tvPointPhone = tvPointPhone;
    this.tvPointSumma = tvPointSumma;
    this.tvTimeInterval = tvTimeInterval;
  }

  /**
   * Returns the ConstraintLayout that bind received, which is the view to attach to a window or
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static ActivityPointInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment is
    // held back. With attach false, inflate returns the layout root itself rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.activity_point_info, parent, false);
    // Adding here keeps the root-returning behaviour above. A true flag needs a non-null parent;
    // with a null parent the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind any view tree from this layout, including one inflated elsewhere. It walks 29 IDs in
   * declaration order, takes main from the root, and returns a new binding or throws for the first
   * ID it cannot find.
   */
  @NonNull
  public static ActivityPointInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, when a break leaves the labelled block, it still
      // holds the ID that failed.
      id = R.id.bAddForm;
      // The target type is inferred from the variable, so a view with this ID but of a different
      // class fails with ClassCastException here rather than returning null.
      Button bAddForm = ViewBindings.findChildViewById(rootView, id);
      if (bAddForm == null) {
        break missingId;
      }

      id = R.id.bAddMeter;
      Button bAddMeter = ViewBindings.findChildViewById(rootView, id);
      if (bAddMeter == null) {
        break missingId;
      }

      id = R.id.bSendAndSave;
      Button bSendAndSave = ViewBindings.findChildViewById(rootView, id);
      if (bSendAndSave == null) {
        break missingId;
      }

      id = R.id.eComment;
      EditText eComment = ViewBindings.findChildViewById(rootView, id);
      if (eComment == null) {
        break missingId;
      }

      id = R.id.eNewContact;
      EditText eNewContact = ViewBindings.findChildViewById(rootView, id);
      if (eNewContact == null) {
        break missingId;
      }

      id = R.id.ibCall;
      ImageButton ibCall = ViewBindings.findChildViewById(rootView, id);
      if (ibCall == null) {
        break missingId;
      }

      id = R.id.ibNavigate;
      ImageButton ibNavigate = ViewBindings.findChildViewById(rootView, id);
      if (ibNavigate == null) {
        break missingId;
      }

      id = R.id.lPointId;
      TextView lPointId = ViewBindings.findChildViewById(rootView, id);
      if (lPointId == null) {
        break missingId;
      }

      id = R.id.lvMeter;
      ListView lvMeter = ViewBindings.findChildViewById(rootView, id);
      if (lvMeter == null) {
        break missingId;
      }

      id = R.id.lvMyForm;
      ListView lvMyForm = ViewBindings.findChildViewById(rootView, id);
      if (lvMyForm == null) {
        break missingId;
      }

      // Cast rather than searched, so a root that is not a ConstraintLayout throws
      // ClassCastException at this point, before any of the later IDs are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.spinnerStatus;
      Spinner spinnerStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStatus == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView68;
      TextView textView68 = ViewBindings.findChildViewById(rootView, id);
      if (textView68 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvPasport;
      TextView tvPasport = ViewBindings.findChildViewById(rootView, id);
      if (tvPasport == null) {
        break missingId;
      }

      id = R.id.tvPointContact5;
      TextView tvPointContact5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPointContact5 == null) {
        break missingId;
      }

      id = R.id.tvPointId;
      TextView tvPointId = ViewBindings.findChildViewById(rootView, id);
      if (tvPointId == null) {
        break missingId;
      }

      id = R.id.tvPointLK;
      TextView tvPointLK = ViewBindings.findChildViewById(rootView, id);
      if (tvPointLK == null) {
        break missingId;
      }

      id = R.id.tvPointName;
      TextView tvPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvPointName == null) {
        break missingId;
      }

      id = R.id.tvPointPhone;
      TextView tvPointPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPointPhone == null) {
        break missingId;
      }

      id = R.id.tvPointSumma;
      TextView tvPointSumma = ViewBindings.findChildViewById(rootView, id);
      if (tvPointSumma == null) {
        break missingId;
      }

      id = R.id.tvTimeInterval;
      TextView tvTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInterval == null) {
        break missingId;
      }

      // Reached only when every lookup above was non-null; rootView goes in cast once more, as the
      // private field and as main.
      return new ActivityPointInfoBinding((ConstraintLayout) rootView, bAddForm, bAddMeter,
          bSendAndSave, eComment, eNewContact, ibCall, ibNavigate, lPointId, lvMeter, lvMyForm,
          main, spinnerStatus, textView11, textView13, textView19, textView3, textView38, textView6,
          textView68, textView7, tvAddress, tvEmail, tvPasport, tvPointContact5, tvPointId,
          tvPointLK, tvPointName, tvPointPhone, tvPointSumma, tvTimeInterval);
    }
    // Order matters for the report: if both tvEmail and tvPointId are absent, tvEmail is checked
    // first, so id holds R.id.tvEmail and the name comes back in the form package:id/tvEmail.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the resource name, instead of a later null dereference somewhere in
    // a screen that uses the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
