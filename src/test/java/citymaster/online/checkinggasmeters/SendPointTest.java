/*
 * Tests that PointInfoActivity, Point5InfoActivity and GasInfoActivity post a point to
 * StatusServer and then mark it sent and finish with RESULT_OK, or refuse and leave it unchanged.
 * setUp starts the server from system properties and runs AsyncTask work inline on the clicking
 * thread; idle then delivers the posted result. Each test seeds rows, clicks the send button, and
 * checks both the JSON the server recorded for the point id and status and the stored columns.
 * Photos are real small JPEG files in the public pictures folder "chgm", so their base64 fields
 * must be non-empty.
 */
package citymaster.online.checkinggasmeters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stubs.StatusServer;

/**
 * Jobs 9-11: the point, point5 and gas screens post to the server stand-in (stubs/server), reached
 * through the test JVM's hosts file and trust store (pom.xml). Conscrypt OFF: with Conscrypt as the
 * first provider, the JDK's TLS (which the stand-in serves with) fails to initialise its EC groups.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SendPointTest {

    /**
     * Started for each test and stopped in tearDown. bodies(id, status) gives the JSON request
     * bodies recorded for that point and status.
     */
    private StatusServer server;
    private SQLiteDatabase db;

    @Before
    public void setUp() throws Exception {
        // Started before the database opens, so every activity in the test can reach it.
        server = StatusServer.fromProperties().start();
        // The upload runs where the click is, its result is posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        db = new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Inserts a point with the given service_id; the tests use 1, 5 and 6 for the point, point5
     * and gas screens.
     */
    private void point(int id, int service) {
        ContentValues cv = new ContentValues();
        // An empty status is the state a refused point5 send must leave in place.
        cv.put("id", id); cv.put("name", "Петров"); cv.put("street", "ул. Мира, 5"); cv.put("status", "");
        cv.put("contact_person", "Петров П."); cv.put("lk", "LK-77"); cv.put("service_id", service);
        db.insert("point", null, cv);
    }

    private static String picture(String name) throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "chgm");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // A 4x4 bitmap compressed as JPEG gives a real non-empty file, so its base64 form
            // cannot be empty.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returns the bare file name, which is what the rows store and what point5 echoes as
        // photo1name.
        return name;
    }

    /**
     * Fills every meter column the upload reads. The eight seal columns are set to empty strings
     * rather than left NULL.
     */
    private void meter(int pointId, String guId, String photo) {
        ContentValues cv = new ContentValues();
        cv.put("guId", guId); cv.put("pointId", pointId); cv.put("verificationDate", "01.02.2024"); cv.put("meterType", "СГК-4");
        cv.put("meterYear", 2015); cv.put("RegNumber", "123-45"); cv.put("Number", "N" + guId); cv.put("Temp", "+20");
        cv.put("Appearance", 1); cv.put("Tightness", 1); cv.put("Testing", 1); cv.put("PhotoPath", photo);
        cv.put("GasConsumption", 2.5); cv.put("GasVolumeMeter", 10.1); cv.put("GasVolumeInstallation", 10.0);
        cv.put("RelativeError", 1.0); cv.put("Conclusion", 1); cv.put("Filial", "Центр"); cv.put("SealNumber", "S1");
        cv.put("ActNumber", "A1"); cv.put("MeterBaseID", 3); cv.put("Gazprom", 0);
        for (String c : new String[]{"seal_remove", "seal_remove_path", "seal_stickers_remove", "seal_stickers_remove_path",
                "seal_set", "seal_set_path", "seal_stickers_set", "seal_stickers_set_path"}) {
            cv.put(c, "");
        }
        cv.put("readings", "12345"); cv.put("period", 8); cv.put("operation_type", "Поверка"); cv.put("readings_new", "");
        db.insert("meter", null, cv);
    }

    private Cursor row(String sql) {
        Cursor c = db.rawQuery(sql, null);
        c.moveToFirst();
        return c;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A successful send must finish the activity with RESULT_OK and a "result" extra of "ok".
     */
    private static void assertFinishedOk(Activity activity) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("ok", shadowOf(activity).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void pointSendPostsMetersPhotosAndFormsThenMarksSentAndCloses() throws Exception {
        point(7, 1);
        meter(7, "m1", picture("m1.jpg"));
        // The second meter has no photo, so its JSON object must lack fotobase64 entirely.
        meter(7, "m2", "");
        db.execSQL("INSERT INTO photos (id, point_id, guid, filename, comment) VALUES (1, 7, 'p1', ?, 'Фасад')", new Object[]{picture("c1.jpg")});
        db.execSQL("INSERT INTO myforms (id, name, content) VALUES (1, 'Осмотр', '[]')");
        // The form values name a picture under "snap", which the send must add to myformfiles with
        // field_name snap.
        db.execSQL("INSERT INTO myforms_order (guid, point_id, myform_id, myform_values) VALUES ('f1', 7, 1, ?)",
                new Object[]{"{\"note\":\"ок\",\"snap\":\"" + picture("form1.jpg") + "\"}"});
        PointInfoActivity activity = Robolectric.buildActivity(PointInfoActivity.class, new Intent().putExtra("id", 7)).setup().get();
        ((EditText) activity.findViewById(R.id.eComment)).setText("Всё в порядке");

        // The comment typed above must be both sent in the body and saved in the point row.
        activity.findViewById(R.id.bSendAndSave).performClick();
        idle();

        // Exactly one completed body for point 7, so the click posts once.
        assertEquals(1, server.bodies(7, "completed").size());
        JSONObject body = new JSONObject(server.bodies(7, "completed").get(0));
        assertEquals("Всё в порядке", body.getString("comment"));
        assertEquals("LK-77", body.getString("lk"));
        assertEquals(2, body.getJSONArray("meters").length());
        assertFalse(body.getJSONArray("meters").getJSONObject(0).getString("fotobase64").isEmpty());
        assertFalse(body.getJSONArray("meters").getJSONObject(1).has("fotobase64"));
        assertFalse(body.getJSONArray("commonphotos").getJSONObject(0).getString("photo_base64").isEmpty());
        assertEquals("ок", body.getJSONArray("myforms").getJSONObject(0).getJSONObject("myform_values").getString("note"));
        JSONObject file = body.getJSONArray("myformfiles").getJSONObject(0);
        assertEquals("snap", file.getString("field_name"));
        assertFalse(file.getString("base64").isEmpty());
        Cursor c = row("SELECT sended, status, comment FROM point WHERE id = 7");
        assertEquals(1, c.getInt(0));
        assertEquals("completed", c.getString(1));
        assertEquals("Всё в порядке", c.getString(2));
        c.close();
        assertFinishedOk(activity);
    }

    @Test
    public void pointSendWithServerDownShowsToastAndMarksNothing() {
        // Stopping the server before the click makes the post fail; sended stays NULL and the
        // activity stays open.
        server.stop();
        point(7, 1);
        PointInfoActivity activity = Robolectric.buildActivity(PointInfoActivity.class, new Intent().putExtra("id", 7)).setup().get();

        activity.findViewById(R.id.bSendAndSave).performClick();
        idle();

        assertEquals("Нет интернета или проблемы с сервером", ShadowToast.getTextOfLatestToast());
        Cursor c = row("SELECT sended FROM point WHERE id = 7");
        assertTrue(c.isNull(0));
        c.close();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void point5RefusesNotInstalledWithoutReasonAndCompletedWithoutMeterNumber() {
        point(5, 5);
        Point5InfoActivity activity = Robolectric.buildActivity(Point5InfoActivity.class, new Intent().putExtra("id", 5)).setup().get();
        Spinner status = activity.findViewById(R.id.spinnerStatus5);

        // Spinner index 2 is the status that needs a reason; with none entered the send is refused
        // with a toast.
        status.setSelection(2);
        activity.findViewById(R.id.bSendAndSave5).performClick();
        idle();
        assertEquals("Укажите причину не установки", ShadowToast.getTextOfLatestToast());

        // Index 0 needs a meter number, which is empty here, so this send is refused too.
        status.setSelection(0);
        activity.findViewById(R.id.bSendAndSave5).performClick();
        idle();
        assertEquals("Укажите НОМЕР счетчика", ShadowToast.getTextOfLatestToast());

        assertTrue(server.bodies(5, "not_installed").isEmpty() && server.bodies(5, "completed").isEmpty());
        // No point5 row is inserted in this test, so the join also shows that opening the screen
        // created one, with meter_number and reason still NULL.
        Cursor c = row("SELECT point.status, point.sended, point5.meter_number, point5.reason FROM point, point5 WHERE point.id = 5 AND point5.id = 5");
        assertEquals("", c.getString(0));
        assertTrue(c.isNull(1) && c.isNull(2) && c.isNull(3));
        c.close();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void point5SendPostsPhotosAndMeterNumberThenMarksSent() throws Exception {
        point(5, 5);
        // photo1 holds the file name that the send reads and encodes.
        db.execSQL("INSERT INTO point5 (id, photo1) VALUES (5, ?)", new Object[]{picture("p5.jpg")});
        Point5InfoActivity activity = Robolectric.buildActivity(Point5InfoActivity.class, new Intent().putExtra("id", 5)).setup().get();
        ((EditText) activity.findViewById(R.id.eMeterNumber5)).setText("778899");

        activity.findViewById(R.id.bSendAndSave5).performClick();
        idle();

        assertEquals(1, server.bodies(5, "completed").size());
        // Point5's upload nests the meter number and the photo fields inside a photos object.
        JSONObject photos = new JSONObject(server.bodies(5, "completed").get(0)).getJSONObject("photos");
        assertEquals("778899", photos.getString("meter_number"));
        assertEquals("p5.jpg", photos.getString("photo1name"));
        assertFalse(photos.getString("photo1base64").isEmpty());
        Cursor c = row("SELECT point.sended, point5.meter_number FROM point, point5 WHERE point.id = 5 AND point5.id = 5");
        assertEquals(1, c.getInt(0));
        assertEquals("778899", c.getString(1));
        c.close();
        assertFinishedOk(activity);
    }

    @Test
    public void gasMakesItsRowSavesItAndSendsIt() throws Exception {
        point(8, 6);
        GasInfoActivity activity = Robolectric.buildActivity(GasInfoActivity.class, new Intent().putExtra("id", 8)).setup().get();
        // Opening the gas screen must create exactly one gas row for the point.
        Cursor c = row("SELECT count(*) FROM gas WHERE point_id = 8");
        assertEquals(1, c.getInt(0));
        c.close();
        ((EditText) activity.findViewById(R.id.eGasName)).setText("ПГ-4");
        DeviceStorage.arrange();
        activity.findViewById(R.id.ibCameraGasPhoto1).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The name shown in tvGasPhoto1 after the click is the file the result will be read from,
        // so it is created before the camera result arrives.
        picture(((TextView) activity.findViewById(R.id.tvGasPhoto1)).getText().toString());
        // The result carries no data intent; the photo is found by the name shown on screen.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);

        activity.findViewById(R.id.bSendAndSaveOdometer).performClick();
        idle();

        assertEquals(1, server.bodies(8, "completed").size());
        JSONObject body = new JSONObject(server.bodies(8, "completed").get(0));
        assertEquals("ПГ-4", body.getString("gas_name"));
        assertEquals(1, body.getInt("gas"));
        assertFalse(body.getString("photo1_base64").isEmpty());
        c = row("SELECT gas.gas_name, point.sended FROM gas, point WHERE gas.point_id = 8 AND point.id = 8");
        assertEquals("ПГ-4", c.getString(0));
        assertEquals(1, c.getInt(1));
        c.close();
        assertFinishedOk(activity);
    }

    @Test
    public void gasSentAsCancelledStaysSkipped() {
        point(8, 6);
        GasInfoActivity activity = Robolectric.buildActivity(GasInfoActivity.class, new Intent().putExtra("id", 8)).setup().get();
        ((Spinner) activity.findViewById(R.id.sGasStatus)).setSelection(1);

        activity.findViewById(R.id.bSendAndSaveOdometer).performClick();
        idle();

        assertEquals(1, server.bodies(8, "skip").size());
        Cursor c = row("SELECT status, sended FROM point WHERE id = 8");
        assertEquals("skip", c.getString(0));
        assertEquals(1, c.getInt(1));
        c.close();
        assertFinishedOk(activity);
    }
}
