/*
 * Shows one service point of the fifth task type and lets the worker record its outcome, a meter
 * number or reason, a comment, a new contact and up to six photos, then uploads it all. onCreate
 * reads the point row and its point5 row from the local SQLite database. If there is no point5 row
 * it creates one, and it wires every button. The camera and gallery buttons store a file name per
 * slot in the point5 columns photo1 to photo6, which onActivityResult confirms or restores. The
 * save button writes the form to both tables, builds a JSON payload from the stored file names and
 * hands it to UpdatePoint. UpdatePoint posts it and marks the point as sent on success.
 */
package citymaster.online.checkinggasmeters;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields are shared between onCreate, the click listeners, the activity-result handler and the
 * UpdatePoint task, all of which run on the main thread except the HTTP call.
 */
public class Point5InfoActivity extends AppCompatActivity {

    /**
     * Opened once in onCreate and used for every read and write of the point and point5 tables,
     * including the sent flag written by UpdatePoint.
     */
    SQLiteDatabase database;
    /**
     * Filled from the point table in onCreate; its id keys every later update of point and point5,
     * so it must be loaded before any button is used.
     */
    Point point;
    public ArrayList<Meter> meters = new ArrayList<>();
    MeterAdapter meterAdapter;
    /**
     * Looked up only after the save listener is registered; the listener reads these fields at
     * click time, by which point onCreate has assigned them.
     */
    EditText eMeterNumber;
    EditText eReason;
    /**
     * Each view shows the file name stored in the matching point5 column photoN; the upload reads
     * the names back from the database, not from these views.
     */
    TextView tvPhotoPath5_1;
    TextView tvPhotoPath5_2;
    TextView tvPhotoPath5_3;
    TextView tvPhotoPath5_4;
    TextView tvPhotoPath5_5;
    TextView tvPhotoPath5_6;
    // The slot that the camera was asked to fill, its column, its name before that, and the file.
    TextView cameraView;
    String cameraColumn;
    String cameraPreviousName;
    File cameraFile;
    ListView lvMeter;
    EditText eComment;
    /**
     * Created and shown in UpdatePoint.onPreExecute.
     */
    ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_point5_info);
        // After EdgeToEdge the content would sit under the status and navigation bars; padding the
        // root view by the system bar insets keeps it inside them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // The same writable handle serves reads too, since SQLiteOpenHelper returns a database
        // that allows both.
        database = new DBHelper(this).getWritableDatabase();
        Intent intent = getIntent();
        // A missing extra yields id 0, which is then used as the lookup key for both tables.
        int id = intent.getIntExtra("id", 0);
        // Column indices follow the column order of the point table, not the constructor's
        // argument order. act_photo (19) is passed before service_id (18), and columns 5, 8 and 15
        // are not read. Adding or reordering columns shifts these indices.
        Cursor cPoint = database.rawQuery("SELECT * FROM point WHERE id =" + String.valueOf(id), null);
        // Only one row is expected for an id; if several matched, the last one would be kept in
        // point.
        if (cPoint.moveToFirst()) {
            do {
                point = new Point(
                        cPoint.getInt(0),     //id
                        cPoint.getString(1),  //name
                        cPoint.getDouble(2),  //LT
                        cPoint.getDouble(3),  //LN
                        cPoint.getString(4),  //street
                        cPoint.getInt(6),     //shipping_time
                        cPoint.getString(7),  //comment
                        cPoint.getString(9),  //status
                        cPoint.getString(10), //point_comment
                        cPoint.getString(11), //contact_person
                        cPoint.getString(12), //phone
                        cPoint.getInt(13),    //sum
                        cPoint.getString(14), //job_time
                        cPoint.getInt(16),    //sended
                        cPoint.getString(17), //contact_person_new
                        cPoint.getString(19), //act_photo
                        cPoint.getInt(18),    //service_id
                        cPoint.getString(20), //data
                        cPoint.getString(21)  //lk
                );
            } while (cPoint.moveToNext());
        }
        cPoint.close();

        // Spinner entries come from the spinner_status_5 array; the save handler maps them back by
        // comparing the selected label text.
        ArrayAdapter<CharSequence> adapterStatus = ArrayAdapter.createFromResource(this,
                R.array.spinner_status_5, android.R.layout.simple_spinner_item);
        adapterStatus.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner spinnerStatus = (Spinner) findViewById(R.id.spinnerStatus5);
        spinnerStatus.setAdapter(adapterStatus);

        // Stored status values map to positions 0, 1 and 2 (completed, skip, not_installed); any
        // other value leaves the spinner on its default first item.
        if (point.status.equals("completed")){
            spinnerStatus.setSelection(0);
        }
        if (point.status.equals("skip")){
            spinnerStatus.setSelection(1);
        }
        if (point.status.equals("not_installed")){
            spinnerStatus.setSelection(2);
        }

        eComment = (EditText) findViewById(R.id.eComment5);
        eComment.setText(point.comment);

        TextView tvPointId = (TextView) findViewById(R.id.tvPointId5);
        tvPointId.setText(String.valueOf(id));

        TextView tvPointName = (TextView) findViewById(R.id.tvPointName5);
        tvPointName.setText(point.name);

        TextView tvAddress = (TextView) findViewById(R.id.tvAddress5);
        tvAddress.setText(point.street);

        TextView tvPointContact = (TextView) findViewById(R.id.tvPointContact5);
        tvPointContact.setText(point.contact_person);

        TextView tvPointPhone = (TextView) findViewById(R.id.tvPointPhone5);
        tvPointPhone.setText(point.phone);

        TextView tvTimeInterval = (TextView) findViewById(R.id.tvTimeInterval5);
        tvTimeInterval.setText(point.job_time);

        // The new-contact field is read through the TextView type and saved to contact_person_new
        // on save.
        TextView eNewContact = (TextView) findViewById(R.id.eNewContact5);
        eNewContact.setText(point.new_contact);

        ImageButton ibNavigate = (ImageButton) findViewById(R.id.ibNavigate5);
        ibNavigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a geo URI from latitude and longitude with the street as the search
                // query, e.g. coordinates 55.1 and 37.2 give "geo:55.1,37.2?q=<street>", and lets
                // a map app handle it.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("geo:" + String.valueOf(point.LT) + "," + String.valueOf(point.LN) +
                                "?q=" + point.street));
                startActivity(intent);
            }
        });

        ImageButton ibCall = (ImageButton) findViewById(R.id.ibCall5);
        ibCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + point.phone));
                startActivity(intent);
            }
        });

        Button bSendAndSave = (Button) findViewById(R.id.bSendAndSave5);
        bSendAndSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The three spinner labels map to the status codes skip, completed and
                // not_installed that are sent to the server and stored locally.
                String status = "";
                if (spinnerStatus.getSelectedItem().toString().equals("Отмена")) {
                    status = "skip";
                }
                if (spinnerStatus.getSelectedItem().toString().equals("Выполнено")) {
                    status = "completed";
                }
                if (spinnerStatus.getSelectedItem().toString().equals("Не установлен")) {
                    status = "not_installed";
                }

                // Each outcome has its own required field: not_installed needs a reason and
                // completed needs a meter number; skip needs neither. A failed check returns
                // before anything is written.
                if (status.equals("not_installed") && eReason.getText().toString().equals("")) {
                    Toast.makeText(getBaseContext(), "Укажите причину не установки", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (status.equals("completed") && eMeterNumber.getText().toString().equals("")) {
                    Toast.makeText(getBaseContext(), "Укажите НОМЕР счетчика", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The local tables are updated before the upload, so the entered values survive in
                // the database even if the network request fails.
                ContentValues cv = new ContentValues();
                cv.put("status", status);
                cv.put("comment", eComment.getText().toString());
                cv.put("contact_person_new", eNewContact.getText().toString());
                database.update("point", cv, "id = ?", new String[]{String.valueOf(point.id)});

                // Relies on the point5 row that onCreate inserts when none exists; without that
                // row this update would change nothing.
                cv = new ContentValues();
                cv.put("reason", eReason.getText().toString());
                cv.put("meter_number", eMeterNumber.getText().toString());
                database.update("point5", cv, "id = ?", new String[]{String.valueOf(point.id)});

                JSONObject data = new JSONObject();
                String filename;
                // Unlike the explicit column list used in onCreate, this SELECT * relies on the
                // table order id, photo1 to photo6, so indices 1 to 6 are the photo columns.
                Cursor cPhoto = database.rawQuery("SELECT * FROM point5 WHERE id=" + String.valueOf(point.id), null);
                cPhoto.moveToFirst();
                JSONObject jPhoto = new JSONObject();
                String url = "";
                try {

                    // For each of the six slots, a file name is taken from the Pictures/chgm
                    // folder, and the slot is added only when the name is non-empty and the file
                    // exists with non-zero size. A slot whose camera shot was never written is
                    // therefore left out.
                    filename = cPhoto.getString(1);
                    if (filename != null) {
                        File imgFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/chgm", filename);
                        if (!filename.equals("") && imgFile.exists() && imgFile.length() > 0) {
                            // Each photo is decoded and re-encoded as JPEG at quality 50 before
                            // Base64 encoding; Base64.DEFAULT inserts line breaks into the encoded
                            // text.
                            Bitmap bm = BitmapFactory.decodeFile(imgFile.getPath());
                            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
                            bm.compress(Bitmap.CompressFormat.JPEG, 50, bOut);
                            String base64Image = Base64.encodeToString(bOut.toByteArray(), Base64.DEFAULT);
                            jPhoto.put("photo1name", filename);
                            jPhoto.put("photo1base64", base64Image);
                        }
                    }

                    // Same handling as slot 1, producing the keys photo2name and photo2base64.
                    filename = cPhoto.getString(2);
                    if (filename != null) {
                        File imgFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/chgm", filename);
                        if (!filename.equals("") && imgFile.exists() && imgFile.length() > 0) {
                            Bitmap bm = BitmapFactory.decodeFile(imgFile.getPath());
                            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
                            bm.compress(Bitmap.CompressFormat.JPEG, 50, bOut);
                            String base64Image = Base64.encodeToString(bOut.toByteArray(), Base64.DEFAULT);
                            jPhoto.put("photo2name", filename);
                            jPhoto.put("photo2base64", base64Image);
                        }
                    }

                    // Same handling as slot 1, producing the keys photo3name and photo3base64.
                    filename = cPhoto.getString(3);
                    if (filename != null) {
                        File imgFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/chgm", filename);
                        if (!filename.equals("") && imgFile.exists() && imgFile.length() > 0) {
                            Bitmap bm = BitmapFactory.decodeFile(imgFile.getPath());
                            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
                            bm.compress(Bitmap.CompressFormat.JPEG, 50, bOut);
                            String base64Image = Base64.encodeToString(bOut.toByteArray(), Base64.DEFAULT);
                            jPhoto.put("photo3name", filename);
                            jPhoto.put("photo3base64", base64Image);
                        }
                    }

                    // Same handling as slot 1, producing the keys photo4name and photo4base64.
                    filename = cPhoto.getString(4);
                    if (filename != null) {
                        File imgFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/chgm", filename);
                        if (!filename.equals("") && imgFile.exists() && imgFile.length() > 0) {
                            Bitmap bm = BitmapFactory.decodeFile(imgFile.getPath());
                            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
                            bm.compress(Bitmap.CompressFormat.JPEG, 50, bOut);
                            String base64Image = Base64.encodeToString(bOut.toByteArray(), Base64.DEFAULT);
                            jPhoto.put("photo4name", filename);
                            jPhoto.put("photo4base64", base64Image);
                        }
                    }

                    // Same handling as slot 1, producing the keys photo5name and photo5base64.
                    filename = cPhoto.getString(5);
                    if (filename != null) {
                        File imgFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/chgm", filename);
                        if (!filename.equals("") && imgFile.exists() && imgFile.length() > 0) {
                            Bitmap bm = BitmapFactory.decodeFile(imgFile.getPath());
                            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
                            bm.compress(Bitmap.CompressFormat.JPEG, 50, bOut);
                            String base64Image = Base64.encodeToString(bOut.toByteArray(), Base64.DEFAULT);
                            jPhoto.put("photo5name", filename);
                            jPhoto.put("photo5base64", base64Image);
                        }
                    }

                    // Same handling as slot 1, producing the keys photo6name and photo6base64.
                    filename = cPhoto.getString(6);
                    if (filename != null) {
                        File imgFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/chgm", filename);
                        if (!filename.equals("") && imgFile.exists() && imgFile.length() > 0) {
                            Bitmap bm = BitmapFactory.decodeFile(imgFile.getPath());
                            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
                            bm.compress(Bitmap.CompressFormat.JPEG, 50, bOut);
                            String base64Image = Base64.encodeToString(bOut.toByteArray(), Base64.DEFAULT);
                            jPhoto.put("photo6name", filename);
                            jPhoto.put("photo6base64", base64Image);
                        }
                    }

                    // The meter number and reason travel inside the photos object, and only when
                    // they are non-empty.
                    if (!eMeterNumber.getText().toString().equals("")) {
                        jPhoto.put("meter_number", eMeterNumber.getText().toString());
                    }

                    if (!eReason.getText().toString().equals("")) {
                        jPhoto.put("reason", eReason.getText().toString());
                    }

                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                cPhoto.close();

                // The body has the shape {"comment": ..., "photos": {photoNname, photoNbase64,
                // meter_number, reason}}; a JSONException is rethrown unchecked.
                try {
                    data.put("comment", eComment.getText().toString());
                    data.put("photos", jPhoto);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // The path ends with the point id, the status code and a fixed segment, e.g. point
                // 42 marked completed ends in "42/completed/1".
                url = "https://app.example/api/status/1/" + String.valueOf(point.id) + "/" + status + "/1";
                Log.d("TAG", data.toString());

                UpdatePoint updatePoint = new UpdatePoint();
                // The URL goes in params[0] and the JSON text in params[1]; the thread-pool
                // executor runs the task in parallel instead of on AsyncTask's serial queue.
                updatePoint.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, data.toString());

            }
        });

        tvPhotoPath5_1 = (TextView) findViewById(R.id.tvPhotoPath5_1);
        tvPhotoPath5_2 = (TextView) findViewById(R.id.tvPhotoPath5_2);
        tvPhotoPath5_3 = (TextView) findViewById(R.id.tvPhotoPath5_3);
        tvPhotoPath5_4 = (TextView) findViewById(R.id.tvPhotoPath5_4);
        tvPhotoPath5_5 = (TextView) findViewById(R.id.tvPhotoPath5_5);
        tvPhotoPath5_6 = (TextView) findViewById(R.id.tvPhotoPath5_6);

        eMeterNumber = (EditText) findViewById(R.id.eMeterNumber5);
        eReason = (EditText) findViewById(R.id.eReason5);

        // Restores the saved slot names, meter number and reason. If point5 has no row yet, one
        // holding only the id is inserted so that the later updates by id have a row to change.
        Cursor cursor = database.query("point5",
                new String[]{"id", "photo1", "photo2", "photo3", "photo4", "photo5", "photo6", "meter_number", "reason"},
                "id = ?",
                new String[]{String.valueOf(id)}, null, null, null);
        if (cursor.moveToFirst()) {
            Log.d("TAG", cursor.toString());
            tvPhotoPath5_1.setText(cursor.getString(1));
            tvPhotoPath5_2.setText(cursor.getString(2));
            tvPhotoPath5_3.setText(cursor.getString(3));
            tvPhotoPath5_4.setText(cursor.getString(4));
            tvPhotoPath5_5.setText(cursor.getString(5));
            tvPhotoPath5_6.setText(cursor.getString(6));
            eMeterNumber.setText(cursor.getString(7));
            eReason.setText(cursor.getString(8));
        } else {
            ContentValues cv = new ContentValues();
            cv.put("id", id);
            database.insert("point5", null, cv);
        }
        cursor.close();

        // Each camera button passes request code 0 and its slot number 1 to 6 to
        // getPhotoFromCamera.
        ImageButton ibCamera5_1 = (ImageButton) findViewById(R.id.ibCamera5_1);
        ibCamera5_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When CAMERA is granted the camera opens at once. When the system says a
                // rationale should be shown the listener takes no action; otherwise it requests
                // CAMERA with request code 1000, and this tap does not open the camera itself.
                if (ContextCompat.checkSelfPermission(Point5InfoActivity.this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    getPhotoFromCamera(0, 1);
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Point5InfoActivity.this, Manifest.permission.CAMERA)) {

                    } else {
                        requestPermissions(new String[]{android.Manifest.permission.CAMERA},
                                1000);
                    }
                }

            }
        });

        ImageButton ibCamera5_2 = (ImageButton) findViewById(R.id.ibCamera5_2);
        ibCamera5_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(Point5InfoActivity.this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    getPhotoFromCamera(0, 2);
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Point5InfoActivity.this, Manifest.permission.CAMERA)) {
                    } else {
                        requestPermissions(new String[]{android.Manifest.permission.CAMERA},
                                1000);
                    }
                }
            }
        });

        ImageButton ibCamera5_3 = (ImageButton) findViewById(R.id.ibCamera5_3);
        ibCamera5_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(Point5InfoActivity.this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    getPhotoFromCamera(0, 3);
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Point5InfoActivity.this, Manifest.permission.CAMERA)) {
                    } else {
                        requestPermissions(new String[]{android.Manifest.permission.CAMERA},
                                1000);
                    }
                }
            }
        });

        ImageButton ibCamera5_4 = (ImageButton) findViewById(R.id.ibCamera5_4);
        ibCamera5_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(Point5InfoActivity.this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    getPhotoFromCamera(0, 4);
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Point5InfoActivity.this, Manifest.permission.CAMERA)) {
                    } else {
                        requestPermissions(new String[]{android.Manifest.permission.CAMERA},
                                1000);
                    }
                }
            }
        });

        ImageButton ibCamera5_5 = (ImageButton) findViewById(R.id.ibCamera5_5);
        ibCamera5_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(Point5InfoActivity.this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    getPhotoFromCamera(0, 5);
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Point5InfoActivity.this, Manifest.permission.CAMERA)) {
                    } else {
                        requestPermissions(new String[]{android.Manifest.permission.CAMERA},
                                1000);
                    }
                }
            }
        });

        ImageButton ibCamera5_6 = (ImageButton) findViewById(R.id.ibCamera5_6);
        ibCamera5_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(Point5InfoActivity.this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    getPhotoFromCamera(0, 6);
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Point5InfoActivity.this, Manifest.permission.CAMERA)) {
                    } else {
                        requestPermissions(new String[]{android.Manifest.permission.CAMERA},
                                1000);
                    }
                }
            }
        });

        // Gallery buttons use their slot number as the request code, which onActivityResult uses
        // to pick the column.
        ImageButton ibGallery5_1 = (ImageButton) findViewById(R.id.ibGallery5_1);
        ibGallery5_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPhotoFromFile(1);
            }
        });

        ImageButton ibGallery5_2 = (ImageButton) findViewById(R.id.ibGallery5_2);
        ibGallery5_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPhotoFromFile(2);
            }
        });

        ImageButton ibGallery5_3 = (ImageButton) findViewById(R.id.ibGallery5_3);
        ibGallery5_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPhotoFromFile(3);
            }
        });

        ImageButton ibGallery5_4 = (ImageButton) findViewById(R.id.ibGallery5_4);
        ibGallery5_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPhotoFromFile(4);
            }
        });

        ImageButton ibGallery5_5 = (ImageButton) findViewById(R.id.ibGallery5_5);
        ibGallery5_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPhotoFromFile(5);
            }
        });

        ImageButton ibGallery5_6 = (ImageButton) findViewById(R.id.ibGallery5_6);
        ibGallery5_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPhotoFromFile(6);
            }
        });

    }

    /**
     * Request code 0 means a camera result and codes 1 to 6 mean a gallery pick for that slot.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // This runs before the result-code check, so it also covers a cancelled camera.
        // File.length() is 0 for a file that was never written, so the slot view and column get
        // back the name saved before launch.
        if (requestCode == 0 && cameraFile != null && cameraFile.length() == 0) {
            cameraView.setText(cameraPreviousName);
            ContentValues cv = new ContentValues();
            cv.put(cameraColumn, cameraPreviousName);
            database.update("point5", cv, "id = ?", new String[]{String.valueOf(point.id)});
        }

        if (resultCode == RESULT_OK) {
            if (resultCode == Activity.RESULT_OK && requestCode == 0) {
                try {
                    Bundle extras = resultData.getExtras();
                    Bitmap imageBitmap;
                    if (extras != null) {
                        // With EXTRA_OUTPUT set, the full photo is written to the file; this only
                        // inspects the optional "data" extra for a bitmap.
                        Object obj = resultData.getExtras().get("data");
                        if (obj instanceof Bitmap) {
                            imageBitmap = (Bitmap) obj;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // The boxed list of gallery request codes 1 to 6 is used for the contains check below.
            List<Integer> chooseFileList = Arrays.stream(new int[]{1, 2, 3, 4, 5, 6}).boxed().collect(Collectors.toList());

            if (resultData != null && chooseFileList.contains(requestCode)) {

                Uri uri = resultData.getData();
                Log.d("PhotoPath", "путь такой то " + resultData.getData().getPath());
                // getPath looks the document up in MediaStore and logs the file path it finds.
                getPath(uri);
                // The picked document is resolved to a file path, and the file is copied from
                // there into the app's photo folder.
                String new_path = FileHelper.getRealPathFromURI(getBaseContext(), uri);
                Log.d("TAG", new_path);
                File selectedFile = new File(new_path);

                // mkdir creates only the last folder level, so it relies on the public Pictures
                // directory already existing.
                File tempDirHome = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/chgm");
                if (!tempDirHome.exists()) {
                    tempDirHome.mkdir();
                }
                Log.d("TAG", tempDirHome.getAbsolutePath());
                // Names follow "<point id>_<milliseconds>.jpg", e.g. point 42 with getTime()
                // returning 1000 gives "42_1000.jpg", so repeated picks for a point do not
                // collide.
                File tempFile = new File(tempDirHome.getAbsolutePath(), String.valueOf(point.id) + "_" + new Date().getTime() + ".jpg");

                try {
                    // A failed copy is logged and leaves the slot as it was.
                    copyfile(selectedFile, tempFile);
                } catch (IOException e) {
                    Log.d("TAG", "ошибка копирования файла" + e.getMessage());
                    return;
                }

                // Only the column for the picked slot is set, so the update changes just that one
                // photo name for this point.
                ContentValues cv = new ContentValues();
                if (requestCode == 1) {
                    tvPhotoPath5_1.setText(tempFile.getName());
                    cv.put("photo1", tempFile.getName());
                }
                if (requestCode == 2) {
                    tvPhotoPath5_2.setText(tempFile.getName());
                    cv.put("photo2", tempFile.getName());
                }
                if (requestCode == 3) {
                    tvPhotoPath5_3.setText(tempFile.getName());
                    cv.put("photo3", tempFile.getName());
                }
                if (requestCode == 4) {
                    tvPhotoPath5_4.setText(tempFile.getName());
                    cv.put("photo4", tempFile.getName());
                }
                if (requestCode == 5) {
                    tvPhotoPath5_5.setText(tempFile.getName());
                    cv.put("photo5", tempFile.getName());
                }
                if (requestCode == 6) {
                    tvPhotoPath5_6.setText(tempFile.getName());
                    cv.put("photo6", tempFile.getName());
                }
                database.update("point5", cv, "id = ?", new String[]{String.valueOf(point.id)});

            }
        }
    }

    /**
     * The new file name is written to the slot's view and point5 column as soon as the camera is
     * launched, not when it returns. If no picture was written (the user cancels), the slot gets
     * its earlier name back in onActivityResult. The upload step skips missing or empty files.
     * The buttons always pass requestCode 0, so the slot travels in component (1-6), not in the
     * result.
     */
    private void getPhotoFromCamera(int requestCode, int component) {

        //выводим стандартную камеру
        // Определяем переменные для сохранения фото в файл
        File tempDirHome = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/chgm");
        // The same folder is used by the gallery copy and by the upload, which looks photos up by
        // name there.
        if (!tempDirHome.exists()) {
            tempDirHome.mkdir();
        }
        // The file does not exist yet; the camera app creates it, and its length stays 0 until
        // something is written.
        File tempFile = new File(tempDirHome.getAbsolutePath(), String.valueOf(point.id) + "_" + new Date().getTime() + ".jpg");
        // The authority must match a FileProvider declared for the app, or getUriForFile throws;
        // the content URI lets the camera app write into the private path.
        Uri fileUri = FileProvider.getUriForFile(getBaseContext(), getApplicationContext().getPackageName() + ".fileprovider", tempFile);
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The grant flags on the intent let the receiving camera app open the URI for reading and
        // writing.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        // The result arrives later on the main thread, so the fields set below are in place before
        // onActivityResult reads them.
        startActivityForResult(captureIntent, requestCode);
        // The slot must be 1 to 6; it indexes the six views, so 0 or 7 would throw.
        cameraView = new TextView[]{tvPhotoPath5_1, tvPhotoPath5_2, tvPhotoPath5_3, tvPhotoPath5_4, tvPhotoPath5_5, tvPhotoPath5_6}[component - 1];
        cameraColumn = "photo" + component;
        // The previous name is read before the view is overwritten below, which is what lets a
        // cancelled shot restore it.
        cameraPreviousName = cameraView.getText().toString();
        cameraFile = tempFile;
        ContentValues cv = new ContentValues();
        if (component == 1) {
            tvPhotoPath5_1.setText(tempFile.getName());
            cv.put("photo1", tempFile.getName());
        }
        if (component == 2) {
            tvPhotoPath5_2.setText(tempFile.getName());
            cv.put("photo2", tempFile.getName());
        }
        if (component == 3) {
            tvPhotoPath5_3.setText(tempFile.getName());
            cv.put("photo3", tempFile.getName());
        }
        if (component == 4) {
            tvPhotoPath5_4.setText(tempFile.getName());
            cv.put("photo4", tempFile.getName());
        }
        if (component == 5) {
            tvPhotoPath5_5.setText(tempFile.getName());
            cv.put("photo5", tempFile.getName());
        }
        if (component == 6) {
            tvPhotoPath5_6.setText(tempFile.getName());
            cv.put("photo6", tempFile.getName());
        }

        // The new name is written to the point5 table at launch, before any photo exists.
        database.update("point5", cv, "id = ?", new String[]{String.valueOf(point.id)});

    }

    /**
     * The system document picker is limited to openable images; the result returns with the slot
     * number as the request code.
     */
    private void getPhotoFromFile(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");

        startActivityForResult(intent, requestCode);

    }

    /**
     * Returns the file path that MediaStore records for a picked document, or "" when no row
     * matches the id.
     */
    public String getPath(Uri uri) {

        // getDocumentId expects a document URI; a URI from another source makes it throw.
        String docId = DocumentsContract.getDocumentId(uri);
        // The document id has the form "<type>:<number>"; e.g. "image:57" gives "57", used as the
        // MediaStore _ID. An id without a colon is used whole.
        String numericId = docId.substring(docId.indexOf(':') + 1); // Getting numeric id

        // Only the DATA column, which holds the file path, is requested, and it is matched by _ID
        // against the numeric part of the document id.
        String[] projection = {MediaStore.Images.ImageColumns.DATA};
        String selection = MediaStore.Images.Media._ID + "=?";

        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, new String[]{numericId}, null);
        String filePath = "";
        int columnIndex = cursor.getColumnIndex(projection[0]);

        if (cursor.moveToFirst()) {
            filePath = cursor.getString(columnIndex); // this retruns null Sometimes
        }
        cursor.close();
        Log.d("TAG", String.valueOf(filePath));
        return filePath;

    }

    /**
     * Copies src to pst byte for byte, creating or overwriting pst. The nested finally blocks
     * close the input even when opening or writing the output fails.
     */
    public static void copyfile(File src, File pst) throws IOException {
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(pst);
            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at end of stream, which ends the loop; each pass writes only the
                // len bytes just read.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Sends the point's result to the server off the main thread; a non-null response counts as
     * success.
     */
    private class UpdatePoint extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A cancelable progress dialog is shown while the request runs.
            pd = new ProgressDialog(Point5InfoActivity.this);
            pd.setMessage("Загрузка...");
            pd.setCancelable(true);
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection connection = null;
            BufferedReader reader = null;
            try {
                URL url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept", "application/json");
                connection.setDoOutput(true);
                String jsonInputString = params[1];

                try (OutputStream os = connection.getOutputStream()) {
                    byte[] input = jsonInputString.getBytes("utf-8");
                    os.write(input, 0, input.length);
                }
                connection.connect();

                InputStream stream = connection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(stream));
                StringBuffer buffer = new StringBuffer();
                String line = "";
                while ((line = reader.readLine()) != null) {
                    buffer.append(line + "\n");
                    Log.d("Response: ", "> " + line);
                }
                // The return inside try still runs the finally block, which disconnects and closes
                // the reader.
                return buffer.toString();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result != null){
                if (pd.isShowing()){
                    pd.dismiss();
                }
                ContentValues cv = new ContentValues();
                cv.put("sended", 1);
                database.update("point", cv, "id = ?", new String[]{String.valueOf(point.id)});
                Toast.makeText(getBaseContext(), "УСПЕШНО", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.putExtra("result", "ok");
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Toast.makeText(getBaseContext(), "Нет интернета или проблемы с сервером", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
