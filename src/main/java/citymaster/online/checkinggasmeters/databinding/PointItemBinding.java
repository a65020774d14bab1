/*
 * Binds the point_item row layout to typed fields. inflate builds the view tree from
 * R.layout.point_item, optionally adds it to a parent, and hands the root to bind. bind looks up
 * each required child by ID and builds the holder. Callers then read the two image views and three
 * text views directly and use getRoot to place the row. A child absent from the tree stops binding
 * with a NullPointerException naming that ID.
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

public final class PointItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPointSended;

  @NonNull
  public final ImageView ivPointStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStreet;

  @NonNull
  public final TextView tvTimeIntervalList;

  private PointItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPointSended,
      @NonNull ImageView ivPointStatus, @NonNull TextView tvName, @NonNull TextView tvStreet,
      @NonNull TextView tvTimeIntervalList) {
    this.rootView = rootView;
    this.ivPointSended = ivPointSended;
    this.ivPointStatus = ivPointStatus;
    this.tvName = tvName;
    this.tvStreet = tvStreet;
    this.tvTimeIntervalList = tvTimeIntervalList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params while this method decides on attachment
    // in the next step.
    View root = inflater.inflate(R.layout.point_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves the ID of the first absent view.
    // For example, if tvName is missing, the two image views have already passed and the message
    // names tvName's resource.
    missingId: {
      id = R.id.ivPointSended;
      ImageView ivPointSended = ViewBindings.findChildViewById(rootView, id);
      if (ivPointSended == null) {
        break missingId;
      }

      id = R.id.ivPointStatus;
      ImageView ivPointStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPointStatus == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStreet;
      TextView tvStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvStreet == null) {
        break missingId;
      }

      id = R.id.tvTimeIntervalList;
      TextView tvTimeIntervalList = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeIntervalList == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new PointItemBinding((LinearLayout) rootView, ivPointSended, ivPointStatus, tvName,
          tvStreet, tvTimeIntervalList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
