package citymaster.online.checkinggasmeters;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

    static final byte[] PICTURE = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
    SQLiteDatabase db = new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();

    @Before
    public void picturesInExternalStorage() {
        DeviceStorage.arrange();
    }

    /** Plays the gallery: offers PICTURE as a media document and returns its URI to the activity's last request. */
    static void pickFromGallery(Activity activity) {
        Uri document = Uri.parse("content://com.android.providers.media.documents/document/image%3A57");
        shadowOf(activity.getContentResolver()).registerInputStream(document, new ByteArrayInputStream(PICTURE));
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.getAction());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(document));
    }

    static File chgm(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/chgm", name);
    }

    static ListView photoList(PhotoActivity activity) {
        ListView lv = activity.findViewById(R.id.lvPhotos);
        shadowOf(lv).populateItems();
        return lv;
    }

    @Test
    public void photosFromCameraAndGalleryAreListedStoredAndOpenInViewer() throws Exception {
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class, new Intent().putExtra("id", 7)).setup().get();

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.miPhotoFromCamera));
        IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(chgm(output.getLastPathSegment()).toPath(), PICTURE); // the file that the URI names
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Thread.sleep(2); // the file names go by the millisecond

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.miPhotoFromGallery));
        pickFromGallery(activity);

        Cursor c = db.rawQuery("SELECT filename, comment FROM photos WHERE point_id = ?", new String[]{"7"});
        assertEquals(2, c.getCount());
        ListView lv = photoList(activity);
        assertEquals(2, lv.getChildCount());
        for (int i = 0; c.moveToNext(); i++) {
            String name = c.getString(0);
            assertTrue(name, name.matches("7_\\d+\\.jpg"));
            assertEquals("", c.getString(1));
            assertArrayEquals(PICTURE, Files.readAllBytes(chgm(name).toPath()));
            assertEquals(name, ((TextView) lv.getChildAt(i).findViewById(R.id.tvPhotoFileName)).getText().toString());
        }
        c.close();

        lv.getChildAt(0).findViewById(R.id.ivPhoto).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        String first = ((TextView) lv.getChildAt(0).findViewById(R.id.tvPhotoFileName)).getText().toString();
        assertEquals(FileProvider.getUriForFile(activity, "citymaster.online.checkinggasmeters.fileprovider", chgm(first)), viewer.getData());
    }

    @Test
    public void commentTypedInRowIsSavedAndShown() {
        ContentValues cv = new ContentValues();
        cv.put("point_id", 7); cv.put("guid", "g1"); cv.put("filename", "7_1.jpg"); cv.put("comment", "");
        db.insert("photos", null, cv);
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class, new Intent().putExtra("id", 7)).setup().get();
        photoList(activity).getChildAt(0).findViewById(R.id.bPhotoActivityAddComment).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Счётчик в подвале");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Cursor c = db.rawQuery("SELECT comment FROM photos WHERE filename = ?", new String[]{"7_1.jpg"});
        c.moveToFirst();
        assertEquals("Счётчик в подвале", c.getString(0));
        c.close();
        activity = Robolectric.buildActivity(PhotoActivity.class, new Intent().putExtra("id", 7)).setup().get();
        assertEquals("Счётчик в подвале", ((TextView) photoList(activity).getChildAt(0).findViewById(R.id.tvPhotoComment)).getText().toString());
    }

    @Test
    public void galleryPickFillsPoint5PhotoSlot() throws Exception {
        ContentValues cv = new ContentValues();
        cv.put("id", 5); cv.put("name", "Петров"); cv.put("street", "ул. Мира, 2"); cv.put("status", ""); cv.put("service_id", 5);
        db.insert("point", null, cv);
        Point5InfoActivity activity = Robolectric.buildActivity(Point5InfoActivity.class, new Intent().putExtra("id", 5)).setup().get();
        activity.findViewById(R.id.ibGallery5_1).performClick();
        pickFromGallery(activity);

        String name = ((TextView) activity.findViewById(R.id.tvPhotoPath5_1)).getText().toString();
        assertTrue(name, name.matches("5_\\d+\\.jpg"));
        assertArrayEquals(PICTURE, Files.readAllBytes(chgm(name).toPath()));
        Cursor c = db.rawQuery("SELECT photo1 FROM point5 WHERE id = ?", new String[]{"5"});
        c.moveToFirst();
        assertEquals(name, c.getString(0));
        c.close();
    }

    @Test
    public void galleryPickFillsPhotoFieldOfForm() throws Exception {
        ContentValues cv = new ContentValues();
        cv.put("id", 3); cv.put("name", "Акт"); cv.put("content", "[{\"name\":\"photo\",\"caption\":\"Фото\",\"type\":\"photo\"}]");
        db.insert("myforms", null, cv);
        MyFormActivity activity = Robolectric.buildActivity(MyFormActivity.class,
                new Intent().putExtra("point_id", 9).putExtra("myform_id", 3).putExtra("action", "add")).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        ViewGroup photoRow = (ViewGroup) form.getChildAt(1);
        photoRow.getChildAt(2).performClick();
        pickFromGallery(activity);

        String name = ((TextView) photoRow.getChildAt(0)).getText().toString();
        assertTrue(name, name.matches("9_\\d+\\.jpg"));
        assertArrayEquals(PICTURE, Files.readAllBytes(chgm(name).toPath()));
        form.getChildAt(2).performClick();
        Cursor c = db.rawQuery("SELECT myform_values FROM myforms_order WHERE point_id = ?", new String[]{"9"});
        c.moveToFirst();
        assertEquals("{\"photo\":\"" + name + "\"}", c.getString(0));
        c.close();
    }
}
