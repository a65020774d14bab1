/*
 * Gives typed, non-null references to the views of the activity_point5_info layout, so calling
 * code reads fields instead of searching for views by id. Both inflate overloads create the view
 * tree and hand its root to bind. bind looks up each required child in ascending id-name order and
 * either builds an instance through the private constructor or throws, naming the first id it
 * could not find. The root must be a ConstraintLayout and is stored twice: as rootView for getRoot
 * and as the main field. All fields are final, so a binding stays tied to one view tree, and
 * inflating again yields a new binding.
 */
package citymaster.online.checkinggasmeters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import citymaster.online.checkinggasmeters.R;

public final class ActivityPoint5InfoBinding implements ViewBinding {
  /**
   * Backing value for getRoot; bind stores the same object here and in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bSendAndSave5;

  /**
   * The EditText fields give direct access to the entry views, but the binding itself never reads,
   * fills or checks their text.
   */
  @NonNull
  public final EditText eComment5;

  @NonNull
  public final EditText eMeterNumber5;

  @NonNull
  public final EditText eNewContact5;

  @NonNull
  public final EditText eReason5;

  @NonNull
  public final ImageButton ibCall5;

  /**
   * The camera and gallery buttons each come in slots numbered 1 to 6. The field name drops the
   * underscore of the id, so ibCamera51 is bound from R.id.ibCamera5_1, and searching the layout
   * for the field name will not find it.
   */
  @NonNull
  public final ImageButton ibCamera51;

  @NonNull
  public final ImageButton ibCamera52;

  @NonNull
  public final ImageButton ibCamera53;

  @NonNull
  public final ImageButton ibCamera54;

  @NonNull
  public final ImageButton ibCamera55;

  @NonNull
  public final ImageButton ibCamera56;

  @NonNull
  public final ImageButton ibGallery51;

  @NonNull
  public final ImageButton ibGallery52;

  @NonNull
  public final ImageButton ibGallery53;

  @NonNull
  public final ImageButton ibGallery54;

  @NonNull
  public final ImageButton ibGallery55;

  @NonNull
  public final ImageButton ibGallery56;

  @NonNull
  public final ImageButton ibNavigate5;

  @NonNull
  public final TextView lPointId5;

  /**
   * Not looked up by id: bind assigns the root view itself, so main and getRoot() return one
   * object.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * bind only checks that a view with this id exists. If that view is not a Spinner, the
   * assignment in bind throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final Spinner spinnerStatus5;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView23;

  /**
   * Bound from R.id.textView5_11, not from an id spelled textView511. The other textView5_ fields
   * follow the same underscore removal.
   */
  @NonNull
  public final TextView textView511;

  @NonNull
  public final TextView textView513;

  @NonNull
  public final TextView textView519;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView538;

  @NonNull
  public final TextView textView555;

  @NonNull
  public final TextView textView556;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView568;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView tvAddress5;

  /**
   * The photo-path text views use the same 1 to 6 numbering as the camera and gallery buttons,
   * again bound from ids with an underscore, such as R.id.tvPhotoPath5_1.
   */
  @NonNull
  public final TextView tvPhotoPath51;

  @NonNull
  public final TextView tvPhotoPath52;

  @NonNull
  public final TextView tvPhotoPath53;

  @NonNull
  public final TextView tvPhotoPath54;

  @NonNull
  public final TextView tvPhotoPath55;

  @NonNull
  public final TextView tvPhotoPath56;

  @NonNull
  public final TextView tvPointContact5;

  @NonNull
  public final TextView tvPointId5;

  @NonNull
  public final TextView tvPointName5;

  @NonNull
  public final TextView tvPointPhone5;

  @NonNull
  public final TextView tvTimeInterval5;

