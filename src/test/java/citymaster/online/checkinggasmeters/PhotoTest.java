/*
 * Checks how photos reach the Pictures/chgm folder and the database from several screens. These
 * are PhotoActivity's camera and gallery menu items and row comments, the Point5, gas, form and
 * meter photo slots, and the cases where a gallery copy fails or the camera is cancelled.
 * pickFromGallery plays the document picker: it registers bytes for a content URI and returns that
 * URI to the activity's last ACTION_OPEN_DOCUMENT request, so each call must follow the click that
 * started the pick. Stored files are compared byte for byte with PICTURE, and their names follow
 * '<point id>_<digits>.jpg'.
 */
package citymaster.online.checkinggasmeters;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

    /**
     * The content the fake gallery and camera provide; every stored copy must equal it exactly.
     */
    static final byte[] PICTURE = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
    SQLiteDatabase db = new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();

    @Before
    public void picturesInExternalStorage() {
        // Runs before each test, so chgm lies under the external storage that the FileProvider
        // paths resolve.
        DeviceStorage.arrange();
    }

    /** Plays the gallery: offers PICTURE as a media document and returns its URI to the activity's last request. */
    static void pickFromGallery(Activity activity) {
        // Default document: a media-documents URI whose document id has a type part, unlike the
        // downloads URI used in documentIdWithoutTypeIsCopiedToo.
        pickFromGallery(activity, "content://com.android.providers.media.documents/document/image%3A57", new ByteArrayInputStream(PICTURE));
    }

    static void pickFromGallery(Activity activity, String documentUri, InputStream content) {
        Uri document = Uri.parse(documentUri);
        // Registers the stream with the shadow content resolver, so that opening this URI from the
        // activity reads these bytes.
        shadowOf(activity.getContentResolver()).registerInputStream(document, content);
        // Fails if the last request was not a document pick, which catches a click that started
        // something else.
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.getAction());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(document));
    }

    static File chgm(String name) {
        // The folder where all these tests expect both copies and captures.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/chgm", name);
    }

    static ListView photoList(PhotoActivity activity) {
        ListView lv = activity.findViewById(R.id.lvPhotos);
        // Builds the list's row views, so that getChildAt and findViewById work on them.
        shadowOf(lv).populateItems();
        return lv;
    }

    @Test
    public void photosFromCameraAndGalleryAreListedStoredAndOpenInViewer() throws Exception {
        // The point id 7 comes through the 'id' extra, so every file name must start with '7_'.
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class, new Intent().putExtra("id", 7)).setup().get();

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.miPhotoFromCamera));
        IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test plays the camera app by writing before it reports RESULT_OK with null data. The
        // activity must therefore use the name it chose when it started the capture, not one taken
        // from the result.
        Files.write(chgm(output.getLastPathSegment()).toPath(), PICTURE); // the file that the URI names
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // Without the pause the camera and gallery photos could get the same name.
        Thread.sleep(2); // the file names go by the millisecond

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.miPhotoFromGallery));
        pickFromGallery(activity);

        // Both photos must be stored with blank comments. The loop also checks that the list rows
        // follow the cursor's row order.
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

        // Tapping a thumbnail must open a viewer with ACTION_VIEW and a FileProvider content URI
        // under the app's authority.
        lv.getChildAt(0).findViewById(R.id.ivPhoto).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        String first = ((TextView) lv.getChildAt(0).findViewById(R.id.tvPhotoFileName)).getText().toString();
        assertEquals(FileProvider.getUriForFile(activity, "citymaster.online.checkinggasmeters.fileprovider", chgm(first)), viewer.getData());
    }

    @Test
    public void commentTypedInRowIsSavedAndShown() {
        // The photo row is inserted directly, so the list shows one item as soon as the activity
        // starts.
        ContentValues cv = new ContentValues();
        cv.put("point_id", 7); cv.put("guid", "g1"); cv.put("filename", "7_1.jpg"); cv.put("comment", "");
        db.insert("photos", null, cv);
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class, new Intent().putExtra("id", 7)).setup().get();
        photoList(activity).getChildAt(0).findViewById(R.id.bPhotoActivityAddComment).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Счётчик в подвале");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the dialog click before the database is read.
        shadowOf(Looper.getMainLooper()).idle();

        Cursor c = db.rawQuery("SELECT comment FROM photos WHERE filename = ?", new String[]{"7_1.jpg"});
        c.moveToFirst();
        assertEquals("Счётчик в подвале", c.getString(0));
        c.close();
        // A fresh activity reloads from the database, which shows the comment was stored and not
        // just kept in the view.
        activity = Robolectric.buildActivity(PhotoActivity.class, new Intent().putExtra("id", 7)).setup().get();
        assertEquals("Счётчик в подвале", ((TextView) photoList(activity).getChildAt(0).findViewById(R.id.tvPhotoComment)).getText().toString());
    }

    @Test
    public void galleryPickFillsPoint5PhotoSlot() throws Exception {
        // Point 5 with service 5, whose point5 row holds the photo slots.
        point(5, 5);
        Point5InfoActivity activity = Robolectric.buildActivity(Point5InfoActivity.class, new Intent().putExtra("id", 5)).setup().get();
        activity.findViewById(R.id.ibGallery5_1).performClick();
        pickFromGallery(activity);

        String name = text(activity, R.id.tvPhotoPath5_1);
        assertTrue(name, name.matches("5_\\d+\\.jpg"));
        assertArrayEquals(PICTURE, Files.readAllBytes(chgm(name).toPath()));
        // The name must reach point5.photo1 at pick time, since no save button is clicked.
        assertEquals(name, photo1OfPoint5());
    }

    @Test
    public void galleryPickFillsPhotoFieldOfForm() throws Exception {
        MyFormActivity activity = photoForm();
        ViewGroup photoRow = photoRow(activity);
        ViewGroup form = (ViewGroup) photoRow.getParent();
        // Child 2 of the photo row is the gallery button, child 1 the camera button and child 0
        // the file-name text.
        photoRow.getChildAt(2).performClick();
        pickFromGallery(activity);

        String name = ((TextView) photoRow.getChildAt(0)).getText().toString();
        assertTrue(name, name.matches("9_\\d+\\.jpg"));
        assertArrayEquals(PICTURE, Files.readAllBytes(chgm(name).toPath()));
        // Child 2 of the form is taken as the save button. The saved JSON then holds only the
        // photo field.
        form.getChildAt(2).performClick();
        Cursor c = db.rawQuery("SELECT myform_values FROM myforms_order WHERE point_id = ?", new String[]{"9"});
        c.moveToFirst();
        assertEquals("{\"photo\":\"" + name + "\"}", c.getString(0));
        c.close();
    }

    /**
     * Inserts a point with the given id and service; name, street and status are fixed.
     */
    void point(int id, int service) {
        ContentValues cv = new ContentValues();
        cv.put("id", id); cv.put("name", "Петров"); cv.put("street", "ул. Мира, 2"); cv.put("status", ""); cv.put("service_id", service);
        db.insert("point", null, cv);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads photo1 of point5 row 5; if the row is missing, getString on the empty cursor throws.
     */
    String photo1OfPoint5() {
        Cursor c = db.rawQuery("SELECT photo1 FROM point5 WHERE id = 5", null);
        c.moveToFirst();
        String name = c.getString(0);
        c.close();
        return name;
    }

    /**
     * Form 3 has a single photo field and is opened in add mode for point 9. The activity gets
     * point_id, myform_id and action directly, not from a point screen.
     */
    MyFormActivity photoForm() {
        ContentValues cv = new ContentValues();
        cv.put("id", 3); cv.put("name", "Акт"); cv.put("content", "[{\"name\":\"photo\",\"caption\":\"Фото\",\"type\":\"photo\"}]");
        db.insert("myforms", null, cv);
        return Robolectric.buildActivity(MyFormActivity.class,
                new Intent().putExtra("point_id", 9).putExtra("myform_id", 3).putExtra("action", "add")).setup().get();
    }

    static ViewGroup photoRow(MyFormActivity activity) {
        // Goes down from the content view through two first children to the form's field
        // container; child 1 of that container is the photo field's row.
        ViewGroup form = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        return (ViewGroup) form.getChildAt(1);
    }

    @Test
    public void failedGalleryCopyLeavesPhotoFieldsAsTheyWere() {
        // A stream that throws IOException on the first read, so every copy attempt fails.
        InputStream unreadable = new InputStream() {
            @Override public int read() throws IOException { throw new IOException("unreadable"); }
        };
        String document = "content://com.android.providers.media.documents/document/image%3A58";
        point(5, 5);
        // photo1 starts as '5_1.jpg', so a failed copy can be seen to leave it unchanged.
        db.execSQL("INSERT INTO point5 (id, photo1) VALUES (5, '5_1.jpg')");
        Point5InfoActivity point5 = Robolectric.buildActivity(Point5InfoActivity.class, new Intent().putExtra("id", 5)).setup().get();
        point5.findViewById(R.id.ibGallery5_1).performClick();
        pickFromGallery(point5, document, unreadable);
        assertEquals("5_1.jpg", text(point5, R.id.tvPhotoPath5_1));
        assertEquals("5_1.jpg", photo1OfPoint5());

        point(8, 6);
        GasInfoActivity gas = Robolectric.buildActivity(GasInfoActivity.class, new Intent().putExtra("id", 8)).setup().get();
        gas.findViewById(R.id.ibGalleryGasPhoto1).performClick();
        pickFromGallery(gas, document, unreadable);
        // The gas slot started empty and must stay empty.
        assertEquals("", text(gas, R.id.tvGasPhoto1));

        MyFormActivity form = photoForm();
        photoRow(form).getChildAt(2).performClick();
        pickFromGallery(form, document, unreadable);
        // The form's photo text keeps its placeholder.
        assertEquals("Имя файла", ((TextView) photoRow(form).getChildAt(0)).getText().toString());
    }

    @Test
    public void documentIdWithoutTypeIsCopiedToo() throws Exception {
        // A downloads document URI whose id is a bare number, without the type part the media URI
        // has.
        String download = "content://com.android.providers.downloads.documents/document/58";
        point(5, 5);
        Point5InfoActivity point5 = Robolectric.buildActivity(Point5InfoActivity.class, new Intent().putExtra("id", 5)).setup().get();
        point5.findViewById(R.id.ibGallery5_1).performClick();
        pickFromGallery(point5, download, new ByteArrayInputStream(PICTURE));
        assertArrayEquals(PICTURE, Files.readAllBytes(chgm(text(point5, R.id.tvPhotoPath5_1)).toPath()));

        point(8, 6);
        GasInfoActivity gas = Robolectric.buildActivity(GasInfoActivity.class, new Intent().putExtra("id", 8)).setup().get();
        gas.findViewById(R.id.ibGalleryGasPhoto1).performClick();
        pickFromGallery(gas, download, new ByteArrayInputStream(PICTURE));
        assertArrayEquals(PICTURE, Files.readAllBytes(chgm(text(gas, R.id.tvGasPhoto1)).toPath()));
    }

    @Test
    public void cameraThatWroteNoPictureLeavesTheEarlierName() {
        // The permission is granted up front, so the camera click goes straight to the capture
        // request that cancelCamera expects.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        point(5, 5);
        db.execSQL("INSERT INTO point5 (id, photo1) VALUES (5, '5_1.jpg')");
        Point5InfoActivity point5 = Robolectric.buildActivity(Point5InfoActivity.class, new Intent().putExtra("id", 5)).setup().get();
        point5.findViewById(R.id.ibCamera5_1).performClick();
        cancelCamera(point5);
        assertEquals("5_1.jpg", text(point5, R.id.tvPhotoPath5_1));
        assertEquals("5_1.jpg", photo1OfPoint5());

        MyFormActivity form = photoForm();
        photoRow(form).getChildAt(1).performClick();
        cancelCamera(form);
        assertEquals("Имя файла", ((TextView) photoRow(form).getChildAt(0)).getText().toString());

        point(8, 6);
        GasInfoActivity gas = Robolectric.buildActivity(GasInfoActivity.class, new Intent().putExtra("id", 8)).setup().get();
        gas.findViewById(R.id.ibCameraGasPhoto1).performClick();
        cancelCamera(gas);
        assertEquals("", text(gas, R.id.tvGasPhoto1));

        // The meter screen is opened on its own, with pointId 8 and action add.
        MeterInfoActivity meter = Robolectric.buildActivity(MeterInfoActivity.class,
                new Intent().putExtra("action", "add").putExtra("pointId", 8)).setup().get();
        meter.findViewById(R.id.ibCamera).performClick();
        cancelCamera(meter);
        assertEquals("", text(meter, R.id.tvPhotoPath));
    }

    /**
     * Asserts that the last request was an image capture, then returns RESULT_CANCELED with no
     * data, as a camera app would after saving nothing.
     */
    static void cancelCamera(Activity activity) {
        IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
    }
}
