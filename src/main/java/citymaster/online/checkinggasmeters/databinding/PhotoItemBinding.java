/*
 * Binds a photo row: a ConstraintLayout root with an image button, an image view and two text
 * views. inflate builds R.layout.photo_item and calls bind. bind finds the four children in a
 * fixed order and either returns a binding with all of them set or throws for the first ID that is
 * absent.
 */
package citymaster.online.checkinggasmeters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import citymaster.online.checkinggasmeters.R;

public final class PhotoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton bPhotoActivityAddComment;

  /**
   * Uses the same R.id.ivPhoto constant as MeterItemBinding. Each bind searches only under its own
   * root, so the two bindings never pick up each other's views.
   */
  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvPhotoComment;

  @NonNull
  public final TextView tvPhotoFileName;

  private PhotoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton bPhotoActivityAddComment, @NonNull ImageView ivPhoto,
      @NonNull TextView tvPhotoComment, @NonNull TextView tvPhotoFileName) {
    this.rootView = rootView;
    this.bPhotoActivityAddComment = bPhotoActivityAddComment;
    this.ivPhoto = ivPhoto;
    this.tvPhotoComment = tvPhotoComment;
    this.tvPhotoFileName = tvPhotoFileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so the row gets parent layout params while the call still returns the
    // row root.
    View root = inflater.inflate(R.layout.photo_item, parent, false);
    // A true flag needs a non-null parent; with a null parent the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Checked first, so a layout lacking both this button and tvPhotoFileName reports
      // R.id.bPhotoActivityAddComment.
      id = R.id.bPhotoActivityAddComment;
      // The inferred ImageButton type means a view with this ID of another class throws
      // ClassCastException rather than yielding null.
      ImageButton bPhotoActivityAddComment = ViewBindings.findChildViewById(rootView, id);
      if (bPhotoActivityAddComment == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvPhotoComment;
      TextView tvPhotoComment = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoComment == null) {
        break missingId;
      }

      id = R.id.tvPhotoFileName;
      TextView tvPhotoFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoFileName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every lookup
      // has succeeded.
      return new PhotoItemBinding((ConstraintLayout) rootView, bPhotoActivityAddComment, ivPhoto,
          tvPhotoComment, tvPhotoFileName);
    }
    // id still holds the ID whose lookup returned null, because each one is assigned just before
    // its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
