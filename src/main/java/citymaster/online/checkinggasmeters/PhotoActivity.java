package citymaster.online.checkinggasmeters;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

/**
 * The common photos of a point (extra "id"): the point's rows of the photos table, with new ones
 * taken by the camera or picked from the gallery into Pictures/chgm.
 */
public class PhotoActivity extends AppCompatActivity {

    SQLiteDatabase database;
    int id;
    ListView lvPhotos;
    PhotoAdapter photoAdapter;
    ArrayList<Photo> photos = new ArrayList<>();
    // The file that the camera was asked to write, kept until its result arrives.
    File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);

        DBHelper dbHelper = new DBHelper(this);
        database = dbHelper.getWritableDatabase();
        id = getIntent().getIntExtra("id", 0);

        lvPhotos = findViewById(R.id.lvPhotos);
        photoAdapter = new PhotoAdapter(this, photos);
        lvPhotos.setAdapter(photoAdapter);
        fillPhotos();
        // The caller reloads its point whenever this screen closes.
        setResult(RESULT_OK);
    }

    public void fillPhotos() {
        photos.clear();
        Cursor c = database.rawQuery("SELECT photos.* FROM photos WHERE photos.point_id = ?", new String[]{String.valueOf(id)});
        if (c.moveToFirst()) {
            do {
                photos.add(new Photo(c));
            } while (c.moveToNext());
        }
        c.close();
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.photo_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.miPhotoFromCamera) {
            cameraFile = FileHelper.newPhotoFile(id);
            Uri uri = FileProvider.getUriForFile(getBaseContext(), getApplicationContext().getPackageName() + ".fileprovider", cameraFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, 1);
            return true;
        } else if (item.getItemId() == R.id.miPhotoFromGallery) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(intent, 2);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1 && cameraFile != null && cameraFile.length() > 0) {
            addPhoto(cameraFile);
        } else if (requestCode == 2 && resultData != null && resultData.getData() != null) {
            File photoFile = FileHelper.copyPicked(getBaseContext(), resultData.getData(), id);
            if (photoFile != null) {
                addPhoto(photoFile);
            }
        }
    }

    private void addPhoto(File photoFile) {
        ContentValues cv = new ContentValues();
        cv.put(DBHelper.PHOTOS_POINT_ID, id);
        cv.put(DBHelper.PHOTOS_GUID, UUID.randomUUID().toString());
        cv.put(DBHelper.PHOTOS_FILENAME, photoFile.getName());
        cv.put(DBHelper.PHOTOS_COMMENT, "");
        database.insert(DBHelper.PHOTOS_TABLE_NAME, null, cv);
        fillPhotos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        photoAdapter.database.close();
        database.close();
    }
}
