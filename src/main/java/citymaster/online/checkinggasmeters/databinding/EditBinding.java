/*
 * Binds a layout that holds one EditText under a ConstraintLayout root. inflate builds
 * R.layout.edit and hands it to bind. bind returns a binding with eEdit set or throws if that view
 * is absent.
 */
package citymaster.online.checkinggasmeters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import citymaster.online.checkinggasmeters.R;

public final class EditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText eEdit;

  private EditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText eEdit) {
    this.rootView = rootView;
    this.eEdit = eEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is deferred so the call returns the layout root; passing parent still gives it
    // parent-derived layout params.
    View root = inflater.inflate(R.layout.edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.eEdit;
      EditText eEdit = ViewBindings.findChildViewById(rootView, id);
      if (eEdit == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even though eEdit was
      // found.
      return new EditBinding((ConstraintLayout) rootView, eEdit);
    }
    // With one lookup, id can only be R.id.eEdit here, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
