/*
 * Builds an input form at runtime from a JSON field list stored in the myforms table, fills it
 * from a saved myforms_order row when editing, and writes the entered values back as one JSON
 * object. onCreate reads the intent extras and builds each field through createField, which
 * records each input view and its type by field name in formViews and fieldTypes. readFormValues
 * walks those two maps to collect the values, inserts or updates the row, and finishes with
 * RESULT_OK. Photo fields get file names from the camera or the gallery; each launch records which
 * field it is for, and onActivityResult completes it.
 */
package citymaster.online.checkinggasmeters;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFormActivity extends AppCompatActivity {
    SQLiteDatabase database;
    /**
     * Field name to the view read on save; label fields are never added here, so they are not
     * saved.
     */
    private final Map<String, View> formViews = new HashMap<>();
    /**
     * Field name to its type from the form JSON; it is set for every field, so every key of
     * formViews has an entry here.
     */
    private final Map<String, String> fieldTypes = new HashMap<>();
    /**
     * Row id in myforms whose JSON defines the fields; taken from the intent, 0 when the extra is
     * absent.
     */
    int myform_id;
    int point_id;
    /**
     * guid of the myforms_order row being edited; it is the key of the update on save.
     */
    String myformorder_id;
    /**
     * "edit" loads saved values; on save, "add" inserts a new row and any other value updates by
     * guid.
     */
    String action;
    /**
     * Name of the photo field the pending gallery pick is for; a second pick before the first
     * returns overwrites it.
     */
    String galleryFieldName = "";
    // The photo field that the camera was asked to fill, its name before that, and the file.
    TextView cameraView;
    String cameraPreviousName;
    File cameraFile;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_my_form);
        // Pads the view with id main by the system bar insets; that layout is replaced by the
        // scroll view at the later setContentView.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        ScrollView scrollView = new ScrollView(this);
        scrollView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        scrollView.setFitsSystemWindows(true);
        // Lets the column stretch to the full height when the form is shorter than the screen.
        scrollView.setFillViewport(true);
        LinearLayout rootLayout = new LinearLayout(this);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setPadding(32, 32, 32, 32);
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        scrollView.addView(rootLayout);
        DBHelper db = new DBHelper(this);
        // Opened once here, used by the meter lookup and the save, and closed in onDestroy.
        database = db.getWritableDatabase();
        point_id = getIntent().getIntExtra("point_id", 0);
        myform_id = getIntent().getIntExtra("myform_id", 0);
        myformorder_id = getIntent().getStringExtra("myformorder_id");
        action = getIntent().getStringExtra("action");
        String json_string = "";
        // Column 2 of the matched row holds the field list JSON; if several rows match, the last
        // one wins, and with none json_string stays empty, parsing fails and only the save button
        // is shown.
        Cursor c1 = database.rawQuery("SELECT * FROM myforms WHERE id = " + String.valueOf(myform_id), null);
        if (c1.moveToFirst()) {
            do {
                json_string = c1.getString(2);
            } while (c1.moveToNext());
        }
        c1.close();
        // Edit mode fills each field from the saved values; any other action builds blank fields.
        if(action.equals("edit")) {
            String myFormValue = "";
            Cursor c2 = database.rawQuery("SELECT * FROM myforms_order WHERE guid = ?",
                    new String[]{String.valueOf(myformorder_id)});
            if (c2.moveToFirst()) {
                do {

                    // Column 3 holds the saved values as a JSON object keyed by field name.
                    myFormValue = c2.getString(3);
                } while (c2.moveToNext());
            }
            c2.close();
            try {
                Log.d("TAG", json_string);
                JSONArray myformJson = new JSONArray(json_string);
                Log.d("TAG", myFormValue);
                JSONObject myformValueJson = new JSONObject(myFormValue);
                Log.d("TAG", myformValueJson.toString());
                for (int i = 0; i < myformJson.length(); i++) {
                    JSONObject field = myformJson.getJSONObject(i);
                    String value = "";
                    // A field with no saved key keeps the empty string, so it shows blank rather
                    // than its add-mode default: a photo field gets no placeholder name and a
                    // select stays on its placeholder.
                    try {
                        value = myformValueJson.getString(field.getString("name"));
                    } catch (JSONException e) {
                    }
                    createField(rootLayout, field, value);
                }
            } catch(JSONException e) {
                e.printStackTrace();
            }
        }
        else {
            try {
                JSONArray myform_json = new JSONArray(json_string);
                for (int i = 0; i < myform_json.length(); i++) {
                    JSONObject field = myform_json.getJSONObject(i);
                    // Null tells createField that no value exists, so photo fields show their
                    // placeholder name.
                    createField(rootLayout, field, null);
                }
            } catch(JSONException e) {
                e.printStackTrace();
            }
        }
        // Added after all fields, so the button sits at the end of the column.
        Button submitButton = new Button(this);
        submitButton.setText("Сохранить");
        submitButton.setOnClickListener(v -> readFormValues());
        rootLayout.addView(submitButton);
        setContentView(scrollView);
        // 24 dp converted to pixels: at density 2.75 this is 66 px.
        int topMarginInPx = (int)(24 * getResources().getDisplayMetrics().density);
        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
        params.topMargin = topMarginInPx;
        scrollView.setLayoutParams(params);
    }

    /**
     * Adds the views for one field to layout and registers its input view; value is the saved
     * text, or null in add mode. A missing name, caption or type throws JSONException, which ends
     * the loop in onCreate and leaves the later fields unbuilt.
     */
    private void createField(LinearLayout layout, JSONObject field, String value) throws JSONException {
        String name = field.getString("name");
        String label = field.getString("caption");
        String type = field.getString("type");
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width 0 with weight 1 gives the text view whatever row width the wrap-content buttons
        // leave; these params are made anew on each call, so no two fields share them.
        LinearLayout.LayoutParams editWeightParams = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1.0f); // weight 1 = растягивается
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.CENTER_VERTICAL; // Центрируем по вертикали

        // Сохраняем тип поля для последующего считывания
        fieldTypes.put(name, type);

        // Создаем подпись
        if(!"boolean".equals(type) && !"label".equals(type)) {
            TextView labelView = new TextView(this);
            labelView.setText(label);
            labelView.setPadding(0, 16, 0, 4);
            layout.addView(labelView);
        }

        switch (type) {
            // A bold header on a fixed magenta background; it has no input and is not put into
            // formViews.
            case "label":
                TextView labelView = new TextView(this);
                labelView.setText(label);
                labelView.setBackgroundColor(0xFFFF00FF);
                labelView.setTypeface(labelView.getTypeface(), Typeface.BOLD);
                labelView.setPadding(labelView.getPaddingLeft(), 30, labelView.getPaddingRight(), 30);
                layout.addView(labelView);
                break;
            case "string":
                EditText stringInput = new EditText(this);
                stringInput.setInputType(InputType.TYPE_CLASS_TEXT);
                if(value != null){
                    stringInput.setText(value);
                }
                layout.addView(stringInput);
                formViews.put(name, stringInput);
                break;

            case "number":
                EditText numberInput = new EditText(this);
                numberInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                if(value != null){
                    numberInput.setText(value);
                }
                layout.addView(numberInput);
                formViews.put(name, numberInput);
                break;

            case "boolean":
                CheckBox checkBox = new CheckBox(this);
                checkBox.setText(label);
                // Only the exact text "true", which is what the save writes for a checked box,
                // checks it.
                if(value != null && value.equals("true")){
                    checkBox.setChecked(true);
                }
                layout.addView(checkBox);
                formViews.put(name, checkBox);
                break;

            // The saved value of a photo field is the file name shown here, not a path; the camera
            // button hands over this view, while the gallery button passes only the field name,
            // which is looked up again in formViews on return.
            case "photo":
                LinearLayout rowContainerPhoto = new LinearLayout(this);
                rowContainerPhoto.setOrientation(LinearLayout.HORIZONTAL);
                rowContainerPhoto.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                TextView photoName = new TextView(this);
                if(value != null){
                    photoName.setText(value);
                }
                else {
                    // Add-mode placeholder; it is also what gets saved if no photo is taken or
                    // picked.
                    photoName.setText("Имя файла");
                }
                photoName.setLayoutParams(editWeightParams);
                ImageButton btnSetPhotoFromCamera = new ImageButton(this);
                btnSetPhotoFromCamera.setImageResource(android.R.drawable.ic_menu_camera);
                btnSetPhotoFromCamera.setLayoutParams(buttonParams);
                ImageButton btnSetPhotoFromGallery = new ImageButton(this);
                btnSetPhotoFromGallery.setImageResource(android.R.drawable.ic_menu_gallery);
                btnSetPhotoFromGallery.setLayoutParams(buttonParams);
                btnSetPhotoFromCamera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Request code 0 marks a camera result. The name is set when the camera
                        // starts; onActivityResult puts the earlier one back if none was written.
                        final int REQUEST_CODE_PHOTO = 0;
                        // Обработчик нажатия на камеру
                        getPhotoFromCamera(REQUEST_CODE_PHOTO, photoName);
                    }
                });
                btnSetPhotoFromGallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final int REQUEST_CODE_PHOTO = 1;
                        // Обработчик нажатия на галерею
                        getPhotoFromFile(REQUEST_CODE_PHOTO, name);
                    }
                });
                rowContainerPhoto.addView(photoName);
                rowContainerPhoto.addView(btnSetPhotoFromCamera);
                rowContainerPhoto.addView(btnSetPhotoFromGallery);

                layout.addView(rowContainerPhoto);
                formViews.put(name, photoName);
                break;

            // Free text with suggestions; the saved value is whatever text is in the box, picked
            // or typed.
            case "meter":
                AutoCompleteTextView autoCompleteMeter = new AutoCompleteTextView(this);
                autoCompleteMeter.setHint("Введите счетчик...");
                autoCompleteMeter.setInputType(InputType.TYPE_CLASS_TEXT);
                autoCompleteMeter.setLayoutParams(rowParams);

                ArrayList<String> dynamicList = new ArrayList<>();
                // One suggestion per meterbase row, column 3 then column 1 joined by "--": values
                // 12 and 345 give "12--345".
                Cursor c2 = database.rawQuery("SELECT * FROM meterbase", null);
                if (c2.moveToFirst()) {
                    do {
                        String nomer_uo = c2.getString(3);
                        String nomer_podst = c2.getString(1);
                        dynamicList.add(nomer_uo + "--" + nomer_podst);
                    } while (c2.moveToNext());
                }
                c2.close();

                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, dynamicList);
                autoCompleteMeter.setAdapter(adapter);
                autoCompleteMeter.setThreshold(1); // Начинать показывать подсказки после 1 символа
                // Only shows a toast; the widget itself puts the chosen item into the text.
                autoCompleteMeter.setOnItemClickListener((parent, view, position, id) -> {
                    String selected = (String) parent.getItemAtPosition(position);
                    Toast.makeText(this, "Выбрано: " + selected, Toast.LENGTH_SHORT).show();
                });
                if(value != null) {
                    autoCompleteMeter.setText(value);
                }
                layout.addView(autoCompleteMeter);
                formViews.put(name, autoCompleteMeter);
                break;

            // The date can be typed or chosen with the calendar button; either way its text is
            // saved as it stands.
            case "date":
                LinearLayout rowContainerDate = new LinearLayout(this);
                rowContainerDate.setOrientation(LinearLayout.HORIZONTAL);
                rowContainerDate.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                EditText editTextDate = new EditText(this);
                editTextDate.setLayoutParams(editWeightParams);
                ImageButton btnCalendar = new ImageButton(this);
                btnCalendar.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                btnCalendar.setImageResource(android.R.drawable.ic_menu_my_calendar);
                btnCalendar.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                btnCalendar.setLayoutParams(buttonParams);
                editTextDate.setHint("Выберите дату");
                btnCalendar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Обработчик нажатия
                        showDatePicker(editTextDate);
                    }
                });
                rowContainerDate.addView(editTextDate);
                rowContainerDate.addView(btnCalendar);

                layout.addView(rowContainerDate);
                if(value != null){
                    editTextDate.setText(value);
                }
                formViews.put(name, editTextDate);
                break;

            // Position 0 is a placeholder, so option j sits at position j + 1.
            case "select":
                Spinner spinner = new Spinner(this);
                JSONArray options = field.getJSONArray("options");
                List<String> spinnerOptions = new ArrayList<>();
                spinnerOptions.add("----");
                for (int j = 0; j < options.length(); j++) {
                    spinnerOptions.add(options.getString(j));
                }
                ArrayAdapter<String> adapterMeter = new ArrayAdapter<>(this,
                        android.R.layout.simple_spinner_item, spinnerOptions);
                adapterMeter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapterMeter);
                // A value that matches no option, the empty one included, leaves the placeholder
                // selected.
                if(value != null){
                    for(int j = 0; j < options.length(); j++){
                        if(options.get(j).equals(value)){
                            spinner.setSelection(j + 1);
                            break;
                        }
                    }
                }
                layout.addView(spinner);
                formViews.put(name, spinner);
                break;
        }
    }

    /**
     * Opens on today's date, not on the field's current text, and writes day.month.year with a
     * two-digit day and month. Calendar months start at 0, so day 5 with month index 2 gives
     * "05.03." followed by the year.
     */
    private void showDatePicker(EditText editText) {
        final Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (view, year, month, dayOfMonth) -> {
                    String date = String.format(Locale.getDefault(), "%02d.%02d.%d",
                            dayOfMonth, month + 1, year);
                    editText.setText(date);
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Collects one string per registered field into a JSON object keyed by field name, stores it
     * with point_id in myforms_order, and closes the activity with RESULT_OK and the extra result
     * "ok". Keys go in by HashMap iteration order, which need not match the form's order.
     */
    private void readFormValues() {
        StringBuilder result = new StringBuilder();
        JSONObject formDataJson = new JSONObject();
        try {
            for (Map.Entry<String, View> entry : formViews.entrySet()) {
                String name = entry.getKey();
                View view = entry.getValue();
                String type = fieldTypes.get(name);
                String value = "";
                switch (type) {
                    case "string":
                    case "number":
                    case "date":
                    case "meter":
                        // AutoCompleteTextView is an EditText, so meter fields share this cast.
                        value = ((EditText) view).getText().toString();
                        break;
                    case "boolean":
                        value = String.valueOf(((CheckBox) view).isChecked());
                        break;
                    case "photo":
                        value = ((TextView) view).getText().toString();
                        break;
                    case "select":
                        // getSelectedItem gives the shown text, so "----" is saved when nothing
                        // was chosen.
                        value = ((Spinner) view).getSelectedItem().toString();
                        break;
                    default:
                        break;
                }
                result.append(name).append(": ").append(value).append("\n");
                formDataJson.put(name, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("TAG", formDataJson.toString());
        ContentValues newRow = new ContentValues();
        newRow.put("myform_values", formDataJson.toString());
        newRow.put("point_id", point_id);
        // A new row gets a fresh random guid and the form id; an update keeps both and replaces
        // only the values and point_id.
        if(action.equals("add")) {
            newRow.put("guid", UUID.randomUUID().toString());
            newRow.put("myform_id", myform_id);
            database.insert("myforms_order", null, newRow);
        }
        else {
            database.update("myforms_order", newRow,
                    "guid = ?", new String[]{myformorder_id});
        }
        Toast.makeText(this, "Форма сохранена!", Toast.LENGTH_LONG).show();
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", "ok");
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    // Обработчик файла, выбранного из галереи
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // A capture that wrote no picture gives the field its earlier name back.
        if (requestCode == 0 && cameraFile != null && cameraFile.length() == 0) {
            cameraView.setText(cameraPreviousName);
        }
        // A cancelled pick changes nothing.
        if (resultCode == Activity.RESULT_OK && resultData != null) {
            // Request code 1 is a gallery pick and 0 the camera, whose name was already written
            // when it started.
            switch (requestCode) {
                case 1:
                    Uri uri = resultData.getData();
                    // The picked image is copied, not referenced, so the name that gets saved
                    // refers to a file in the Pictures/chgm folder.
                    String new_path = FileHelper.getRealPathFromURI(getBaseContext(), uri);
                    File src = new File(new_path);
                    File dst;
                    // Created on first use; the camera writes into the same folder.
                    File tempDirHome = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/chgm");
                    if (!tempDirHome.exists()) {
                        tempDirHome.mkdir();
                    }
                    // Named from point_id and the current time in milliseconds: point 17 gives
                    // 17_<millis>.jpg, so picks made at different times for one point get
                    // different names.
                    dst = new File(tempDirHome.getAbsolutePath(), String.valueOf(point_id) + "_" + new Date().getTime() + ".jpg");
                    try {
                        copyfile(src, dst);
                    } catch (IOException e) {
                        // On failure a log line is written and the field keeps its name.
                        Log.d("TAG", "ошибка копирования файла" + e.getMessage());
                        break;
                    }
                    // Only the field recorded in galleryFieldName by getPhotoFromFile gets the new
                    // name.
                    for (Map.Entry<String, View> entry : formViews.entrySet()) {
                        String name = entry.getKey();
                        View view = entry.getValue();
                        if (name.equals(galleryFieldName)) {
                            ((TextView) view).setText(dst.getName());
                        }
                    }
                    break;
                // Nothing more for the camera: the file name was set at launch and put back above
                // if no picture was written.
                case 0:
                    break;
                default:
            }
        }
    }

    /**
     * Points the camera at a new file in Pictures/chgm through the FileProvider authority made of
     * the package name plus ".fileprovider", granting read and write on that URI. It then records
     * the view, its old text and the file for onActivityResult, and shows the new name at once,
     * before any picture exists.
     */
    private void getPhotoFromCamera(int requestCode, TextView view) {
        File dst;
        File tempDirHome = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/chgm");
        if (!tempDirHome.exists()) {
            tempDirHome.mkdir();
        }
        dst = new File(tempDirHome.getAbsolutePath(), String.valueOf(point_id) + "_" + new Date().getTime() + ".jpg");
        Uri contentUri = FileProvider.getUriForFile(getBaseContext(), getApplicationContext().getPackageName()
                + ".fileprovider", dst);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        startActivityForResult(intent, requestCode);
        cameraView = view;
        cameraPreviousName = view.getText().toString();
        cameraFile = dst;
        view.setText(dst.getName());
    }

    /**
     * Records which field the result is for, then lets the user open any image document; the
     * result comes back under requestCode.
     */
    private void getPhotoFromFile(int requestCode, String name) {
        galleryFieldName = name;
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    /**
     * Copies src to dst in 1 KB chunks, replacing any existing dst; read returns -1 at the end,
     * which stops the loop, and both streams are closed even when a read or write throws.
     */
    public static void copyfile(File src, File dst) throws IOException {
        try (InputStream in = new FileInputStream(src)) {
            try (OutputStream out = new FileOutputStream(dst)) {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the connection opened in onCreate; nothing may use database after this.
        database.close();
    }
}