  /**
   * Private, so instances come only from bind. Arguments are positional and most share the
   * TextView type, so swapping two in the call from bind still compiles but stores the wrong view
   * in a field.
   */
  private ActivityPoint5InfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bSendAndSave5, @NonNull EditText eComment5, @NonNull EditText eMeterNumber5,
      @NonNull EditText eNewContact5, @NonNull EditText eReason5, @NonNull ImageButton ibCall5,
      @NonNull ImageButton ibCamera51, @NonNull ImageButton ibCamera52,
      @NonNull ImageButton ibCamera53, @NonNull ImageButton ibCamera54,
      @NonNull ImageButton ibCamera55, @NonNull ImageButton ibCamera56,
      @NonNull ImageButton ibGallery51, @NonNull ImageButton ibGallery52,
      @NonNull ImageButton ibGallery53, @NonNull ImageButton ibGallery54,
      @NonNull ImageButton ibGallery55, @NonNull ImageButton ibGallery56,
      @NonNull ImageButton ibNavigate5, @NonNull TextView lPointId5,
      @NonNull ConstraintLayout main, @NonNull Spinner spinnerStatus5,
      @NonNull TextView textView14, @NonNull TextView textView23, @NonNull TextView textView511,
      @NonNull TextView textView513, @NonNull TextView textView519, @NonNull TextView textView53,
      @NonNull TextView textView538, @NonNull TextView textView555, @NonNull TextView textView556,
      @NonNull TextView textView56, @NonNull TextView textView568, @NonNull TextView textView57,
      @NonNull TextView tvAddress5, @NonNull TextView tvPhotoPath51,
      @NonNull TextView tvPhotoPath52, @NonNull TextView tvPhotoPath53,
      @NonNull TextView tvPhotoPath54, @NonNull TextView tvPhotoPath55,
      @NonNull TextView tvPhotoPath56, @NonNull TextView tvPointContact5,
      @NonNull TextView tvPointId5, @NonNull TextView tvPointName5, @NonNull TextView tvPointPhone5,
      @NonNull TextView tvTimeInterval5) {
    this.rootView = rootView;
    this.bSendAndSave5 = bSendAndSave5;
    this.eComment5 = eComment5;
    this.eMeterNumber5 = eMeterNumber5;
    this.eNewContact5 = eNewContact5;
    this.eReason5 = eReason5;
    this.ibCall5 = ibCall5;
    this.ibCamera51 = ibCamera51;
    this.ibCamera52 = ibCamera52;
    this.ibCamera53 = ibCamera53;
    this.ibCamera54 = ibCamera54;
    this.ibCamera55 = ibCamera55;
    this.ibCamera56 = ibCamera56;
    this.ibGallery51 = ibGallery51;
    this.ibGallery52 = ibGallery52;
    this.ibGallery53 = ibGallery53;
    this.ibGallery54 = ibGallery54;
    this.ibGallery55 = ibGallery55;
    this.ibGallery56 = ibGallery56;
    this.ibNavigate5 = ibNavigate5;
    this.lPointId5 = lPointId5;
    this.main = main;
    this.spinnerStatus5 = spinnerStatus5;
    this.textView14 = textView14;
    this.textView23 = textView23;
    this.textView511 = textView511;
    this.textView513 = textView513;
    this.textView519 = textView519;
    this.textView53 = textView53;
    this.textView538 = textView538;
    this.textView555 = textView555;
    this.textView556 = textView556;
    this.textView56 = textView56;
    this.textView568 = textView568;
    this.textView57 = textView57;
    this.tvAddress5 = tvAddress5;
    this.tvPhotoPath51 = tvPhotoPath51;
    this.tvPhotoPath52 = tvPhotoPath52;
    this.tvPhotoPath53 = tvPhotoPath53;
    this.tvPhotoPath54 = tvPhotoPath54;
    this.tvPhotoPath55 = tvPhotoPath55;
    this.tvPhotoPath56 = tvPhotoPath56;
    this.tvPointContact5 = tvPointContact5;
    this.tvPointId5 = tvPointId5;
    this.tvPointName5 = tvPointName5;
    this.tvPointPhone5 = tvPointPhone5;
    this.tvTimeInterval5 = tvTimeInterval5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoint5InfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML layout parameters of the root are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoint5InfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than parent; attaching
    // happens separately below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_point5_info, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoint5InfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id still holding the id just searched, so the code after
    // the block can report it. A complete pass returns from inside the block and never reaches the
    // throw. Lookups run in ascending id-name order, which decides which id is reported when
    // several are missing: with both eComment5 and tvAddress5 absent, the message names eComment5,
    // and tvAddress5 is never searched.
    missingId: {
      id = R.id.bSendAndSave5;
      // The generic result of findChildViewById is cast to the variable's type at this assignment,
      // so a view of a different class under this id fails with ClassCastException rather than
      // breaking out.
      Button bSendAndSave5 = ViewBindings.findChildViewById(rootView, id);
      if (bSendAndSave5 == null) {
        break missingId;
      }

      id = R.id.eComment5;
      EditText eComment5 = ViewBindings.findChildViewById(rootView, id);
      if (eComment5 == null) {
        break missingId;
      }

      id = R.id.eMeterNumber5;
      EditText eMeterNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (eMeterNumber5 == null) {
        break missingId;
      }

      id = R.id.eNewContact5;
      EditText eNewContact5 = ViewBindings.findChildViewById(rootView, id);
      if (eNewContact5 == null) {
        break missingId;
      }

      id = R.id.eReason5;
      EditText eReason5 = ViewBindings.findChildViewById(rootView, id);
      if (eReason5 == null) {
        break missingId;
      }

      id = R.id.ibCall5;
      ImageButton ibCall5 = ViewBindings.findChildViewById(rootView, id);
      if (ibCall5 == null) {
        break missingId;
      }

      // Field and id names differ here: the id carries an underscore, as in ibCamera5_1, while the
      // local and field name ibCamera51 does not.
      id = R.id.ibCamera5_1;
      ImageButton ibCamera51 = ViewBindings.findChildViewById(rootView, id);
      if (ibCamera51 == null) {
        break missingId;
      }

      id = R.id.ibCamera5_2;
      ImageButton ibCamera52 = ViewBindings.findChildViewById(rootView, id);
      if (ibCamera52 == null) {
        break missingId;
      }

      id = R.id.ibCamera5_3;
      ImageButton ibCamera53 = ViewBindings.findChildViewById(rootView, id);
      if (ibCamera53 == null) {
        break missingId;
      }

      id = R.id.ibCamera5_4;
      ImageButton ibCamera54 = ViewBindings.findChildViewById(rootView, id);
      if (ibCamera54 == null) {
        break missingId;
      }

      id = R.id.ibCamera5_5;
      ImageButton ibCamera55 = ViewBindings.findChildViewById(rootView, id);
      if (ibCamera55 == null) {
        break missingId;
      }

      id = R.id.ibCamera5_6;
      ImageButton ibCamera56 = ViewBindings.findChildViewById(rootView, id);
      if (ibCamera56 == null) {
        break missingId;
      }

      id = R.id.ibGallery5_1;
      ImageButton ibGallery51 = ViewBindings.findChildViewById(rootView, id);
      if (ibGallery51 == null) {
        break missingId;
      }

      id = R.id.ibGallery5_2;
      ImageButton ibGallery52 = ViewBindings.findChildViewById(rootView, id);
      if (ibGallery52 == null) {
        break missingId;
      }

      id = R.id.ibGallery5_3;
      ImageButton ibGallery53 = ViewBindings.findChildViewById(rootView, id);
      if (ibGallery53 == null) {
        break missingId;
      }

      id = R.id.ibGallery5_4;
      ImageButton ibGallery54 = ViewBindings.findChildViewById(rootView, id);
      if (ibGallery54 == null) {
        break missingId;
      }

      id = R.id.ibGallery5_5;
      ImageButton ibGallery55 = ViewBindings.findChildViewById(rootView, id);
      if (ibGallery55 == null) {
        break missingId;
      }

      id = R.id.ibGallery5_6;
      ImageButton ibGallery56 = ViewBindings.findChildViewById(rootView, id);
      if (ibGallery56 == null) {
        break missingId;
      }

      id = R.id.ibNavigate5;
      ImageButton ibNavigate5 = ViewBindings.findChildViewById(rootView, id);
      if (ibNavigate5 == null) {
        break missingId;
      }

      id = R.id.lPointId5;
      TextView lPointId5 = ViewBindings.findChildViewById(rootView, id);
      if (lPointId5 == null) {
        break missingId;
      }

      // Casting the root itself throws ClassCastException when the layout root is not a
      // ConstraintLayout; no null check is needed because rootView is the method argument.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.spinnerStatus5;
      Spinner spinnerStatus5 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStatus5 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      // Ids compare as strings, so textView5_11, textView5_13 and textView5_19 are searched before
      // textView5_3, and textView5_68 before textView5_7.
      id = R.id.textView5_11;
      TextView textView511 = ViewBindings.findChildViewById(rootView, id);
      if (textView511 == null) {
        break missingId;
      }

      id = R.id.textView5_13;
      TextView textView513 = ViewBindings.findChildViewById(rootView, id);
      if (textView513 == null) {
        break missingId;
      }

      id = R.id.textView5_19;
      TextView textView519 = ViewBindings.findChildViewById(rootView, id);
      if (textView519 == null) {
        break missingId;
      }

      id = R.id.textView5_3;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.textView5_38;
      TextView textView538 = ViewBindings.findChildViewById(rootView, id);
      if (textView538 == null) {
        break missingId;
      }

      id = R.id.textView5_55;
      TextView textView555 = ViewBindings.findChildViewById(rootView, id);
      if (textView555 == null) {
        break missingId;
      }

      id = R.id.textView5_56;
      TextView textView556 = ViewBindings.findChildViewById(rootView, id);
      if (textView556 == null) {
        break missingId;
      }

      id = R.id.textView5_6;
      TextView textView56 = ViewBindings.findChildViewById(rootView, id);
      if (textView56 == null) {
        break missingId;
      }

      id = R.id.textView5_68;
      TextView textView568 = ViewBindings.findChildViewById(rootView, id);
      if (textView568 == null) {
        break missingId;
      }

      id = R.id.textView5_7;
      TextView textView57 = ViewBindings.findChildViewById(rootView, id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.tvAddress5;
      TextView tvAddress5 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress5 == null) {
        break missingId;
      }

      id = R.id.tvPhotoPath5_1;
      TextView tvPhotoPath51 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoPath51 == null) {
        break missingId;
      }

      id = R.id.tvPhotoPath5_2;
      TextView tvPhotoPath52 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoPath52 == null) {
        break missingId;
      }

      id = R.id.tvPhotoPath5_3;
      TextView tvPhotoPath53 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoPath53 == null) {
        break missingId;
      }

      id = R.id.tvPhotoPath5_4;
      TextView tvPhotoPath54 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoPath54 == null) {
        break missingId;
      }

      id = R.id.tvPhotoPath5_5;
      TextView tvPhotoPath55 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoPath55 == null) {
        break missingId;
      }

      id = R.id.tvPhotoPath5_6;
      TextView tvPhotoPath56 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoPath56 == null) {
        break missingId;
      }

      id = R.id.tvPointContact5;
      TextView tvPointContact5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPointContact5 == null) {
        break missingId;
      }

      id = R.id.tvPointId5;
      TextView tvPointId5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPointId5 == null) {
        break missingId;
      }

      id = R.id.tvPointName5;
      TextView tvPointName5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPointName5 == null) {
        break missingId;
      }

      id = R.id.tvPointPhone5;
      TextView tvPointPhone5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPointPhone5 == null) {
        break missingId;
      }

      id = R.id.tvTimeInterval5;
      TextView tvTimeInterval5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInterval5 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly; the compiler
      // catches a type mismatch but not two TextViews swapped.
      return new ActivityPoint5InfoBinding((ConstraintLayout) rootView, bSendAndSave5, eComment5,
          eMeterNumber5, eNewContact5, eReason5, ibCall5, ibCamera51, ibCamera52, ibCamera53,
          ibCamera54, ibCamera55, ibCamera56, ibGallery51, ibGallery52, ibGallery53, ibGallery54,
          ibGallery55, ibGallery56, ibNavigate5, lPointId5, main, spinnerStatus5, textView14,
          textView23, textView511, textView513, textView519, textView53, textView538, textView555,
          textView556, textView56, textView568, textView57, tvAddress5, tvPhotoPath51,
          tvPhotoPath52, tvPhotoPath53, tvPhotoPath54, tvPhotoPath55, tvPhotoPath56,
          tvPointContact5, tvPointId5, tvPointName5, tvPointPhone5, tvTimeInterval5);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view failure is reported as NullPointerException, matching the non-null contract
    // of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
