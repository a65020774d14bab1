/*
 * Drives a dynamic inspection form from start to finish. The point screen offers the forms stored
 * in myforms, and the chosen one opens MyFormActivity in add mode. The filled widgets are saved as
 * JSON in a single myforms_order row, and reopening that form from the point's list must show
 * those values and update the same row. FORM supplies one field of each type, and all() walks the
 * view tree so the test reaches the generated widgets by class and order, since they carry no ids.
 */
package citymaster.online.checkinggasmeters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataFormsTest {

    /**
     * The test relies on the EditTexts appearing in field order: note, pressure, day, then meter.
     * The number, date and meter fields are all edited as text, and every saved value comes back
     * as a string.
     */
    static final String FORM = "[{\"name\":\"h\",\"caption\":\"Осмотр\",\"type\":\"label\"},"
            + "{\"name\":\"note\",\"caption\":\"Заметка\",\"type\":\"string\"},"
            + "{\"name\":\"pressure\",\"caption\":\"Давление\",\"type\":\"number\"},"
            + "{\"name\":\"leak\",\"caption\":\"Утечка\",\"type\":\"boolean\"},"
            + "{\"name\":\"kind\",\"caption\":\"Вид\",\"type\":\"select\",\"options\":[\"плита\",\"котёл\"]},"
            + "{\"name\":\"day\",\"caption\":\"Дата\",\"type\":\"date\"},"
            + "{\"name\":\"meter\",\"caption\":\"Счётчик\",\"type\":\"meter\"},"
            + "{\"name\":\"pic\",\"caption\":\"Фото\",\"type\":\"photo\"}]";

    /**
     * Collects the root and its descendants depth-first in child-index order, so each list follows
     * the layout's order. Subclasses match too: a CheckBox is also a Button, so the Button list
     * holds more than buttons, and the test takes its last entry as the save button.
     */
    static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * Requires exactly one row for point 3, which proves an edit rewrote the row rather than
     * adding one. The row must belong to form 12, the second form inserted, which is the one
     * picked at index 1 in the chooser. The caller gets the parsed JSON of saved values.
     */
    private JSONObject savedValues(SQLiteDatabase db) throws Exception {
        Cursor c = db.rawQuery("SELECT myform_values, myform_id FROM myforms_order WHERE point_id = 3", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals(12, c.getInt(1));
        JSONObject values = new JSONObject(c.getString(0));
        c.close();
        return values;
    }

    @Test
    public void aFormIsAddedFromThePointScreenThenEdited() throws Exception {
        SQLiteDatabase db = new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        MainActivityTest.addPoint(db, 3, "ул. Ленина, 1", "", 1);
        // Sets columns that addPoint leaves unset, so the point screen reads blank and filled text
        // rather than NULL.
        db.execSQL("UPDATE point SET comment = '', contact_person = 'Иванов' WHERE id = 3");
        // Two forms, ids 11 and 12, with the same content; the chooser must list both.
        for (int id = 11; id <= 12; id++) {
            ContentValues form = new ContentValues();
            form.put("id", id);
            form.put("name", "Форма " + id);
            form.put("content", FORM);
            db.insert("myforms", null, form);
        }
        PointInfoActivity point = Robolectric.buildActivity(PointInfoActivity.class, new Intent().putExtra("id", 3)).setup().get();
        point.findViewById(R.id.bAddForm).performClick();
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, choose.getListView().getAdapter().getCount());
        // Index 1 selects form 12, and the positive button then starts the form screen for a
        // result.
        shadowOf(choose.getListView()).performItemClick(1);
        choose.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the dialog click, so the started intent exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent add = shadowOf(point).getNextStartedActivityForResult().intent;
        assertEquals("add", add.getStringExtra("action"));

        // The form is built from the very intent the point screen started, so it gets the same
        // point, form and action extras.
        MyFormActivity form = Robolectric.buildActivity(MyFormActivity.class, add).setup().get();
        View root = form.findViewById(android.R.id.content);
        List<EditText> edits = all(root, EditText.class);
        edits.get(0).setText("газ пахнет");
        edits.get(1).setText("2.5");
        edits.get(2).setText("01.02.2026");
        edits.get(3).setText("СГМН-1--123");
        all(root, CheckBox.class).get(0).setChecked(true);
        // Position 2 yields 'котёл', the second listed option, so the spinner holds one entry
        // ahead of the options.
        all(root, Spinner.class).get(0).setSelection(2);
        List<Button> buttons = all(root, Button.class);
        buttons.get(buttons.size() - 1).performClick();
        assertTrue(form.isFinishing());
        JSONObject values = savedValues(db);
        assertEquals("газ пахнет", values.getString("note"));
        assertEquals("2.5", values.getString("pressure"));
        assertEquals("true", values.getString("leak"));
        assertEquals("котёл", values.getString("kind"));
        assertEquals("01.02.2026", values.getString("day"));
        assertEquals("СГМН-1--123", values.getString("meter"));
        // The photo field was never filled, so its placeholder text is what gets saved.
        assertEquals("Имя файла", values.getString("pic"));

        // Returns the form's result to the point screen, which must then reload its form list and
        // show the one saved form.
        shadowOf(point).receiveResult(add, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        ListView forms = point.findViewById(R.id.lvMyForm);
        assertEquals(1, forms.getAdapter().getCount());
        shadowOf(forms).performItemClick(0);
        Intent edit = shadowOf(point).getNextStartedActivityForResult().intent;
        assertEquals("edit", edit.getStringExtra("action"));

        // In edit mode the stored JSON must be loaded back into the widgets before anything is
        // changed.
        MyFormActivity again = Robolectric.buildActivity(MyFormActivity.class, edit).setup().get();
        root = again.findViewById(android.R.id.content);
        edits = all(root, EditText.class);
        assertEquals("газ пахнет", edits.get(0).getText().toString());
        assertTrue(all(root, CheckBox.class).get(0).isChecked());
        assertEquals("котёл", all(root, Spinner.class).get(0).getSelectedItem().toString());
        edits.get(1).setText("3");
        all(root, CheckBox.class).get(0).setChecked(false);
        buttons = all(root, Button.class);
        buttons.get(buttons.size() - 1).performClick();
        values = savedValues(db);
        assertEquals("3", values.getString("pressure"));
        assertEquals("false", values.getString("leak"));
        // The note was not touched on the second pass and must survive the rewrite of the row.
        assertEquals("газ пахнет", values.getString("note"));
    }
}
