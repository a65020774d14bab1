/*
 * Shows and edits the gas-equipment record for one point, chosen by the "id" intent extra.
 * onCreate reads the point row into a Point and fills the form from the gas row. It inserts a
 * blank gas row when none exists, then wires the buttons. The camera and gallery buttons put a
 * .jpg into Pictures/chgm and write only its file name into tvPhoto1 or tvPhoto2. The camera path
 * does this directly; picked images are copied in onActivityResult. saveGas writes the form back
 * to the gas row. The send button also updates the point row, builds a JSON payload from the gas
 * row and the point's photos, and posts it through UpdatePoint, which flags the point as sent and
 * closes the screen when a response arrives.
 */
package citymaster.online.checkinggasmeters;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.io.BufferedReader;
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
import java.util.Date;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GasInfoActivity extends AppCompatActivity {
    /**
     * Writable handle opened in onCreate and used by every query and update in this activity,
     * including UpdatePoint.onPostExecute, which runs on the main thread.
     */
    SQLiteDatabase database;
    /**
     * Filled from the point row in onCreate; everything after that query reads it, so a point row
     * must exist for id.
     */
    Point point;
    /**
     * Point id from the intent extra, 0 when the extra is absent; it keys both the point query and
     * the gas row through point_id.
     */
    int id;
    Menu menu;

    EditText eName;
    EditText eType;
    EditText ePlace;
    TextView tvPhoto1;
    TextView tvPhoto2;
    // The photo field that the camera was asked to fill, its name before that, and the file.
    TextView cameraView;
    String cameraPreviousName;
    File cameraFile;
    EditText eSupply;
    EditText ePeriod;
    Switch sConclusion;
    EditText eProtocol;
    EditText eStartDate;

    ImageButton ibGallery1;
    ImageButton ibGallery2;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.gas_menu, menu);
        this.menu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        // Opens PhotoActivity for this point with request code 1000, which is not one of the codes
        // onActivityResult maps to a photo field.
        if (item.getItemId() == R.id.miOpenFotoActivity) {
            Intent intentOrder = new Intent(getBaseContext(), PhotoActivity.class);
            intentOrder.putExtra("id", point.id);
            startActivityForResult(intentOrder, 1000);
            result = true;
        }
        // Any other item is reported as not handled here.
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        setContentView(R.layout.activity_gas_info);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        DBHelper dbHelper = new DBHelper(this);
        // The database stays open for the whole activity; onCreate, the buttons and the send task
        // all share this one handle.
        database = dbHelper.getWritableDatabase();

        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);

        // The indexes below follow the point table's column order. They skip 5, 8 and 15 and read
        // 19 before 18, so they must line up with Point's constructor parameters.
        Cursor cPoint = database.rawQuery("SELECT * FROM point WHERE id =" + id, null);
        if (cPoint.moveToFirst()) {
            // With more than one matching row the loop keeps the last one.
            do {
                point = new Point(
                        cPoint.getInt(0),
                        cPoint.getString(1),
                        cPoint.getDouble(2),
                        cPoint.getDouble(3),
                        cPoint.getString(4),
                        cPoint.getInt(6),
                        cPoint.getString(7),
                        cPoint.getString(9),
                        cPoint.getString(10),
                        cPoint.getString(11),
                        cPoint.getString(12),
                        cPoint.getInt(13),
                        cPoint.getString(14),
                        cPoint.getInt(16),
                        cPoint.getString(17),
                        cPoint.getString(19),
                        cPoint.getInt(18),
                        cPoint.getString(20),
                        cPoint.getString(21));
            } while (cPoint.moveToNext());
        }
        cPoint.close();

        TextView tvPointId = (TextView) findViewById(R.id.tvGasPointId);
        tvPointId.setText(String.valueOf(point.id));

        // создаем адаптер
        ArrayAdapter<CharSequence> adapterStatus = ArrayAdapter.createFromResource(this,
                R.array.spinner_status, android.R.layout.simple_spinner_item);
        // определяем разметку для использования при выборе элемента
        adapterStatus.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // присваиваем адаптер
        Spinner spinnerStatus = (Spinner) findViewById(R.id.sGasStatus);
        spinnerStatus.setAdapter(adapterStatus);
        // A stored status of skip selects spinner position 1 and any other status selects 0; the
        // send button maps the choice back by the item's text.
        if (point.status.equals("skip")) {
            spinnerStatus.setSelection(1);
        } else {
            spinnerStatus.setSelection(0);
        }

        EditText addressView = (EditText) findViewById(R.id.eGasAddress);
        addressView.setText(point.street);
        EditText citizenView = (EditText) findViewById(R.id.eGasCitizen);
        citizenView.setText(point.contact_person);
        EditText ePhone = (EditText) findViewById(R.id.eGasPhone);
        ePhone.setText(point.phone);


        eStartDate = (EditText) findViewById(R.id.eGasStartDate);

        eName = (EditText) findViewById(R.id.eGasName);
        eType = (EditText) findViewById(R.id.eGasType);
        ePlace = (EditText) findViewById(R.id.eGasPlace);
        tvPhoto1 = (TextView) findViewById(R.id.tvGasPhoto1);
        tvPhoto2 = (TextView) findViewById(R.id.tvGasPhoto2);
        eSupply = (EditText) findViewById(R.id.eGasSupply);
        ePeriod = (EditText) findViewById(R.id.eGasPeriod);
        sConclusion = (Switch) findViewById(R.id.sGasConclusion);
        eProtocol = (EditText) findViewById(R.id.eGasProtocol);

        ImageButton ibPhoto1 = (ImageButton) findViewById(R.id.ibCameraGasPhoto1);
        ibPhoto1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both camera buttons use request code 0; the photoNum string decides which field
                // takes the new file name.
                getPhotoFromCamera(0, "photo1");
            }
        });

        ImageButton ibPhoto2 = (ImageButton) findViewById(R.id.ibCameraGasPhoto2);
        ibPhoto2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPhotoFromCamera(0, "photo2");
            }
        });

        ibGallery1 = (ImageButton) findViewById(R.id.ibGalleryGasPhoto1);
        ibGallery1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request codes 1 and 2 tell onActivityResult which photo field gets the copied
                // file's name.
                getPhotoFromFile(1);
            }
        });

        ibGallery2 = (ImageButton) findViewById(R.id.ibGalleryGasPhoto2);
        ibGallery2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPhotoFromFile(2);
            }
        });

        ImageButton ibSave = (ImageButton) findViewById(R.id.ibGasSave);
        ibSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveGas();
            }
        });

        // Reads this point's gas row; guid at index 0 is fetched but no field shows it, so the
        // text reads start at index 1.
        Cursor cursor = database.query("gas",
                new String[]{"guid",
                        "start_date",
                        "gas_name",
                        "gas_type",
                        "place",
                        "photo1_path",
                        "photo2_path",
                        "gas_supply",
                        "period",
                        "conclusion",
                        "protocol"},
                "point_id = ?",
                new String[]{String.valueOf(id)},
                null, null, null);

        if (cursor.moveToFirst()) {
            eStartDate.setText(cursor.getString(1));
            eName.setText(cursor.getString(2));
            eType.setText(cursor.getString(3));
            ePlace.setText(cursor.getString(4));
            tvPhoto1.setText(cursor.getString(5));
            tvPhoto2.setText(cursor.getString(6));
            eSupply.setText(cursor.getString(7));
            ePeriod.setText(cursor.getString(8));
            // conclusion is stored as 0 or 1; the switch is only ever turned on here, so for 0 it
            // keeps the state from the layout.
            if (cursor.getInt(9) == 1)
                sConclusion.setChecked(true);
            eProtocol.setText(cursor.getString(10));
        } else {
            // No gas row yet: insert an empty one with a fresh UUID, because saveGas only updates
            // by point_id and would otherwise change nothing.
            ContentValues cValues = new ContentValues();
            cValues.put("guid", UUID.randomUUID().toString());
            cValues.put("point_id", id);
            cValues.put("gas_name", "");
            cValues.put("gas_type", "");
            cValues.put("start_date", "");
            cValues.put("place", "");
            cValues.put("photo1_path", "");
            cValues.put("photo2_path", "");
            cValues.put("gas_supply", "");
            cValues.put("period", 0);
            cValues.put("conclusion", 0);
            cValues.put("protocol", "");
            database.insert("gas", null, cValues);
        }
        cursor.close();

        Button bSaveAndSend = (Button) findViewById(R.id.bSendAndSaveOdometer);
        bSaveAndSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves first so the gas row read back below holds the values now on screen.
                saveGas();

                String status;
                // The status follows the selected item's text: Отмена becomes skip, any other item
                // becomes completed.
                if (spinnerStatus.getSelectedItem().toString().equals("Отмена")) {
                    status = "skip";
                } else {
                    status = "completed";
                }

                ContentValues cValues = new ContentValues();
                cValues.put("status", status);
                cValues.put("street", addressView.getText().toString());
                cValues.put("contact_person", citizenView.getText().toString());
                cValues.put("phone", ePhone.getText().toString());
                // Writes the status and the edited address, contact and phone back to the point
                // row before the payload is built.
                database.update("point", cValues, "id = ?",
                        new String[]{String.valueOf(point.id)});

                // собираем данные
                Cursor cGas = database.rawQuery("SELECT * FROM gas WHERE point_id =" + id, null);
                Gas gas = null;
                if (cGas.moveToFirst()) {
                    do {
                        gas = new Gas(cGas);
                    } while (cGas.moveToNext());
                }
                cGas.close();

                // The gas row's JSON is the base object; the point's contact fields and photo list
                // are added to it below.
                JSONObject jGas = gas.gasToJSON();
                JSONArray jPhotos = new JSONArray();
                Cursor photoCursor;
                // Collects every photo row for this point, each turned into JSON by Photo.
                String sql = "SELECT photos.* " +
                        "FROM photos " +
                        "WHERE photos.point_id = " + String.valueOf(point.id);

                photoCursor = database.rawQuery(sql, null);
                if (photoCursor.moveToFirst()) {
                    do {
                        Photo photo = new Photo(photoCursor);
                        jPhotos.put(photo.photoToJSON());
                    } while (photoCursor.moveToNext());
                }
                photoCursor.close();
                // A JSONException is rethrown unchecked, which ends the click handler before
                // anything is sent.
                try {
                    jGas.put("gas",1);
                    jGas.put("address", addressView.getText().toString());
                    jGas.put("citizen", citizenView.getText().toString());
                    jGas.put("phone", ePhone.getText().toString());
                    jGas.put("commonphotos", jPhotos);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // The URL path carries the point id and the chosen status; the full JSON goes in
                // the request body.
                String url = "https://app.example/api/status/1/" + String.valueOf(point.id) + "/" + status + "/1";
                // The task below posts off the main thread, on the shared thread pool rather than
                // AsyncTask's serial executor.
                Log.d("TAG", jGas.toString());
                // Отправляем данные по точке на сервер
                new UpdatePoint().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, jGas.toString());
            }
        });
    }

    /**
     * Request code 0 matches neither gallery branch in onActivityResult. The file name is written
     * to the field at once; the field gets its earlier name back if no picture was written.
     */
    private void getPhotoFromCamera(int code, String photoNum) {
        // Photos live in a chgm folder under public Pictures; mkdir creates only that last folder
        // level.
        File tempDirHome = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/chgm");
        if (!tempDirHome.exists()) {
            tempDirHome.mkdir();
        }
        // Names follow <point id>_<epoch millis>.jpg; for example, point 42 at 123456789 ms gives
        // 42_123456789.jpg.
        File tempFile = new File(tempDirHome.getAbsolutePath(), String.valueOf(id) + '_' + new Date().getTime() + ".jpg");
        // The authority is the package name plus .fileprovider and must match the declared
        // FileProvider; the camera writes the picture through this content URI and both grant
        // flags.
        Uri uri = FileProvider.getUriForFile(getBaseContext(), getApplicationContext().getPackageName() + ".fileprovider", tempFile);
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The launch returns at once, so the fields below are set before any result comes back for
        // onActivityResult to read.
        startActivityForResult(takePictureIntent, code);
        cameraView = photoNum.equals("photo1") ? tvPhoto1 : tvPhoto2;
        // Kept so onActivityResult can put this name back when the camera leaves the file empty.
        cameraPreviousName = cameraView.getText().toString();
        cameraFile = tempFile;

        if (photoNum.equals("photo1")) {
            tvPhoto1.setText(tempFile.getName());
        }
        if (photoNum.equals("photo2")) {
            tvPhoto2.setText(tempFile.getName());
        }
    }

    private void getPhotoFromFile(int code) {
        // ACTION_OPEN_DOCUMENT returns a document URI, which getPath and FileHelper turn into a
        // file path in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, code);
    }

    /**
     * Updates the gas row by point_id and never inserts, so it depends on the row onCreate
     * guarantees. The photo fields are saved as bare file names, and period is saved as the
     * field's text.
     */
    private void saveGas() {
        ContentValues cValues = new ContentValues();
        cValues.put("gas_name", eName.getText().toString());
        cValues.put("gas_type", eType.getText().toString());
        cValues.put("start_date", eStartDate.getText().toString());
        cValues.put("place", ePlace.getText().toString());
        cValues.put("photo1_path", tvPhoto1.getText().toString());
        cValues.put("photo2_path", tvPhoto2.getText().toString());
        cValues.put("gas_supply", eSupply.getText().toString());
        cValues.put("period", ePeriod.getText().toString());
        int converted = sConclusion.isChecked() ? 1 : 0;
        cValues.put("conclusion", converted);
        cValues.put("protocol", eProtocol.getText().toString());
        database.update("gas", cValues, "point_id = ?",
                new String[]{String.valueOf(id)});
        // The toast shows whatever number of rows the update changed.
        Toast.makeText(getBaseContext(), "Сохранение успешно", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // A camera result (code 0) with an empty target file means no picture was written, so the
        // field gets its earlier name back. This check comes before the result-code test, so a
        // cancelled shot is restored too.
        if (requestCode == 0 && cameraFile != null && cameraFile.length() == 0) {
            cameraView.setText(cameraPreviousName);
        }
        // Only a successful result that carries data goes on to the copy; its target field comes
        // from the request code.
        if (resultCode == RESULT_OK) {
            if (resultData != null) {
                Uri uri = resultData.getData();
                Log.d("PhotoPath", "путь такой то " + resultData.getData().getPath());
                // getPath only logs MediaStore's path; the copy takes its path from FileHelper.
                getPath(uri);
                // The copy reads from the file-system path FileHelper derives from the content
                // URI.
                String new_path = FileHelper.getRealPathFromURI (getBaseContext(), uri);
                Log.d("TAG", new_path);
                File file = new File(new_path);

                File tempDirHome = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/chgm");
                if (!tempDirHome.exists()) {
                    tempDirHome.mkdir();
                }
                Log.d("TAG", tempDirHome.getAbsolutePath());
                // Same <point id>_<millis>.jpg naming as the camera path, so both sources end up
                // side by side in chgm.
                File tempFile = new File(tempDirHome.getAbsolutePath(), String.valueOf(id) + '_' + new Date().getTime() + ".jpg");
                try {
                    // A failed copy is logged and leaves the field as it was.
                    copyfile(file, tempFile);
                } catch (IOException e) {
                    Log.d("TAG", "ошибка копирования файла" + e.getMessage());
                    return;
                }

                // Codes 1 and 2 come from the gallery buttons; any other code still copies the
                // file but sets no field.
                if (requestCode == 1) {
                    tvPhoto1.setText(tempFile.getName());
                }
                if (requestCode == 2) {
                    tvPhoto2.setText(tempFile.getName());
                }
            }
        }


    }

    /**
     * Looks up MediaStore's file path for a document URI whose id has the form type:number (or is
     * the number alone). It returns "" when no image row matches.
     */
    public String getPath(Uri uri) {
        // For a document id like image:123, the id becomes 123. With no colon, indexOf returns -1,
        // so the substring starts at 0 and the whole string is kept.
        String docId = DocumentsContract.getDocumentId(uri);
        String id = docId.substring(docId.indexOf(':') + 1);

        String[] column = { MediaStore.Images.Media.DATA };
        String sel = MediaStore.Images.Media._ID + "=?";
        String path = "";

        Cursor cursor = getContentResolver().
                query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        column,
                        sel,
                        new String[]{ id },
                        null);


        // Only the DATA column was requested, so this index refers to it.
        int columnIndex = cursor.getColumnIndex(column[0]);

        if (cursor.moveToFirst()) {
            path = cursor.getString(columnIndex);
        }
        cursor.close();
        Log.d("TAG", String.valueOf(path));
        return path;
    }
    /**
     * Copies in 1 KB chunks until read reports no more bytes. Both streams close in finally
     * blocks, output before input, even when a read or write throws, and the IOException then
     * reaches the caller.
     */
    public static void copyfile(File srcFile,File destFile) throws IOException {

        InputStream oInStream = new FileInputStream(srcFile);
        try {
            OutputStream oOutStream = new FileOutputStream(destFile);
            try {
                byte[] oBytes = new byte[1024];
                int nLength;

                while ((nLength = oInStream.read(oBytes)) > 0) {
                    oOutStream.write(oBytes, 0, nLength);
                }

            } finally {
                oOutStream.close();
            }
        } finally {
            oInStream.close();
        }

    }

    // =============================================================================================
    // Create AsyncTask to send entry to server and update the *sended* field in database; the
    // status was saved before sending
    private class UpdatePoint extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * params[0] is the URL and params[1] the JSON body, sent as UTF-8 in a POST. It returns
         * the response lines, each ending in a newline, or null after any IOException. An HTTP
         * error status raises such an exception from getInputStream.
         */
        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection urlConnection = null;
            BufferedReader reader = null;

            try {
                URL url = new URL(params[0]);

                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestProperty("Accept", "application/json");
                urlConnection.setDoOutput(true);
                String jsonInputString = params[1];

                // try-with-resources closes the request body stream before the response is read.
                try(OutputStream os = urlConnection.getOutputStream()) {
                    byte[] input = jsonInputString.getBytes("utf-8");
                    os.write(input, 0, input.length);
                }

                urlConnection.connect();

                // Reading the response is what sends the request and waits for the server's reply.
                InputStream stream = urlConnection.getInputStream();

                reader = new BufferedReader(new InputStreamReader(stream));
                StringBuffer buffer = new StringBuffer();
                String line = "";

                while ((line = reader.readLine()) != null) {
                    buffer.append(line + "\n");
                    Log.d("Response: ", "> " + line);
                }

                return buffer.toString();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {

                // The connection and reader are released whether the call succeeded or threw.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Any non-null result, even an empty body, counts as success: the point is flagged
            // sended=1, the caller gets RESULT_OK with result=ok, and the activity closes. A null
            // result leaves the point unflagged and the screen open.
            if (result != null) {
                ContentValues cValues = new ContentValues();
                cValues.put("sended", 1);
                database.update("point", cValues, "id = ?",
                        new String[]{String.valueOf(point.id)});
                Toast.makeText(getBaseContext(), "Отправка успешно", Toast.LENGTH_SHORT).show();
                // return OK result to parent activity
                Intent intent = new Intent();
                intent.putExtra("result", "ok");
                setResult(RESULT_OK, intent);
                // then exit backward
                finish();
            } else {
                //  Warning
                Toast.makeText(getBaseContext(), "Нет интернета или проблемы с сервером", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
