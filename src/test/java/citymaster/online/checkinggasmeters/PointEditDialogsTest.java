/*
 * Drives PointInfoActivity under Robolectric against the database opened through DBHelper.
 * openPoint seeds point row 4 and opens the activity on that id. The tests then click views, fill
 * the dialogs those clicks open, and check both the screen and the stored row. The edit and row
 * helpers rely on the db and activity fields that openPoint sets, so openPoint must run before
 * either. Edits to plain columns and edits to keys inside the JSON data column are both read back
 * through row.
 */
package citymaster.online.checkinggasmeters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PointEditDialogsTest {

    /**
     * Database used to seed point 4 before the activity opens and to read back what its dialogs
     * saved.
     */
    SQLiteDatabase db;
    PointInfoActivity activity;

    @Before
    public void openPoint() {
        db = new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("id", 4);
        cv.put("name", "Петров");
        cv.put("LT", 56.85);
        cv.put("LN", 53.2);
        cv.put("street", "ул. Ленина, 1");
        // A status of skip is what the third test expects to appear as the "Отмена" entry in the
        // status spinner.
        cv.put("status", "skip");
        cv.put("comment", "звонить заранее");
        cv.put("contact_person", "Петров Иван Ильич");
        cv.put("phone", "+79120000000");
        // The value 1500 must survive the refused edit in aSumThatIsNotAWholeNumberIsRefused, both
        // in the row and on screen.
        cv.put("sum", 1500);
        // data is a JSON object with only email set, so the passport keys are absent and tvPasport
        // is expected to show "---".
        cv.put("data", "{\"email\":\"old@example.org\"}");
        db.insert("point", null, cv);
        // The id extra selects the row inserted above, and setup() runs the lifecycle so the views
        // are filled before any click.
        activity = Robolectric.buildActivity(PointInfoActivity.class, new Intent().putExtra("id", 4)).setup().get();
    }

    /** Taps the view, types into the dialog's field with the given id and presses OK. */
    private void edit(int viewId, int fieldId, String text) {
        // Each click's dialog is taken as the latest dialog, so one edit must finish before the
        // next click.
        activity.findViewById(viewId).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(fieldId)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs work the OK handler posted before the test reads the
        // database or the views.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private Cursor row() {
        // The column order sets the indexes the tests read: 0 street, 1 lk, 2 contact_person, 3
        // sum, 4 data. The caller closes the cursor.
        Cursor c = db.rawQuery("SELECT street, lk, contact_person, sum, data FROM point WHERE id = 4", null);
        c.moveToFirst();
        return c;
    }

    @Test
    public void eachEditDialogSavesToThePointRow() throws Exception {
        assertEquals("ул. Ленина, 1", ((TextView) activity.findViewById(R.id.tvAddress)).getText().toString());
        assertEquals("old@example.org", ((TextView) activity.findViewById(R.id.tvEmail)).getText().toString());
        assertEquals("---", ((TextView) activity.findViewById(R.id.tvPasport)).getText().toString());
        // Every one of these dialogs uses the same eEdit field, but each is opened by a different
        // view and saves to a different column or data key.
        edit(R.id.tvAddress, R.id.eEdit, "ул. Мира, 5");
        edit(R.id.tvEmail, R.id.eEdit, "new@example.org");
        edit(R.id.tvPointLK, R.id.eEdit, "123456");
        edit(R.id.tvPointContact5, R.id.eEdit, "Сидоров Пётр");
        edit(R.id.tvPointSumma, R.id.eEdit, "2500");
        // The passport dialog has four fields instead of eEdit, so it is filled by hand rather
        // than through edit.
        activity.findViewById(R.id.tvPasport).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ePasport_number)).setText("654321");
        ((EditText) dialog.findViewById(R.id.ePasport_series)).setText("9400");
        ((EditText) dialog.findViewById(R.id.ePasport_issued)).setText("ОВД");
        ((EditText) dialog.findViewById(R.id.ePasport_year)).setText("2010");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Cursor c = row();
        assertEquals("ул. Мира, 5", c.getString(0));
        assertEquals("123456", c.getString(1));
        assertEquals("Сидоров Пётр", c.getString(2));
        // The typed text "2500" comes back as an integer from the sum column.
        assertEquals(2500, c.getInt(3));
        JSONObject data = new JSONObject(c.getString(4));
        c.close();
        assertEquals("new@example.org", data.getString("email"));
        assertEquals("654321", data.getString("pasport_number"));
        assertEquals("2010", data.getString("pasport_year"));
        // The display joins number and series with "/", then adds the issuer and the year, all
        // taken from the four dialog fields.
        assertEquals("654321/9400 выдан ОВД в 2010 г.", ((TextView) activity.findViewById(R.id.tvPasport)).getText().toString());
        assertEquals("2500", ((TextView) activity.findViewById(R.id.tvPointSumma)).getText().toString());
    }

    @Test
    public void aSumThatIsNotAWholeNumberIsRefused() {
        // "12.5" is not a whole number, so OK shows a toast and leaves the stored and the shown
        // sum at 1500.
        edit(R.id.tvPointSumma, R.id.eEdit, "12.5");
        assertEquals("Введите сумму целым числом", ShadowToast.getTextOfLatestToast());
        Cursor c = row();
        assertEquals(1500, c.getInt(3));
        c.close();
        assertEquals("1500", ((TextView) activity.findViewById(R.id.tvPointSumma)).getText().toString());
    }

    @Test
    public void callAndNavigateSendTheirIntentsAndStatusStartsFromThePoint() {
        activity.findViewById(R.id.ibCall).performClick();
        // getNextStartedActivity returns started intents in order, so the dial intent is taken
        // before the navigation one.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+79120000000", call.getDataString());
        activity.findViewById(R.id.ibNavigate).performClick();
        Intent nav = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, nav.getAction());
        // The geo URI is built from the seeded LT, LN and street columns.
        assertEquals("geo:56.85,53.2?q=ул. Ленина, 1", nav.getData().toString());
        // A skipped point opens on "Отмена".
        assertEquals("Отмена", ((Spinner) activity.findViewById(R.id.spinnerStatus)).getSelectedItem().toString());
        assertEquals("звонить заранее", ((EditText) activity.findViewById(R.id.eComment)).getText().toString());
    }
}
