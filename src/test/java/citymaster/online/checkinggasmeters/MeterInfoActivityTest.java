/*
 * Exercises the meter form launched from a point screen. Each test opens point 7's
 * PointInfoActivity, lets it start MeterInfoActivity for a result, fills or edits fields, saves,
 * and hands the result back so the point's meter list refreshes. The helpers share state:
 * meterScreen stores the started intent in request, and save replays the result against that
 * intent to point, so every save must follow a meterScreen call for the same screen. Checks cover
 * the meter table columns, the adapter's Meter objects, lookups from meterbase, the error
 * calculation, blank numbers and photo intents.
 */
package citymaster.online.checkinggasmeters;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowListPopupWindow;


import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MeterInfoActivityTest {
    SQLiteDatabase db;
    PointInfoActivity point;
    /**
     * The intent of the meter screen that is open now; it is overwritten each time a meter screen
     * opens.
     */
    Intent request;

    @Before
    public void openPoint() {
        // Storage must be arranged before the activity exists, so that photo files and URIs go
        // under Pictures.
        DeviceStorage.arrange();
        db = new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("id", 7); cv.put("name", "Петров"); cv.put("street", "ул. Мира, 2"); cv.put("status", "new");
        // The text columns get blank strings rather than NULL, and data gets an empty JSON object.
        cv.put("comment", ""); cv.put("contact_person", ""); cv.put("data", "{}");
        db.insert("point", null, cv);
        point = Robolectric.buildActivity(PointInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PointInfoActivity.class).putExtra("id", 7)).setup().get();
    }

    /** The meter screen the point screen has just asked for (bAddMeter or a tap on the list). */
    private MeterInfoActivity meterScreen() {
        // Takes the newest request the point screen started; if it started nothing, reading
        // .intent fails with a NullPointerException.
        request = shadowOf(point).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(MeterInfoActivity.class, request).setup().get();
    }

    private MeterInfoActivity addMeter() {
        point.findViewById(R.id.bAddMeter).performClick();
        return meterScreen();
    }

    /**
     * Saving must finish the screen with RESULT_OK. The result intent is then delivered to the
     * point screen, which reloads its meter list from it.
     */
    private void save(MeterInfoActivity m) {
        m.findViewById(R.id.bSave).performClick();
        assertTrue(m.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(m).getResultCode());
        shadowOf(point).receiveResult(request, Activity.RESULT_OK, shadowOf(m).getResultIntent());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Builds the query from the given condition and asserts that at least one row matched. The
     * cursor is left on the first row, and the caller must close it.
     */
    private Cursor meterRow(String where) {
        Cursor c = db.rawQuery("SELECT * FROM meter WHERE " + where, null);
        assertTrue(c.moveToFirst());
        return c;
    }

    @Test
    public void twoMetersAddedAndOneEditedReachTheTableAndThePointsList() {
        // Selecting index 1 in sRegion must give 'Юг', the second region, so the region spinner
        // lists regions in id order with no leading entry.
        db.execSQL("INSERT INTO region (id, name) VALUES (1, 'Север'), (2, 'Юг')");
        MeterInfoActivity m = addMeter();
        type(m, R.id.eRegNumber1, "12345-10");
        type(m, R.id.eMeterType, "СГМН-1");
        type(m, R.id.eNumber, "A1");
        type(m, R.id.eMeterYear, "2015");
        type(m, R.id.ePeriod, "8");
        type(m, R.id.eReadings, "100");
        type(m, R.id.eGasVolumeMeter, "1.5");
        ((Spinner) m.findViewById(R.id.spinerTemp)).setSelection(1);
        ((Spinner) m.findViewById(R.id.sRegion)).setSelection(1);
        ((Spinner) m.findViewById(R.id.spinerOperationType)).setSelection(2);
        ((Switch) m.findViewById(R.id.sConclusion)).setChecked(true);
        ((Switch) m.findViewById(R.id.sTesting)).setChecked(true);
        // The camera click assigns a photo name at once, which is why this meter's PhotoPath
        // starts with '7_' although no picture result is delivered.
        m.findViewById(R.id.ibCamera).performClick();
        save(m);
        // A second meter with only type and number filled in; its PhotoPath is expected to stay
        // empty.
        m = addMeter();
        type(m, R.id.eMeterType, "ВК-G4");
        type(m, R.id.eNumber, "B2");
        save(m);

        Cursor c = meterRow("Number = 'A1'");
        assertEquals(7, c.getInt(c.getColumnIndexOrThrow("pointId")));
        assertEquals("12345-10", c.getString(c.getColumnIndexOrThrow("RegNumber")));
        assertEquals(2015, c.getInt(c.getColumnIndexOrThrow("meterYear")));
        assertEquals(8, c.getInt(c.getColumnIndexOrThrow("period")));
        assertEquals(1.5, c.getDouble(c.getColumnIndexOrThrow("GasVolumeMeter")), 0);
        // Spinner index 1 is stored as '+15' in Temp, operation-type index 2 as 'Замена', and the
        // region name goes into Filial.
        assertEquals("+15", c.getString(c.getColumnIndexOrThrow("Temp")));
        assertEquals("Юг", c.getString(c.getColumnIndexOrThrow("Filial")));
        assertEquals("Замена", c.getString(c.getColumnIndexOrThrow("operation_type")));
        // sTesting was switched on and is stored as 1; Appearance was left alone and is stored as
        // 0.
        assertEquals(1, c.getInt(c.getColumnIndexOrThrow("Testing")));
        assertEquals(0, c.getInt(c.getColumnIndexOrThrow("Appearance")));
        c.close();

        ListView lv = point.findViewById(R.id.lvMeter);
        MeterAdapter adapter = (MeterAdapter) lv.getAdapter();
        assertEquals(2, adapter.getCount());
        // getMeter(0) is the first meter added, so the list keeps insertion order.
        Meter first = adapter.getMeter(0);
        assertEquals("СГМН-1", first.meterType);
        assertTrue(first.Conclusion);
        assertTrue(first.PhotoPath.startsWith("7_"));
        // verificationDate defaults to today's date, formatted dd.MM.yyyy in the default locale.
        assertEquals(new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date()), first.verificationDate);
        assertEquals("", adapter.getMeter(1).PhotoPath);

        // Tapping row 0 starts the same screen in edit mode, filled with that meter's values.
        shadowOf(lv).performItemClick(0);
        m = meterScreen();
        assertEquals("edit", request.getStringExtra("action"));
        assertEquals("A1", text(m, R.id.eNumber));
        assertEquals("+15", ((Spinner) m.findViewById(R.id.spinerTemp)).getSelectedItem());
        assertEquals("Юг", ((Spinner) m.findViewById(R.id.sRegion)).getSelectedItem());
        assertTrue(((Switch) m.findViewById(R.id.sConclusion)).isChecked());
        type(m, R.id.eNumber, "A1-2");
        save(m);

        // An edit replaces rather than appends: the count stays 2 and row 0 shows the new number.
        assertEquals(2, adapter.getCount());
        assertEquals("A1-2", adapter.getMeter(0).Number);
        c = meterRow("Number = 'A1-2'");
        // Year, operation type, photo name and guId were not changed on the edit screen and must
        // survive the update, so the meter keeps its identity.
        assertEquals(2015, c.getInt(c.getColumnIndexOrThrow("meterYear")));
        assertEquals("Замена", c.getString(c.getColumnIndexOrThrow("operation_type")));
        assertEquals(first.PhotoPath, c.getString(c.getColumnIndexOrThrow("PhotoPath")));
        assertEquals(first.guId, c.getString(c.getColumnIndexOrThrow("guId")));
        c.close();
    }

    @Test
    public void pickedSuggestionFillsRegNumberTypeManufacturerAndMeterBaseId() {
        // Two base entries; picking the second must carry its ExternalId 12 into the saved meter.
        db.execSQL("INSERT INTO meterbase (ExternalId, RegNumber, TypeName, Manufacturer) VALUES "
                + "(11, '12345-10', 'ВК-G4', 'Эльстер'), (12, '12346-11', 'СГМН-1', 'Бетар')");
        MeterInfoActivity m = addMeter();
        m.findViewById(R.id.bFindRegNumber).performClick();
        // The suggestions appear in a ListPopupWindow, and populateItems builds its rows before
        // they are counted and clicked.
        ListView suggestions = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        shadowOf(suggestions).populateItems();
        assertEquals(2, suggestions.getAdapter().getCount());
        shadowOf(suggestions).performItemClick(1);
        assertEquals("12346-11", text(m, R.id.eRegNumber1));
        assertEquals("СГМН-1", text(m, R.id.eMeterType));
        assertEquals("Бетар", text(m, R.id.eManufacture));
        save(m);
        Cursor c = meterRow("pointId = 7");
        // MeterBaseID stores meterbase's ExternalId, not a row position.
        assertEquals(12, c.getInt(c.getColumnIndexOrThrow("MeterBaseID")));
        assertEquals("СГМН-1", c.getString(c.getColumnIndexOrThrow("meterType")));
        c.close();
    }

    @Test
    public void calcErrorWritesTheRelativeError() {
        MeterInfoActivity m = addMeter();
        type(m, R.id.eGasVolumeMeter, "102");
        // Relative error in percent against the installation volume: (102 − 100) / 100 × 100 = 2,
        // shown with two decimals. Dividing by 102 instead would give 1.96.
        type(m, R.id.eGasValumeInstallation, "100");
        m.findViewById(R.id.ibCalcError).performClick();
        assertEquals("2.00", text(m, R.id.eError));
    }

    @Test
    public void emptyNumberFieldsDoNotStopTheSave() {
        MeterInfoActivity m = addMeter();
        // Every numeric field is blank, yet the save must still succeed, store zeros and add a row
        // to the list.
        save(m);
        Cursor c = meterRow("pointId = 7");
        assertEquals(0, c.getInt(c.getColumnIndexOrThrow("meterYear")));
        assertEquals(0, c.getDouble(c.getColumnIndexOrThrow("RelativeError")), 0);
        c.close();
        assertEquals(1, ((ListView) point.findViewById(R.id.lvMeter)).getAdapter().getCount());
    }

    @Test
    public void galleryAndSealCamerasStoreTheirPhotos() throws Exception {
        MeterInfoActivity m = addMeter();
        // The gallery button uses ACTION_OPEN_DOCUMENT. The returned file is copied into
        // Pictures/chgm under a name that starts with the point id.
        m.findViewById(R.id.ibGallery).performClick();
        Intent pick = shadowOf(m).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        File picked = new File(m.getCacheDir(), "picked.jpg");
        // Three bytes of known content, so the copy can be compared byte for byte.
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        shadowOf(m).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/chgm", text(m, R.id.tvPhotoPath));
        assertTrue(copy.getName().startsWith("7_"));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(copy.toPath()));

        // Each seal camera must start an image capture with an EXTRA_OUTPUT URI. No picture comes
        // back, yet each matching column must later hold a '7_<digits>.jpg' name.
        int[] cameras = {R.id.ibCameraSealRemove, R.id.ibCameraSealStikerRemove, R.id.ibCameraSealSet, R.id.ibCameraSealstickerSet};
        for (int camera : cameras) {
            m.findViewById(camera).performClick();
            Intent capture = shadowOf(m).getNextStartedActivityForResult().intent;
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
            assertTrue(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT) != null);
        }
        save(m);
        Cursor c = meterRow("pointId = 7");
        assertEquals(copy.getName(), c.getString(c.getColumnIndexOrThrow("PhotoPath")));
        for (String column : new String[]{"seal_remove_path", "seal_stickers_remove_path", "seal_set_path", "seal_stickers_set_path"}) {
            // The column name is the assertion message, so a failure shows which photo slot broke.
            assertTrue(column, c.getString(c.getColumnIndexOrThrow(column)).matches("7_\\d+\\.jpg"));
        }
        c.close();
    }
}
