/*
 * Binds a layout with four EditText fields under a ConstraintLayout root. inflate builds
 * R.layout.pasport_edit and passes it to bind. bind looks up the fields one by one and either
 * returns a binding with all four set or throws naming the first ID it could not find.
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

public final class PasportEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field names drop the underscores of their resource IDs: R.id.ePasport_issued is held as
   * ePasportIssued, so search for the ID form when tracing the layout.
   */
  @NonNull
  public final EditText ePasportIssued;

  @NonNull
  public final EditText ePasportNumber;

  @NonNull
  public final EditText ePasportSeries;

  @NonNull
  public final EditText ePasportYear;

  private PasportEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText ePasportIssued,
      @NonNull EditText ePasportNumber, @NonNull EditText ePasportSeries,
      @NonNull EditText ePasportYear) {
    this.rootView = rootView;
    this.ePasportIssued = ePasportIssued;
    this.ePasportNumber = ePasportNumber;
    this.ePasportSeries = ePasportSeries;
    this.ePasportYear = ePasportYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasportEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasportEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives the root layout params, but attach is false so the layout root is returned for
    // bind.
    View root = inflater.inflate(R.layout.pasport_edit, parent, false);
    // A true flag needs a non-null parent; with a null parent the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasportEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Order of lookups is issued, number, series, year; if number and year are both missing, the
      // error reports number.
      id = R.id.ePasport_issued;
      EditText ePasportIssued = ViewBindings.findChildViewById(rootView, id);
      if (ePasportIssued == null) {
        break missingId;
      }

      id = R.id.ePasport_number;
      EditText ePasportNumber = ViewBindings.findChildViewById(rootView, id);
      if (ePasportNumber == null) {
        break missingId;
      }

      id = R.id.ePasport_series;
      EditText ePasportSeries = ViewBindings.findChildViewById(rootView, id);
      if (ePasportSeries == null) {
        break missingId;
      }

      id = R.id.ePasport_year;
      EditText ePasportYear = ViewBindings.findChildViewById(rootView, id);
      if (ePasportYear == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; a root other than ConstraintLayout
      // throws ClassCastException here.
      return new PasportEditBinding((ConstraintLayout) rootView, ePasportIssued, ePasportNumber,
          ePasportSeries, ePasportYear);
    }
    // The resource name comes from the failing ID, in the form package:id/ePasport_year, so the
    // message matches the underscored ID rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
