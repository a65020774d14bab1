/*
 * Shows one point (an address, contact, sum and its meters) from the local SQLite database, lets
 * the worker edit it, prints documents on a paired Bluetooth printer and uploads the result.
 * onCreate loads the point, its meters and form orders, then wires every view. Simple edits write
 * their own column at once, while passport, email and print choices go into the shared data JSON,
 * which is saved whole into the point's data column. Every child activity uses request code 1000,
 * and onActivityResult reloads meters and form orders whenever one returns. Send posts a JSON
 * payload through UpdatePoint, which marks the point sent and finishes on success.
 */
package citymaster.online.checkinggasmeters;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the loaded point, its meters, form orders, parsed data JSON and the open database as
 * fields shared by UI callbacks and print threads; they are set in onCreate, so every callback
 * assumes onCreate has already run.
 */
public class PointInfoActivity extends AppCompatActivity {

    /**
     * Sets a ListView's height to the sum of its row heights, so every row is visible at once.
     * Each row is built through the adapter and measured, and dividers are counted only between
     * rows. For three rows of 48 px with a 2 px divider: 3×48 + 2×2 = 148 px. The height is fixed
     * at the moment of the call and does not follow later data changes, so it is called again
     * after every reload.
     */
    public static void justifyListViewHeightBasedOnChildren (ListView listView) {

        ListAdapter adapter = listView.getAdapter();

        // A list with no adapter keeps its current layout height.
        if (adapter == null) {
            return;
        }
        ViewGroup vg = listView;
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as the convertView makes the adapter create a fresh row each time, so
            // no recycled view with old content is measured.
            View listItem = adapter.getView(i, null, vg);
            // A measure spec of 0 is UNSPECIFIED with size 0, so each row reports the height it
            // wants without a width limit.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams par = listView.getLayoutParams();
        // Math.max keeps the divider count at zero for an empty adapter, giving a height of 0
        // instead of a negative value.
        par.height = totalHeight + (listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1));
        listView.setLayoutParams(par);
        listView.requestLayout();

    }

    /**
     * Loads a photo from the chgm folder under the public Pictures directory and returns it
     * re-encoded as JPEG at quality 50, in Base64 with the DEFAULT flag, which inserts line
     * breaks. It returns null for an empty name, a missing file or a zero-length file. The send
     * handler puts that null straight into a JSONObject, where org.json removes the key instead of
     * storing a null. Each call decodes the full bitmap into memory.
     */
    public String fileToBase64(String filename)
    {
        File imagePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/chgm", filename);

        // The empty-name test matters: new File(dir, "") names the chgm folder itself, which can
        // exist and report a non-zero length.
        if (!filename.equals("") && imagePath.exists() && imagePath.length() > 0){
            Bitmap bm = BitmapFactory.decodeFile(imagePath.getPath());
            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
            // Re-compression at quality 50 only affects the returned text; the file on disk is
            // left unchanged.
            bm.compress(Bitmap.CompressFormat.JPEG, 50, bOut);
            String base64Image = Base64.encodeToString(bOut.toByteArray(), Base64.DEFAULT);
            return base64Image;
        }else {
            return null;
        }
    }

    /**
     * Reloads the meters field from the meter table for the current point, so point must already
     * be set. It clears and refills the same list object that was handed to the MeterAdapter in
     * onCreate, and onActivityResult then only calls notifyDataSetChanged. Column indices follow
     * the meter table order that the send handler spells out: 0 guId, 2 verificationDate, 3
     * meterType, 16 Conclusion, 11 PhotoPath, 6 Number, 30 readings, 31 period.
     */
    public void parseMeters(){
        meters.clear();
        Cursor cMeters = database.rawQuery("SELECT * FROM meter WHERE pointId="+String.valueOf(point.id), null);
        if (cMeters.moveToFirst())
        {
            do{
                // Conclusion is stored as an integer; only the value 1 becomes true, and any other
                // number gives false.
                meters.add(new Meter(cMeters.getString(0), cMeters.getString(2), cMeters.getString(3), cMeters.getInt(16) == 1 ? true: false, cMeters.getString(11), cMeters.getString(6), cMeters.getString(30), cMeters.getInt(31)));
            }while(cMeters.moveToNext());
        }
        cMeters.close();

    }

    /**
     * The meter list behind lvMeter; parseMeters refills it in place.
     */
    public ArrayList<Meter> meters = new ArrayList<>();
    MeterAdapter meterAdapter;
    Button addForm;
    ListView lvMeter, lvMyForm;
    /**
     * Form orders of this point behind lvMyForm; onActivityResult clears and refills it in place,
     * then notifies adapterMyForm.
     */
    public ArrayList<MyFormOrder> itemList = new ArrayList();
    public ArrayAdapter<MyFormOrder> adapterMyForm;
    /**
     * Created by UpdatePoint.onPreExecute and dismissed in onPostExecute only when the upload
     * returned a result.
     */
    ProgressDialog pd;
    /**
     * The point row loaded in onCreate; edit dialogs change its fields and write the same change
     * to the database right away.
     */
    Point point;
    /**
     * Parsed from point.data. The passport, email and print dialogs add keys to it and store its
     * whole text back into the data column, so a key set by one dialog survives the saves of the
     * others. It is null when point.data is not valid JSON.
     */
    JSONObject data;
    SQLiteDatabase database;
    /**
     * username is column 4 of settings row 1; pasport is the display string built from the four
     * passport parts, or "---" when a part is missing; email is "---" when absent.
     */
    String username, pasport, email;
    EditText eComment;

    /**
     * The separate passport parts prefill the passport dialog; they start empty, so the dialog
     * shows blanks for parts that data lacks.
     */
    String pasport_number="", pasport_series="", pasport_issued="", pasport_year="";
    Menu menu;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar
        getMenuInflater().inflate(R.menu.point_menu, menu);
        this.menu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // PhotoActivity gets the point id. Like every child activity here it uses request code
        // 1000, and onActivityResult checks neither the code nor the result, so closing it always
        // reloads meters and forms.
        if (item.getItemId() == R.id.miOpenFotoActivity) {
            Intent intentOrder = new Intent(getBaseContext(), PhotoActivity.class);
            intentOrder.putExtra("id",point.id);
            startActivityForResult(intentOrder, 1000);
            return true;
        }else if(item.getItemId() == R.id.miPrintedForms){
            // The printed-form list is read fresh on each tap, so rows added to printedforms
            // appear without restarting the activity.
            List<ItemModel> printedForms = new ArrayList<>();
            Cursor cPrintedForm = database.rawQuery("SELECT id,name FROM printedforms", null);
            if(cPrintedForm.moveToFirst()){
                do{
                    printedForms.add(new ItemModel(cPrintedForm.getInt(0), cPrintedForm.getString(1)));
                }while(cPrintedForm.moveToNext());
            }
            cPrintedForm.close();
            ArrayAdapter<ItemModel> adapterPrintedForms = new ArrayAdapter<ItemModel>(this, android.R.layout.simple_list_item_single_choice, printedForms);
            // Same one-element-array approach. It is created on every menu tap, so this dialog
            // always opens with the first printed form selected. With an empty printedforms table,
            // OK does nothing.
            int[] selectedPosition = {0};

            AlertDialog.Builder builderPrintedForms = new AlertDialog.Builder(this);
            builderPrintedForms.setTitle("Выберите печатную форму").setSingleChoiceItems(adapterPrintedForms, selectedPosition[0], new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    selectedPosition[0] = which;
                }
            }).setPositiveButton("ОК", new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (printedForms.isEmpty()) {
                        return;
                    }
                    // printedForm checks Bluetooth on this thread and then builds and prints the
                    // text on a new thread, so the dialog closes at once.
                    ItemModel selectedItem = printedForms.get(selectedPosition[0]);
                    int selectedId = selectedItem.getId();
                    printedForm(selectedId);
                }
            }).setNegativeButton("Отмена", null);
            AlertDialog dialogPrintedForms = builderPrintedForms.create();
            dialogPrintedForms.show();

            return true;
        }

        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_info);

        List<ItemModel> myformsItems = new ArrayList<>();
        // The database is opened before any query, and onCreate keeps a fixed order below: point
        // loaded, then parseMeters, then data parsed, because each later step reads what the
        // earlier one set.
        database = new DBHelper(this).getWritableDatabase();

        // Form definitions for the add-form dialog; each ItemModel pairs column 0 as the id with
        // column 1 as the label.
        Cursor cMyForms = database.rawQuery("SELECT * FROM myforms", null);
        if (cMyForms.moveToFirst())
        {
            do{
                myformsItems.add(new ItemModel(cMyForms.getInt(0), cMyForms.getString(1)));
            }while(cMyForms.moveToNext());
        }
        cMyForms.close();

        ArrayAdapter<ItemModel> adapter = new ArrayAdapter<ItemModel>(this, android.R.layout.simple_list_item_single_choice, myformsItems);
        // Created once per activity, so the add-form dialog reopens with the last chosen form
        // selected, while the printed-forms dialog resets on every tap. The one-element array lets
        // the anonymous listeners write to a captured local.
        int[] selectedPosition = {0};
        addForm = findViewById(R.id.bAddForm);
        addForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builderForm = new AlertDialog.Builder(PointInfoActivity.this);
                builderForm.setTitle("Выберите форму данных").setSingleChoiceItems(adapter, selectedPosition[0], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedPosition[0] = which;
                    }
                }).setPositiveButton("ОК", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ItemModel selectedItem = myformsItems.get(selectedPosition[0]);
                        int selectedId = selectedItem.getId();
                        // Starts MyFormActivity in add mode with the point and form ids;
                        // onActivityResult then reloads itemList from myforms_order.
                        Intent intentMyForm = new Intent(getBaseContext(), MyFormActivity.class);
                        intentMyForm.putExtra("point_id",point.id);
                        intentMyForm.putExtra("myform_id",selectedId);
                        intentMyForm.putExtra("action","add");
                        startActivityForResult(intentMyForm, 1000);
                    }
                }).setNegativeButton("Отмена", null);
                AlertDialog dialog = builderForm.create();
                dialog.show();
            }
        });

        Intent intent = getIntent();
        // A missing id extra gives 0, and that value is used in every query below.
        int id = intent.getIntExtra("id", 0);

        lvMyForm = findViewById(R.id.lvMyForm);

        // The left join keeps orders whose form definition is gone; for them the form name and id
        // come back NULL. Each MyFormOrder receives the order guid, form name and form id.
        Cursor cMyFormOrder = database.rawQuery("SELECT myforms_order.guid, myforms.name, myforms.id FROM myforms_order left join myforms on myforms_order.myform_id = myforms.id WHERE myforms_order.point_id = "+String.valueOf(id), null);
        if (cMyFormOrder.moveToFirst())
        {
            do{
                itemList.add(new MyFormOrder(cMyFormOrder.getString(0), cMyFormOrder.getString(1), cMyFormOrder.getInt(2)));
            }while(cMyFormOrder.moveToNext());
        }
        cMyFormOrder.close();
        adapterMyForm = new ArrayAdapter<MyFormOrder>(this, android.R.layout.simple_list_item_1, itemList);
        lvMyForm.setAdapter(adapterMyForm);
        // Opens an existing order in edit mode, passing the order guid as myformorder_id together
        // with the form id and point id.
        lvMyForm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intentMyForm = new Intent(getBaseContext(), MyFormActivity.class);
                MyFormOrder myform = adapterMyForm.getItem(i);
                intentMyForm.putExtra("action","edit");
                intentMyForm.putExtra("myformorder_id",myform.getId());
                intentMyForm.putExtra("myform_id", myform.getMyformId());
                intentMyForm.putExtra("point_id", point.id);
                startActivityForResult(intentMyForm, 1000);
            }
        });
        // Sized right after the rows are loaded, and again in onActivityResult after every child
        // activity returns.
        justifyListViewHeightBasedOnChildren(lvMyForm);

        // The loop keeps the last row read for this id.
        Cursor cPoint = database.rawQuery("SELECT * FROM point WHERE id ="+String.valueOf(id), null);
        if (cPoint.moveToFirst())
        {
            do{
                point = new Point(cPoint.getInt(0), cPoint.getString(1), cPoint.getDouble(2), cPoint.getDouble(3), cPoint.getString(4), cPoint.getInt(6), cPoint.getString(7), cPoint.getString(9), cPoint.getString(10), cPoint.getString(11), cPoint.getString(12), cPoint.getInt(13), cPoint.getString(14), cPoint.getInt(16), cPoint.getString(17), cPoint.getString(19), cPoint.getInt(18), cPoint.getString(20), cPoint.getString(21));
            }while(cPoint.moveToNext());
        }
        cPoint.close();

        // Only column 4 of settings row 1 is used: the worker name printed on acts and put into
        // templates as сотрудник.
        Cursor cSettings = database.rawQuery("SELECT * FROM settings WHERE id=1", null);
        if (cSettings.moveToFirst())
        {
            do{
                username = cSettings.getString(4);
            }while(cSettings.moveToNext());
        }
        cSettings.close();

        // Runs only after point is set, because its query uses point.id.
        parseMeters();
        // data
        try {
            // A NULL data column is treated as an empty object, so a point that never had data
            // starts with no passport or email keys.
            if(point.data == null)
                point.data = "{}";
            data = new JSONObject(point.data);
        } catch (JSONException e) {
            e.printStackTrace();
            data = null;
        }
        // getString throws when a key is absent, so the first missing key ends the block: parts
        // read before it keep their values and pasport becomes "---". With only pasport_number
        // stored, pasport_number is set, the other three stay "", and the label shows "---".
        try {
            pasport_number = data.getString("pasport_number");
            pasport_series = data.getString("pasport_series");
            pasport_issued = data.getString("pasport_issued");
            pasport_year = data.getString("pasport_year");
            pasport = data.getString("pasport_number") +"/"+ data.getString("pasport_series") + " выдан " + data.getString("pasport_issued") + " в " + data.getString("pasport_year") + " г.";
        } catch (JSONException e) {
            e.printStackTrace();
            pasport = "---";
        }
        try {
            // With no email key the label shows "---", and the email dialog later prefills that
            // same text.
            email = data.getString("email");
        } catch (JSONException e) {
            e.printStackTrace();
            email = "---";
        }

        ArrayAdapter<CharSequence> adapterStatus = ArrayAdapter.createFromResource(this, R.array.spinner_status, android.R.layout.simple_spinner_item);
        adapterStatus.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner spinnerStatus = (Spinner) findViewById(R.id.spinnerStatus);
        spinnerStatus.setAdapter(adapterStatus);

        // Only the stored status "skip" selects position 1; every other status, including
        // "completed", shows position 0. The send handler maps back by the selected item's text,
        // so for a saved skip to appear chosen again, position 1 of spinner_status has to be the
        // entry that handler reads as skip.
        if(point.status.equals("skip"))
            spinnerStatus.setSelection(1);
        else
            spinnerStatus.setSelection(0);

        eComment = (EditText)findViewById(R.id.eComment);
        // The comment typed here is saved only when Send is pressed, unlike the fields with
        // dialogs below, which save on OK.
        eComment.setText(point.comment);

        TextView tvPointId = (TextView) findViewById(R.id.tvPointId);
        tvPointId.setText(String.valueOf(id));

        TextView tvPointName = (TextView) findViewById(R.id.tvPointName);
        tvPointName.setText(point.name);

        TextView tvAddress = (TextView) findViewById(R.id.tvAddress);
        tvAddress.setText(point.street);
        // Address edits save immediately: OK updates point.street, the label and the street column
        // without waiting for Send. The dialog has no cancel button; dismissing it changes
        // nothing.
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                AlertDialog.Builder builder = new AlertDialog.Builder(PointInfoActivity.this);
                builder.setTitle("Изменить адрес");

                View customLayout = getLayoutInflater().inflate(R.layout.edit, null);
                EditText eEdit = (EditText) customLayout.findViewById(R.id.eEdit);
                eEdit.setText(point.street);

                builder.setView(customLayout);

                builder.setPositiveButton("OK", ((dialog, which) -> {
                    EditText editText = (EditText) customLayout.findViewById(R.id.eEdit);
                    point.street = editText.getText().toString();
                    tvAddress.setText(point.street);
                    ContentValues args = new ContentValues();
                    args.put("street", point.street);
                    // The point id is bound as a selection argument for the id = ? placeholder.
                    database.update("point", args, "id = ?", new String[] { String.valueOf(point.id) });
                }));

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        TextView tvPasport = (TextView) findViewById(R.id.tvPasport);
        tvPasport.setText(pasport);
        // The passport dialog writes the four parts into data and saves the whole data text rather
        // than single columns, so other keys held in data, such as email or the sealing choices,
        // are written back with it.
        tvPasport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                AlertDialog.Builder builder = new AlertDialog.Builder(PointInfoActivity.this);
                builder.setTitle("Изменить паспорт");

                View customLayout = getLayoutInflater().inflate(R.layout.pasport_edit, null);
                EditText eNumber = (EditText) customLayout.findViewById(R.id.ePasport_number);
                EditText eSeries = (EditText) customLayout.findViewById(R.id.ePasport_series);
                EditText eIssued = (EditText) customLayout.findViewById(R.id.ePasport_issued);
                EditText eYear = (EditText) customLayout.findViewById(R.id.ePasport_year);
                eNumber.setText(pasport_number);
                eSeries.setText(pasport_series);
                eIssued.setText(pasport_issued);
                eYear.setText(pasport_year);
                builder.setView(customLayout);

                builder.setPositiveButton("OK", ((dialog, which) -> {
                    try {
                        data.put("pasport_number", eNumber.getText().toString());
                        data.put("pasport_series", eSeries.getText().toString());
                        data.put("pasport_issued", eIssued.getText().toString());
                        data.put("pasport_year", eYear.getText().toString());
                    } catch (JSONException e) {
                        // put with a constant name and a string value does not throw, so this
                        // branch is not reached with these arguments.
                        throw new RuntimeException(e);
                    }
                    pasport_number = eNumber.getText().toString();
                    pasport_series = eSeries.getText().toString();
                    pasport_issued = eIssued.getText().toString();
                    pasport_year = eYear.getText().toString();
                    // The label is rebuilt in the same format as in onCreate, so after any OK the
                    // "---" text is replaced by the full form even when some parts were left
                    // empty.
                    pasport = eNumber.getText().toString() +"/"+ eSeries.getText().toString() + " выдан " + eIssued.getText().toString() + " в " + eYear.getText().toString()+" г.";
                    tvPasport.setText(pasport);
                    ContentValues args = new ContentValues();
                    args.put("data", data.toString());
                    database.update("point", args, "id = ?", new String[] { String.valueOf(point.id) });

                }));

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        TextView eEmail = (TextView) findViewById(R.id.tvEmail);
        eEmail.setText(email);
        // Email is saved like the passport: into data, then the whole data text into the point
        // row.
        eEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                AlertDialog.Builder builder = new AlertDialog.Builder(PointInfoActivity.this);
                builder.setTitle("Изменить Email");

                View customLayout = getLayoutInflater().inflate(R.layout.edit, null);
                EditText eEdit = (EditText) customLayout.findViewById(R.id.eEdit);
                eEdit.setText(email);
                builder.setView(customLayout);

                builder.setPositiveButton("OK", ((dialog, which) -> {
                    EditText editText = (EditText) customLayout.findViewById(R.id.eEdit);
                    email = editText.getText().toString();
                    eEmail.setText(email);
                    try {
                        data.put("email", email);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }

                    ContentValues args = new ContentValues();
                    args.put("data", data.toString());
                    database.update("point", args, "id = ?", new String[] { String.valueOf(point.id) });
                }));

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        TextView tvPointLK = (TextView) findViewById(R.id.tvPointLK);
        // A NULL account shows "---", while the edit dialog below prefills point.lk itself.
        if (point.lk == null)
            tvPointLK.setText("---");
        else
            tvPointLK.setText(point.lk);
        tvPointLK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                AlertDialog.Builder builder = new AlertDialog.Builder(PointInfoActivity.this);
                builder.setTitle("Изменить лицевой счет");

                View customLayout = getLayoutInflater().inflate(R.layout.edit, null);
                EditText eEdit = (EditText) customLayout.findViewById(R.id.eEdit);
                eEdit.setText(point.lk);
                builder.setView(customLayout);

                builder.setPositiveButton("OK", ((dialog, which) -> {
                    EditText editText = (EditText) customLayout.findViewById(R.id.eEdit);
                    // Saving an empty field stores an empty string, not NULL, so the label then
                    // shows blank instead of "---".
                    point.lk = editText.getText().toString();
                    tvPointLK.setText(point.lk);

                    ContentValues args = new ContentValues();
                    args.put("lk", point.lk);
                    database.update("point", args, "id = ?", new String[] { String.valueOf(point.id) });
                }));

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        TextView tvPointContact = (TextView) findViewById(R.id.tvPointContact5);
        tvPointContact.setText(point.contact_person);
        // Contact edits save immediately to contact_person; generateTemplates and the print acts
        // read point.contact_person, so later prints use the new name.
        tvPointContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                AlertDialog.Builder builder = new AlertDialog.Builder(PointInfoActivity.this);
                builder.setTitle("Изменить контакт");

                View customLayout = getLayoutInflater().inflate(R.layout.edit, null);
                EditText eEdit = (EditText) customLayout.findViewById(R.id.eEdit);
                eEdit.setText(point.contact_person);
                builder.setView(customLayout);

                builder.setPositiveButton("OK", ((dialog, which) -> {
                    EditText editText = (EditText) customLayout.findViewById(R.id.eEdit);
                    point.contact_person = editText.getText().toString();
                    tvPointContact.setText(point.contact_person);

                    ContentValues args = new ContentValues();
                    args.put("contact_person", point.contact_person);
                    database.update("point", args, "id = ?", new String[] { String.valueOf(point.id) });
                }));

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        TextView tvSumma = (TextView) findViewById(R.id.tvPointSumma);
        tvSumma.setText(String.valueOf(point.sum));

        tvSumma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                AlertDialog.Builder builder = new AlertDialog.Builder(PointInfoActivity.this);
                builder.setTitle("Изменить сумму");

                View customLayout = getLayoutInflater().inflate(R.layout.edit, null);
                EditText eEdit = (EditText) customLayout.findViewById(R.id.eEdit);

                eEdit.setText(String.valueOf(point.sum));
                builder.setView(customLayout);

                builder.setPositiveButton("OK", ((dialog, which) -> {
                    EditText editText = (EditText) customLayout.findViewById(R.id.eEdit);
                    // parseInt accepts only a whole number. Empty or non-numeric input saves
                    // nothing and shows a toast.
                    try {
                        point.sum = Integer.parseInt(editText.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(PointInfoActivity.this, "Введите сумму целым числом", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    tvSumma.setText(String.valueOf(point.sum));

                    ContentValues args = new ContentValues();
                    args.put("sum", point.sum);
                    database.update("point", args, "id = ?", new String[] { String.valueOf(point.id) });
                }));

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        TextView tvPointPhone = (TextView) findViewById(R.id.tvPointPhone);
        tvPointPhone.setText(point.phone);

        TextView tvTimeInterval = (TextView) findViewById(R.id.tvTimeInterval);
        tvTimeInterval.setText(point.job_time);

        // Declared as a TextView, but its text is saved on Send as contact_person_new.
        TextView eNewContact = (TextView) findViewById(R.id.eNewContact);
        eNewContact.setText(point.new_contact);

        ImageButton ibNavigate = (ImageButton) findViewById(R.id.ibNavigate);
        ibNavigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // Opens any app that handles geo: URIs at the point's coordinates with the street
                // as search text; for LT 55.75 and LN 37.62 the URI is "geo:55.75,37.62?q="
                // followed by the street as stored.
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("geo:" + String.valueOf(point.LT) + "," + String.valueOf(point.LN) + "?q=" + point.street));
                startActivity(intent);
            }
        });

        lvMeter = findViewById(R.id.lvMeter);
        meterAdapter = new MeterAdapter(this, meters);
        lvMeter.setAdapter(meterAdapter);
        // Opens MeterInfoActivity in edit mode for the tapped meter by its guId; the list reloads
        // in onActivityResult when it returns.
        lvMeter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intentMeter = new Intent(getBaseContext(), MeterInfoActivity.class);
                Meter m = meterAdapter.getMeter(i);
                intentMeter.putExtra("action","edit");
                intentMeter.putExtra("meterId",m.guId);
                intentMeter.putExtra("pointId", point.id);
                startActivityForResult(intentMeter, 1000);
            }
        });
        justifyListViewHeightBasedOnChildren(lvMeter);

        ImageButton ibCall = (ImageButton) findViewById(R.id.ibCall);
        ibCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:"+point.phone));
                startActivity(intent);
            }
        });

        Button bAddMeter = (Button) findViewById(R.id.bAddMeter);
        bAddMeter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // Add mode gets only the point id; any meter row then stored for this point is
                // picked up by parseMeters in onActivityResult.
                Intent intentMeter = new Intent(getBaseContext(), MeterInfoActivity.class);
                intentMeter.putExtra("action","add");
                intentMeter.putExtra("pointId", point.id);
                startActivityForResult(intentMeter, 1000);
            }
        });

        Button bSendAndSave = (Button) findViewById(R.id.bSendAndSave);
        bSendAndSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // Status comes from the spinner's text: the entry "Отмена" means skip, any other
                // entry means completed. It is written locally before the upload starts, so it
                // stays saved even if the upload fails.
                String status;
                if(spinnerStatus.getSelectedItem().toString().equals("Отмена"))
                    status = "skip";
                else
                    status = "completed";
                ContentValues args = new ContentValues();
                args.put("status", status);
                args.put("comment", eComment.getText().toString());
                args.put("contact_person_new", eNewContact.getText().toString());
                // Comment and new contact are saved here too; the sended column changes only when
                // the server answers.
                database.update("point", args, "id = ?", new String[] { String.valueOf(point.id) });
                // This local data hides the field of the same name: the payload is a fresh object,
                // so the passport, email and print choices kept in the field's JSON are not part
                // of it.
                JSONObject data = new JSONObject();
                JSONArray jMeters = new JSONArray();
                JSONArray jPhotos = new JSONArray();
                // Every meter column is read by index; the keys below spell out the meter table's
                // column order from 0 to 31.
                Cursor cMeters = database.rawQuery("SELECT * FROM meter WHERE pointId="+String.valueOf(point.id), null);
                if (cMeters.moveToFirst())
                {
                    do{
                        JSONObject jMeter = new JSONObject();

                        try {
                            jMeter.put("guId", cMeters.getString(0));
                            jMeter.put("pointId", cMeters.getInt(1));
                            jMeter.put("verificationDate", cMeters.getString(2));
                            jMeter.put("meterType", cMeters.getString(3));
                            jMeter.put("meterYear", cMeters.getInt(4));
                            jMeter.put("RegNumber", cMeters.getString(5));
                            jMeter.put("Number", cMeters.getString(6));
                            jMeter.put("Temp", cMeters.getString(7));
                            jMeter.put("Appearance", cMeters.getInt(8));
                            jMeter.put("Tightness", cMeters.getInt(9));
                            jMeter.put("Testing", cMeters.getInt(10));
                            jMeter.put("PhotoPath", cMeters.getString(11));
                            jMeter.put("GasConsumption", cMeters.getDouble(12));
                            jMeter.put("GasVolumeMeter", cMeters.getDouble(13));
                            jMeter.put("GasVolumeInstallation", cMeters.getDouble(14));
                            jMeter.put("RelativeError", cMeters.getDouble(15));
                            jMeter.put("Conclusion", cMeters.getInt(16));
                            jMeter.put("Filial", cMeters.getString(17));
                            jMeter.put("SealNumber", cMeters.getString(18));
                            jMeter.put("ActNumber", cMeters.getString(19));
                            jMeter.put("MeterBaseID", cMeters.getInt(20));
                            jMeter.put("Gazprom", cMeters.getInt(21));
                            jMeter.put("seal_remove", cMeters.getString(22));
                            jMeter.put("seal_remove_path", cMeters.getString(23));
                            jMeter.put("seal_stickers_remove", cMeters.getString(24));
                            jMeter.put("seal_stickers_remove_path", cMeters.getString(25));
                            jMeter.put("seal_set", cMeters.getString(26));
                            jMeter.put("seal_set_path", cMeters.getString(27));
                            jMeter.put("seal_stickers_set", cMeters.getString(28));
                            jMeter.put("seal_stickers_set_path", cMeters.getString(29));
                            jMeter.put("readings", cMeters.getString(30));
                            jMeter.put("period", cMeters.getInt(31));
                            // Five photo columns become Base64 fields. When fileToBase64 returns
                            // null, put removes the key, so a meter without a given photo simply
                            // lacks that field.
                            jMeter.put("fotobase64", fileToBase64(cMeters.getString(11)));
                            jMeter.put("seal_remove_base64", fileToBase64(cMeters.getString(23)));
                            jMeter.put("seal_sticker_remove_base64", fileToBase64(cMeters.getString(25)));
                            jMeter.put("seal_set_base64", fileToBase64(cMeters.getString(27)));
                            jMeter.put("seal_sticker_set_base64", fileToBase64(cMeters.getString(29)));
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }

                        jMeters.put(jMeter);
                    }while(cMeters.moveToNext());
                }
                cMeters.close();

                // Each photos row of the point becomes one commonphotos entry through
                // Photo.photoToJSON.
                Cursor p = database.rawQuery("SELECT photos.* FROM photos WHERE photos.point_id = "+String.valueOf(point.id), null);
                if (p.moveToFirst())
                {
                    do{
                        Photo photo = new Photo(p);
                        jPhotos.put(photo.photoToJSON());
                    }while(p.moveToNext());
                }
                p.close();

                JSONArray jMyForms = new JSONArray();
                JSONArray jMyFormFiles = new JSONArray();
                // Each form order is sent with its stored values parsed back into a JSON object
                // rather than as a string.
                Cursor cMyFormOrder = database.rawQuery("SELECT guid,myform_id,myform_values FROM myforms_order WHERE point_id="+String.valueOf(point.id), null);
                if (cMyFormOrder.moveToFirst())
                {
                    do{
                        JSONObject jMyForm = new JSONObject();
                        try{
                            jMyForm.put("guid",cMyFormOrder.getString(0));
                            jMyForm.put("myform_id",cMyFormOrder.getString(1));
                            JSONObject formValues = new JSONObject(cMyFormOrder.getString(2));
                            jMyForm.put("myform_values",formValues);
                            // Parsing foto
                            Iterator<String> keys = formValues.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                String fileName = formValues.get(key).toString();
                                // Any value whose text contains ".jpg" anywhere is treated as a
                                // photo file and sent alongside as Base64 under its field name.
                                // For values {"photo":"a.jpg","note":"ok"}, one myformfiles entry
                                // is added with field_name "photo"; if a.jpg does not exist, that
                                // entry has no base64 key.
                                if(fileName.contains(".jpg")){
                                    JSONObject jMyFormFile = new JSONObject();
                                    jMyFormFile.put("field_name", key);
                                    jMyFormFile.put("file_name", fileName);
                                    jMyFormFile.put("base64", fileToBase64(fileName));
                                    jMyFormFiles.put(jMyFormFile);
                                }
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        jMyForms.put(jMyForm);
                    }while(cMyFormOrder.moveToNext());
                }
                cMyFormOrder.close();

                // Top-level payload: the edited point fields plus meters, common photos, form
                // orders and form files.
                try {
                    data.put("comment", eComment.getText().toString());
                    data.put("contact_person", point.contact_person);
                    data.put("street", point.street);
                    data.put("lk", point.lk);
                    data.put("meters", jMeters);
                    data.put("commonphotos", jPhotos);
                    data.put("myforms", jMyForms);
                    data.put("myformfiles", jMyFormFiles);
                    Log.d("TAG", jPhotos.toString());
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                // The request path carries the point id and the chosen status; the JSON text goes
                // in the body.
                String url = "https://app.company.example/api/status/1/"+String.valueOf(point.id)+"/"+status+"/1";
                // THREAD_POOL_EXECUTOR runs the upload in parallel with other AsyncTasks instead
                // of queuing it on the default serial executor; each press of Send starts another
                // upload.
                new UpdatePoint().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, data.toString());
            }
        });

    }

    /**
     * Runs when any child activity started with request code 1000 returns, whether it saved or was
     * cancelled, and reloads meters and form orders from the database. Both lists are refilled in
     * place and their adapters notified, then both ListViews are resized, because their fixed
     * heights would still match the old row counts.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        parseMeters();
        meterAdapter.notifyDataSetChanged();
        itemList.clear();
        // The same query as in onCreate, but keyed by point.id instead of the intent extra.
        Cursor cMyFormOrder = database.rawQuery("SELECT myforms_order.guid, myforms.name, myforms.id FROM myforms_order left join myforms on myforms_order.myform_id = myforms.id WHERE myforms_order.point_id = "+String.valueOf(point.id), null);
        if (cMyFormOrder.moveToFirst())
        {
            do{
                itemList.add(new MyFormOrder(cMyFormOrder.getString(0), cMyFormOrder.getString(1), cMyFormOrder.getInt(2)));
            }while(cMyFormOrder.moveToNext());
        }
        cMyFormOrder.close();
        adapterMyForm.notifyDataSetChanged();
        justifyListViewHeightBasedOnChildren(lvMeter);
        justifyListViewHeightBasedOnChildren(lvMyForm);
    }

    /**
     * Fills a printed-form template from a map in six regex passes, each over the previous pass's
     * output, so text inserted early is scanned again by later passes. The order is: fallback
     * values, text before "--", text after "--", next check date, if-blocks, then {{key}} lookups.
     * Every replacement goes through Matcher.quoteReplacement so values containing $ or \ are
     * inserted literally instead of being read as group references. A null template or map returns
     * the template unchanged.
     */
    public static String replaceTemplates(String template, Map<String, String> values) {
        if (template == null || values == null) {
            return template;
        }

        // Обработка конструкций {%еслинет название_поля значение_по_умолчанию%}
        String regex = "\\{%еслинет\\s+([^\\s]+)\\s+([^\\s]+)%\\}";
        // Tokens cannot contain spaces. If the first key's value is non-empty it is used;
        // otherwise the second token is looked up as a key and, if absent, inserted as literal
        // text. With фио mapped to "", "{%еслинет фио абонент%}" gives "абонент" unless the map
        // has a key named абонент.
        Pattern patternIFNOT = Pattern.compile(regex);
        Matcher matcherIFNOT = patternIFNOT.matcher(template);
        StringBuffer sbIFNOT = new StringBuffer();
        while (matcherIFNOT.find()){
            String key1 = matcherIFNOT.group(1);
            String key2 = matcherIFNOT.group(2);
            // A missing key counts as empty. Values must not be null, since equals is called on
            // them; generateTemplates turns nulls into "" before calling.
            String replacement1 = values.getOrDefault(key1, "");
            String replacement2 = values.getOrDefault(key2, key2);
            if(!replacement1.equals("")){
                matcherIFNOT.appendReplacement(sbIFNOT, Matcher.quoteReplacement(replacement1));
            }else{
                matcherIFNOT.appendReplacement(sbIFNOT, Matcher.quoteReplacement(replacement2));
            }
        }
        matcherIFNOT.appendTail(sbIFNOT);
        String template1 = sbIFNOT.toString();

        // Обработка конструкций {%получить_тип_счетчика название_поля%}
        Pattern patternMETERTYPE = Pattern.compile("\\{%получить_тип_счетчика[\\s\\t]+([\\p{L}\\d_]+)[\\s\\t]*\\%\\}");
        Matcher matcherMETERTYPE = patternMETERTYPE.matcher(template1);
        StringBuffer sbMETERTYPE = new StringBuffer();
        while (matcherMETERTYPE.find()){
            String key1 = matcherMETERTYPE.group(1);
            String replacement = values.getOrDefault(key1, "");
            // Keeps the text before the first "--": "TypeA--123" gives "TypeA", a value without
            // "--" is used whole, and a missing key gives "".
            String MeterType = replacement.split("--")[0];
            matcherMETERTYPE.appendReplacement(sbMETERTYPE, Matcher.quoteReplacement(MeterType));
        }
        matcherMETERTYPE.appendTail(sbMETERTYPE);
        String template2 = sbMETERTYPE.toString();

        // Обработка конструкций {%получить_фиф_счетчика название_поля%}
        Pattern patternFIF = Pattern.compile("\\{%получить_фиф_счетчика[\\s\\t]+([\\p{L}\\d_]+)[\\s\\t]*\\%\\}");
        Matcher matcherFIF = patternFIF.matcher(template2);
        StringBuffer sbFIF = new StringBuffer();
        while (matcherFIF.find()){
            String key1 = matcherFIF.group(1);
            String replacement = values.getOrDefault(key1, "");
            String fifNumber = "нет ФИФ";
            try{
                // Takes the part between the first and second "--": "TypeA--123--x" gives "123".
                // With no "--", index 1 is out of range, the exception is swallowed and the fixed
                // text "нет ФИФ" is inserted.
                fifNumber = replacement.split("--")[1];
            }catch (Exception e){
            }
            matcherFIF.appendReplacement(sbFIF, Matcher.quoteReplacement(fifNumber));
        }
        matcherFIF.appendTail(sbFIF);
        String template3 = sbFIF.toString();

        // Обработка конструкций {%дата_следующей_проверки название_поля период%}
        Pattern patternNEXTCHECK = Pattern.compile("\\{%дата_следующей_проверки[\\s\\t]+([^\\s]+)[\\s\\t]+([^\\s]+)%\\}");
        Matcher matcherNEXTCHECK = patternNEXTCHECK.matcher(template3);
        StringBuffer sbNEXTCHECK = new StringBuffer();
        while (matcherNEXTCHECK.find()){
            String key1 = matcherNEXTCHECK.group(1);
            String key2 = matcherNEXTCHECK.group(2);
            String replacement1 = values.getOrDefault(key1, "");
            // The second token is looked up as a key, not read as a number: in
            // "{%дата_следующей_проверки дата 8%}" the period is values.get("8"), and when that
            // key is absent the period is 10 years.
            String replacement2 = values.getOrDefault(key2, "10");
            String formattedPeriod = "ошибка";
            try {
                // Определение формата даты
                SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
                // Преобразование строки в объект Date
                Date date = formatter.parse(replacement1);
                // Добавление указанного количества лет к дате
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Adds the period in years, then subtracts one day, so a date on the 15th with
                // period 8 gives the 14th of the same month eight years later. An unparsable date
                // or non-numeric period leaves the text "ошибка".
                calendar.add(Calendar.YEAR, Integer.parseInt(replacement2));
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                // Получение новой даты после добавления лет
                Date Period = calendar.getTime();
                // Форматирование новой даты в формат dd.MM.yyyy
                formattedPeriod = formatter.format(Period);
            } catch (Exception e) {
            }
            matcherNEXTCHECK.appendReplacement(sbNEXTCHECK, Matcher.quoteReplacement(formattedPeriod));
        }
        matcherNEXTCHECK.appendTail(sbNEXTCHECK);
        String template4 = sbNEXTCHECK.toString();

        // Обрабатываем условные блоки {%если val 'текст_если_истина' 'текст_если_ложно'%}
        String regex1 = "\\{%если\\s+([\\p{L}\\d_]+)\\s+'(.*?)'\\s+'(.*?)'\\s*%\\}";
        // Both texts sit in single quotes and are matched lazily, so each ends at the first
        // closing quote that still lets the rest of the pattern match.
        Pattern patternIF = Pattern.compile(regex1);
        Matcher matcherIF = patternIF.matcher(template4);
        StringBuffer sbIF = new StringBuffer();
        // A value counts as true when it is present, non-empty and not "false" in any letter case,
        // so "0", "no" and "null" all pick the first text; "{%если пломба 'да' 'нет'%}" with
        // пломба = "false" gives "нет".
        while (matcherIF.find()){
            String variableName = matcherIF.group(1); // Имя переменной
            String textIfTrue = matcherIF.group(2);   // Текст для значения истина
            String textIfFalse = matcherIF.group(3);  // Текст для значения ложь

            // Проверяем значение переменной
            boolean isTrue = values.containsKey(variableName) && values.get(variableName) != null && !values.get(variableName).isEmpty() && !values.get(variableName).equalsIgnoreCase("false");

            // Выбираем текст для замены в зависимости от значения переменной
            String replacement = isTrue ? textIfTrue : textIfFalse;

            matcherIF.appendReplacement(sbIF, Matcher.quoteReplacement(replacement));
        }
        matcherIF.appendTail(sbIF);
        String template5 = sbIF.toString();

        // Регулярное выражение для поиска {{ключ}}
        Pattern pattern = Pattern.compile("\\{\\{\\s*([A-Za-z0-9_а-яА-ЯёЁ]+)\\s*\\}\\}");
        // Spaces inside the braces are allowed, so "{{ адрес }}" works; keys may use Latin or
        // Cyrillic letters, digits and underscore.
        Matcher matcher = pattern.matcher(template5);

        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String key = matcher.group(1);
            // An unknown key leaves the whole placeholder, braces included, in the output rather
            // than blanking it.
            String replacement = values.getOrDefault(key, matcher.group(0));
            matcher.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(sb);

        return sb.toString();
    }

    /**
     * Builds the text of one printed form: reads the template from printedforms.data, puts point
     * fields, worker name, passport, email and the current date and time into a map, overlays
     * every form-order value of the point and runs replaceTemplates. An unknown form id leaves the
     * template empty, so the result is "". It queries the database and is called from
     * printedForm's print thread.
     */
    public String generateTemplates(int printedFormId){
        String text = "";
        Cursor cPrintedForm = database.rawQuery("SELECT data FROM printedforms WHERE id="+String.valueOf(printedFormId), null);
        if(cPrintedForm.moveToFirst()){
            do{
                text = cPrintedForm.getString(0);
            }while(cPrintedForm.moveToNext());
        }
        cPrintedForm.close();

        String contact_person_shot = "--";
        // Short name is the first word plus initials of the second and third: "Surname Given
        // Middle" becomes "Surname G. M.". With fewer than three words, or a null name, which
        // String.valueOf turns into the single word "null", indexing fails, the exception is
        // swallowed and "--" stays.
        String[] words = String.valueOf(point.contact_person).split("\\s+");
        try {
            contact_person_shot = words[0] +" "+ words[1].charAt(0) +". "+ words[2].charAt(0) + ".";
        }catch (Exception e){
        }
        // Текущая дата
        Date now = new Date();
        // Формат даты
        SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        String formattedDate = formatter.format(now);
        // Формат времени
        SimpleDateFormat formatter1 = new SimpleDateFormat("HH 'ч' mm 'мин.'", Locale.getDefault());
        // Time prints as hours and minutes with quoted unit words between them, so 14:05 becomes
        // "14 ч 05 мин.".
        String formattedTime = formatter1.format(now);

        // Built-in keys are the Cyrillic names templates use, such as {{адрес}} or {{сумма}}.
        Map<String, String> values = new HashMap<>();
        values.put("ид_заявки", String.valueOf(point.id));
        values.put("адрес", point.street);
        values.put("фио", point.contact_person);
        values.put("фио_сокращенное", contact_person_shot);
        values.put("сотрудник", username);
        values.put("паспорт", pasport);
        values.put("лицевой_счет", point.lk);
        values.put("сумма", String.valueOf(point.sum));
        values.put("телефон", point.phone);
        values.put("почта", email);
        values.put("комментарий", point.comment);
        values.put("текущая_дата", formattedDate);
        values.put("текущее_время", formattedTime);
        // A point field that is null in the database prints as empty.
        values.replaceAll((key, value) -> value == null ? "" : value);

        // Values from every form order of the point are merged on top: a form field named like a
        // built-in key replaces it, and for a key found in several orders the last row read wins.
        // JSON null becomes the text "null" and nested objects their JSON text, so no map value is
        // null.
        Cursor cMyFormOrder = database.rawQuery("SELECT myform_values FROM myforms_order WHERE point_id="+String.valueOf(point.id), null);
        if (cMyFormOrder.moveToFirst())
        {
            do{
                String myFormValues = cMyFormOrder.getString(0);
                try {
                    // Преобразование JSON-строки в объект JSONObject
                    JSONObject formValues = new JSONObject(myFormValues);

                    Iterator<String> keys = formValues.keys();
                    while(keys.hasNext()) {
                        String key = keys.next();
                        Object value = formValues.get(key);
                        values.put(key, value.toString());
                    }
                } catch (JSONException e) {
                    // A form whose values are not valid JSON adds nothing after logging; the other
                    // orders still apply.
                    e.printStackTrace();
                }
            }while(cMyFormOrder.moveToNext());
        }
        cMyFormOrder.close();

        String result = replaceTemplates(text, values);
        Log.d("TAG", result);
        return result;
    }


    /**
     * Prints the chosen form on the first bonded device whose name contains one of two fixed
     * substrings; when several match, the order the bonded set is iterated in decides. With no
     * adapter or Bluetooth off, a toast says so; when no device matches, nothing happens.
     * Connecting, building the text and writing run on a new thread, so errors there are only
     * logged.
     */
    public void printedForm(int printedFormId) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            // When askedForConnectPermission returns true the method stops here, and the form has
            // to be chosen again to print.
            if (PrintActivity.askedForConnectPermission(this)) {
                return;
            }
            Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
            if (pairedDevices.size() > 0) {
                for (BluetoothDevice device : pairedDevices) {
                    Log.d("TAG", String.valueOf(device.getName()));
                    if (device.getName() != null && (device.getName().contains("E300") || device.getName().contains("POS"))) {
                        new Thread(() -> {
                            try {
                                UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
                                BluetoothSocket socket = device.createRfcommSocketToServiceRecord(uuid);
                                socket.connect();
                                OutputStream outputStream = socket.getOutputStream();
                                // Используем кодировку, поддерживающую кириллицу
                                Charset russianCharset = Charset.forName("windows-1251");

                                String text = generateTemplates(printedFormId);
                                // getBytes with a Charset puts the charset's replacement byte in
                                // place of any character windows-1251 cannot encode, so such
                                // characters do not stop the print.
                                outputStream.write(text.getBytes(russianCharset));
                                // Plain line feeds that advance the paper after the text.
                                byte[] cutCommand = "\n\n\n".getBytes(russianCharset);
                                outputStream.write(cutCommand);

                                outputStream.flush();
                                // The socket stays open for two seconds after flush before it is
                                // closed; the other print methods wait three or four seconds the
                                // same way.
                                Thread.sleep(2000);
                                socket.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }).start();
                        // break stops at the first matching device, so only one printer receives
                        // the job.
                        break;
                    }
                }
            }
        } else {
            Toast.makeText(getBaseContext(), "Bluetooth выключен!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Prints a completion act for the first meter of the meters list, which is read before the
     * Bluetooth check, so the point needs at least one meter. Device choice, permission check and
     * the print thread follow printedForm. The act is written piece by piece, with alignment bytes
     * switching between centered header and left-aligned body.
     */
    public void printActCompleted(String textToPrint) {
        Log.d("TAG", "1111");
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        Meter meter = meters.get(0);
        Log.d("TAG", "2222");
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            Log.d("TAG","333");
            if (PrintActivity.askedForConnectPermission(this)) {
                return;
            }
            Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
            if (pairedDevices.size() > 0) {
                for (BluetoothDevice device : pairedDevices) {
                    if (device.getName() != null && (device.getName().contains("E300") || device.getName().contains("POS"))) {
                        new Thread(() -> {
                            try {
                                //Параметры акта
                                String contact_person_shot = "--";
                                String[] words = String.valueOf(point.contact_person).split("\\s+");
                                try {
                                    contact_person_shot = words[0] +" "+ words[1].charAt(0) +". "+ words[2].charAt(0) + ".";
                                }catch (Exception e){
                                }
                                // Текущая дата
                                Date now = new Date();
                                // Формат даты
                                SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
                                // Форматирование текущей даты
                                String formattedDate = formatter.format(now);
                                // Добавление указанного количества лет к дате
                                Calendar calendar = Calendar.getInstance();
                                // The next verification date counts Period years from today, not
                                // from the meter's own date, minus one day: with Period 8,
                                // printing on the 10th gives the 9th of the same month eight years
                                // on.
                                calendar.add(Calendar.YEAR, meter.Period);
                                calendar.add(Calendar.DAY_OF_MONTH, -1);
                                // Получение новой даты после добавления лет
                                Date Period = calendar.getTime();
                                String formattedPeriod = formatter.format(Period);
                                // Печать
                                UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
                                BluetoothSocket socket = device.createRfcommSocketToServiceRecord(uuid);
                                socket.connect();
                                OutputStream outputStream = socket.getOutputStream();
                                // Используем кодировку, поддерживающую кириллицу
                                Charset russianCharset = Charset.forName("windows-1251");
                                String lk = "Лицевой счет: "+point.lk+"\n\n";
                                outputStream.write(lk.getBytes(russianCharset));

                                String header = "Общество с ограниченной ответственностью\n" +
                                        "«Центр поверки Пример»\n" +
                                        "(ООО «ЦПП»)\n" +
                                        "000000, г. Примерск, ул. Примерная, 1, офис 1,\n" +
                                        "помещ. 1 \n" +
                                        "тел.  (0000) 00-00-00\n" +
                                        "сайт: company.example; e-mail: info@company.example\n" +
                                        "ОКПО 00000000, ОГРН 0000000000000\n"+
                                        "ИНН/КПП 0000000000/000000000\n"+
                                        "Аттестат аккредитации № RA.RU.000000\n" +
                                        "условный шифр знака поверки «ААА»\n\n";
                                // Центрирование текста перед отправкой
                                byte[] centerAlign = new byte[] { 0x1B, 0x61, 0x01 };  // Выравнивание по центру
                                // Alignment is a printer mode: it stays in force for all following
                                // text until the left-alignment bytes are sent, so the header and
                                // both title lines print centered.
                                outputStream.write(centerAlign);
                                outputStream.write(header.getBytes(russianCharset));

                                Log.d("TAG","0000");

                                String zag = "Уведомление о проведении поверки средств\n измерений\n";
                                outputStream.write(zag.getBytes(russianCharset));
                                zag = "Акт выполненных работ №" + String.valueOf(point.id) + " от " + formattedDate + "\n по договору оферты №5/1201 от 12.01.2026\n\n";
                                outputStream.write(zag.getBytes(russianCharset));

                                // Выравниваем текст по левому краю перед отправкой
                                byte[] leftAlign = new byte[] { 0x1B, 0x61, 0x00 };  // Выравнивание по левому краю
                                outputStream.write(leftAlign);
                                String text = "Общество с ограниченной ответственностью «Центр поверки Пример» (ООО «ЦПП») в лице директора Ивана Ивановича Иванова, действующего\nна основании Устава, далее «Исполнитель», и\n" + point.contact_person + ", именуемый(ая) в дальнейшем «Заказчик», составили настоящий акт выполненных работ к договору оферты №5/1201 от 12.01.2026 о нижеследующем:\n";
                                outputStream.write(text.getBytes(russianCharset));
                                text = "1.«Заказчик» ознакомлен с Договором оферты №5/1201 от 12.01.2026 и стоимостью на оказание услуг по поверке СИ.\n";
                                outputStream.write(text.getBytes(russianCharset));
                                text = "2.Техник по поверке ООО «ЦПП» осуществил поверк у следующих СИ, расположенных по адресу:\n" + point.street + "\n";
                                outputStream.write(text.getBytes(russianCharset));
                                // Conclusion true prints "годен", false "не годен"; readings come
                                // from meter.Readings as loaded by parseMeters.
                                text = "2.1.Наименование СИ, тип, мод.,\nместо установки: "+ meter.meterType + "\n2.2.Заводской номер СИ: " + meter.Number + "\n2.3.Показания ПУ: " + meter.Readings + "\n2.4.Результат поверки: " + ((meter.Conclusion) ? "годен" : "не годен") +"\n2.5.Дата следующей поверки: " + formattedPeriod + "\n2.6.Стоимость поверки " + String.valueOf(point.sum) + " руб.\n";
                                outputStream.write(text.getBytes(russianCharset));
                                text = "3.Стороны договорились, что в случае получения\nположительных результатов поверки СИ, «Исполнитель» обязан внести результаты поверки средств измерений в Федеральный информационный фонд по обеспечению единства измерении\u0306 в порядке, установленном законодательством РФ, в течении 30\n(тридцати) календарных дней.\n4.По заявке «Заказчика» «Исполнитель» может выдать Свидетельство о поверке средства измерений или извещение о непригодности к применению средства измерений, в зависимости от результатов поверки. Данные документы выдаются в сроки, не превышающие 5 рабочих дней с момента регистрации\nзаявки.\n5.Результаты поверки можно найти по адресу: https://fgis.gost.ru/fundmetrology/cm/results/(На сайте https://fgis.gost.ru/ необходимо перейти в раздел «Метрология ФГИС «Аршин», далее «Публичный портал», далее «Сведения о результатах поверки средств измерений», ввести в строку «Найти» Заводской номер счетчика, указанный во в п.2.2 настоящего акта).\n6.Услуги по поверке СИ оказаны «Исполнителем» своевременно, в полном объеме и надлежащим\nобразом.\n7.Стороны по объему, качеству, стоимости и срокам выполнения работ взаимных претензии\u0306 не имеют.\n8.Настоящий Акт составлен в одном экземпляре. Копия акта, заверенная подписью Исполнителя, выдается Заказчику и имеет одинаковую юридическую силу с оригиналом.\n9.Дата поверки СИ: " +formattedDate+" г.\n\n";
                                outputStream.write(text.getBytes(russianCharset));
                                // Signature lines use the worker name from settings and the
                                // shortened contact name built above.
                                text  = "«Исполнитель» - Техник по поверке\n\n_________________________ / "+ username+"\n\n«Заказчик» - Подпись представителя Заказчика\n\n_________________________ / "+contact_person_shot+"\n\n";
                                outputStream.write(text.getBytes(russianCharset));
                                byte[] cutCommand = "\n\n\n".getBytes(russianCharset);
                                outputStream.write(cutCommand);
                                outputStream.flush();
                                Thread.sleep(2000);
                                socket.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }).start();
                        break;
                    }
                }
            }
        } else {
            Toast.makeText(getBaseContext(), "Bluetooth выключен!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Asks for a sealing reason, saves it into data and the point row on OK, then prints a sealing
     * request for the first meter of meters, so the point needs at least one meter. The dialog has
     * no cancel button; dismissing it saves and prints nothing. The spinner's choice is read again
     * on the print thread for the printed sentence.
     */
    public void printSealing(String textToPrint){

        AlertDialog.Builder builder = new AlertDialog.Builder(PointInfoActivity.this);
        builder.setTitle("Изменить параметры заявления");

        View customLayout = getLayoutInflater().inflate(R.layout.sealing_order, null);
        Spinner sSealingOrder = (Spinner) customLayout.findViewById(R.id.spinnerSealingOrder);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.spinner_sealing_order, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sSealingOrder.setAdapter(adapter);
        builder.setView(customLayout);

        // OK saves the reason first, so it is kept even when printing cannot start.
        builder.setPositiveButton("OK", ((dialog, which) -> {
            try {
                data.put("sealing_reason", sSealingOrder.getSelectedItem().toString());
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            ContentValues args = new ContentValues();
            args.put("data", data.toString());
            database.update("point", args, "id = ?", new String[] { String.valueOf(point.id) });

            // Печать
            Meter meter = meters.get(0);
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                // Inside the lambda this is still the activity, because lambdas do not bring their
                // own this.
                if (PrintActivity.askedForConnectPermission(this)) {
                    return;
                }
                Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
                if (pairedDevices.size() > 0) {
                    for (BluetoothDevice device : pairedDevices) {
                        Log.d("TAG", String.valueOf(device.getName()));
                        if (device.getName() != null && (device.getName().contains("E300") || device.getName().contains("POS"))) {
                            new Thread(() -> {
                                try {
                                    //Параметры
                                    String contact_person_shot = "--";
                                    String[] words = String.valueOf(point.contact_person).split("\\s+");
                                    try {
                                        contact_person_shot = words[0] +" "+ words[1].charAt(0) +". "+ words[2].charAt(0) + ".";
                                    }catch (Exception e){
                                    }
                                    // Текущая дата
                                    Date now = new Date();
                                    // Формат даты
                                    SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
                                    // Форматирование текущей даты
                                    String formattedDate = formatter.format(now);
                                    // Добавление указанного количества лет к дате
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.add(Calendar.YEAR, meter.Period);
                                    // Получение новой даты после добавления лет
                                    Date Period = calendar.getTime();
                                    String formattedPeriod = formatter.format(Period);
                                    // Печать
                                    UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
                                    BluetoothSocket socket = device.createRfcommSocketToServiceRecord(uuid);
                                    socket.connect();
                                    OutputStream outputStream = socket.getOutputStream();
                                    // Используем кодировку, поддерживающую кириллицу
                                    Charset russianCharset = Charset.forName("windows-1251");
                                    // Выравниваем текст по левому краю перед отправкой
                                    byte[] leftAlign = new byte[] { 0x1B, 0x61, 0x00 };  // Выравнивание по левому краю
                                    outputStream.write(leftAlign);
                                    String text = "Заявление на пломбировку прибора учета\n\n";
                                    // Включение жирного шрифта
                                    byte[] boldOn = new byte[] {0x1B, 0x45, 0x01};
                                    // Bold is a printer mode like alignment: each block is wrapped
                                    // in boldOn and boldOff writes, so only the title and the
                                    // statement number print bold.
                                    outputStream.write(boldOn);
                                    outputStream.write(text.getBytes(russianCharset));
                                    byte[] boldOff = new byte[] {0x1B, 0x45, 0x00};
                                    text = "В ООО «Газоснабжение Пример»\nот " + point.contact_person + "\nпаспорт " + pasport + "\nадрес " + point.street + "\nтелефон " + point.phone  +"\nэлектронная почта " + email + "\n\n";
                                    outputStream.write(boldOff);
                                    outputStream.write(text.getBytes(russianCharset));
                                    byte[] centerAlign = new byte[] { 0x1B, 0x61, 0x01};  // Выравнивание по центру
                                    outputStream.write(centerAlign);
                                    outputStream.write(boldOn);
                                    text = "ЗАЯВЛЕНИЕ № "+ String.valueOf(point.id)+"\n\n";
                                    outputStream.write(text.getBytes(russianCharset));
                                    // The sentence inserts meter.Number and the reason text chosen
                                    // in the dialog.
                                    text = "Прошу опломбировать прибор учета газа №"+meter.Number+", установленный в принадлежащем мне домовладении, расположенном по адресу: " + point.street + " в связи с " + sSealingOrder.getSelectedItem().toString()+ ".\n\n";
                                    outputStream.write(leftAlign);
                                    outputStream.write(boldOff);
                                    outputStream.write(text.getBytes(russianCharset));
                                    text = formattedDate+"\n\n";
                                    outputStream.write(text.getBytes(russianCharset));
                                    text  = "_________________________ / "+contact_person_shot+"\n";
                                    outputStream.write(text.getBytes(russianCharset));
                                    text = "подпись абонента\n";
                                    outputStream.write(text.getBytes(russianCharset));
                                    text = "Согласен (согласна) на обработку моих персональных данных в соответствиис ФЗ «О персональных данных» от 27.07.2006г. №152-ФЗ.";
                                    outputStream.write(text.getBytes(russianCharset));
                                    text  = formattedDate+"\n\n";
                                    outputStream.write(text.getBytes(russianCharset));
                                    text  = "_________________________ / "+contact_person_shot+"\n";
                                    outputStream.write(text.getBytes(russianCharset));
                                    text  = "подпись абонента\n";
                                    outputStream.write(text.getBytes(russianCharset));
                                    text  = "Заявление принял:\n\n";
                                    outputStream.write(text.getBytes(russianCharset));
                                    text  = "_________________________ / " + username + "\n";
                                    outputStream.write(text.getBytes(russianCharset));
                                    text  = "Ф.И.О./подпись представителя ООО «ЦПП»\n";
                                    outputStream.write(text.getBytes(russianCharset));
                                    text  = formattedDate+"\n\n";
                                    outputStream.write(text.getBytes(russianCharset));
                                    text = "Передано в Абонентский участок\n\n_________________________\n\n"+"дата «___»_________20___г.\n\n";
                                    outputStream.write(text.getBytes(russianCharset));

                                    byte[] cutCommand = "\n\n\n".getBytes(russianCharset);
                                    outputStream.write(cutCommand);
                                    outputStream.flush();
                                    // Waits three seconds after flush before closing, longer than
                                    // the form print.
                                    Thread.sleep(3000);
                                    socket.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }).start();
                            break;
                        }
                    }
                }
            } else {
                Toast.makeText(getBaseContext(), "Bluetooth выключен!", Toast.LENGTH_SHORT).show();
            }
        }));

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Asks two yes/no questions for a sealing act, stores both answers in data and the point row,
     * then picks the removed and installed meters and prints through a PrintActSealingTask on a
     * new thread. Meters are read fresh from the meter table here, not taken from the meters
     * field. Device choice and the permission check follow printedForm.
     */
    public void printActSealing(String textToPrint) {

        AlertDialog.Builder builder = new AlertDialog.Builder(PointInfoActivity.this);
        builder.setTitle("Изменить параметры Акта");

        View customLayout = getLayoutInflater().inflate(R.layout.sealing_act, null);
        Switch s1 = (Switch) customLayout.findViewById(R.id.switchLackOfInterventions);
        Switch s2 = (Switch) customLayout.findViewById(R.id.switchSafetyOfSeals);
        builder.setView(customLayout);

        builder.setPositiveButton("OK", ((dialog, which) -> {
            try {
                // Stored as JSON booleans under these keys.
                data.put("lack_of_interventions", s1.isChecked());
                data.put("safety_of_seals", s2.isChecked());
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            ContentValues args = new ContentValues();
            args.put("data", data.toString());
            database.update("point", args, "id = ?", new String[] { String.valueOf(point.id) });

            // Печать
            ArrayList<Meter> meters_act = new ArrayList<>();
            Cursor cMeters = database.rawQuery("SELECT * FROM meter WHERE pointId=" + String.valueOf(point.id), null);
            if (cMeters.moveToFirst()) {
                do {
                    meters_act.add(new Meter(cMeters));
                } while (cMeters.moveToNext());
            }
            cMeters.close();
            Meter meterRemove;
            Meter meterSet;
            // With one meter it serves as both the removed and the installed meter; with two or
            // more, the first row read is removed and the second installed, and further rows are
            // ignored. At least one meter row is needed, since get(0) is called in both branches.
            if (meters_act.size() == 1) {
                meterRemove = meters_act.get(0);
                meterSet = meters_act.get(0);
            } else {
                meterRemove = meters_act.get(0);
                meterSet = meters_act.get(1);
            }

            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                if (PrintActivity.askedForConnectPermission(this)) {
                    return;
                }
                Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
                if (pairedDevices.size() > 0) {
                    for (BluetoothDevice device : pairedDevices) {
                        Log.d("TAG", String.valueOf(device.getName()));
                        if (device.getName() != null && (device.getName().contains("E300") || device.getName().contains("POS"))) {
                            // The task receives the activity, both meters, the device and the
                            // first switch view itself, so that switch's state is read when the
                            // act is written.
                            new Thread(new PrintActSealingTask(this, meterSet, device, s1, meterRemove)).start();
                            break;
                        }
                    }
                }
            } else {
                Toast.makeText(getBaseContext(), "Bluetooth выключен!", Toast.LENGTH_SHORT).show();
            }
        }));

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The print thread of printActSealing: writes the sealing act for the removed and the installed
     * meter to the printer. The second switch's answer is read back from data, where the dialog has
     * just stored it.
     */
    public void printActSealingTo(Meter meterSet, BluetoothDevice device, Switch s1, Meter meterRemove) {
        try {
            //Параметры
            String contact_person_shot = "--";
            // Same shortened-name rule as in generateTemplates: three words give surname and two
            // initials, anything else "--".
            String[] words = String.valueOf(point.contact_person).split("\\s+");
            try {
                contact_person_shot = words[0] +" "+ words[1].charAt(0) +". "+ words[2].charAt(0) + ".";
            }catch (Exception e){
            }
            // Текущая дата
            Date now = new Date();
            // Формат даты
            SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
            // Форматирование текущей даты
            String formattedDate = formatter.format(now);
            // Добавление указанного количества лет к дате
            Calendar calendar = Calendar.getInstance();
            // The next check date is today plus the installed meter's Period with no day
            // subtracted, unlike the completion act, and that one date is printed for both meters.
            calendar.add(Calendar.YEAR, meterSet.Period);
            // Получение новой даты после добавления лет
            Date Period = calendar.getTime();
            String formattedPeriod = formatter.format(Period);
            // Печать
            UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
            BluetoothSocket socket = device.createRfcommSocketToServiceRecord(uuid);
            socket.connect();
            OutputStream outputStream = socket.getOutputStream();
            // Используем кодировку, поддерживающую кириллицу
            Charset russianCharset = Charset.forName("windows-1251");
            // Выравниваем текст по левому краю перед отправкой
            byte[] leftAlign = new byte[] { 0x1B, 0x61, 0x00 };  // Выравнивание по левому краю
            outputStream.write(leftAlign);
            String text = "Акт от " + formattedDate + "\nопломбирования прибора учёта газа\n\n";
            // Включение жирного шрифта
            byte[] boldOn = new byte[] {0x1B, 0x45, 0x01};
            outputStream.write(boldOn);
            outputStream.write(text.getBytes(russianCharset));
            byte[] boldOff = new byte[] {0x1B, 0x45, 0x00};
            text = "Настоящий Акт составлен в том, что представителями ООО «ЦПП», произведено пломбирование (снятие пломб) на месте присоединения прибора учёта газа к газопроводу и счётного механизма прибора учёта газа по адресу:\n" + point.street + "\nФ.И.О. абонента: " + point.contact_person + "\nЛицевой счет абонента: " + point.lk + "\n";
            outputStream.write(boldOff);
            outputStream.write(text.getBytes(russianCharset));
            // The first answer is read from the switch; the second from data with optBoolean,
            // where a missing key gives false, so it prints "Нет".
            text = "При проведении работ Исполнителем установлено следующее:\n" +
                    "1.Отсутствие видимых несанкционированных вмешательств в прибор учёта газа - " + (s1.isChecked() ? "Да":"Нет") + "\n"+
                    "2.Сохранность пломб на демонтируемом приборе учёта газа - " + (data.optBoolean("safety_of_seals") ? "Да":"Нет") + "\n\n";
            outputStream.write(text.getBytes(russianCharset));

            // The removed meter prints its Readings and removal seals; the installed meter below
            // prints ReadingsNew and the seals that were set.
            text = "Снятие счётчика абонента\nМарка счётчика - " +meterRemove.meterType + "\nГод выпуска счётчика - " + meterRemove.meterYear +"\nЗаводской номер счётчика - " +meterRemove.Number+ "\nДата очередной поверки счётчика - " +formattedPeriod+ "\nПоказания счётчика - " +meterRemove.Readings +"\nНомер пломбы (на месте присоединения прибора учёта газа к газопроводу) - " +meterRemove.SealRemove+"\nНомер пломбы-наклейки (на счетном механизме прибора учёта газа) - " +meterRemove.SealStickersRemove + "\n\n";
            outputStream.write(text.getBytes(russianCharset));

            text = "Установка счётчика абонента\nМарка счётчика - " +meterSet.meterType + "\nГод выпуска счётчика - " + meterSet.meterYear +"\nЗаводской номер счётчика - " +meterSet.Number+ "\nДата очередной поверки счётчика - " +formattedPeriod+ "\nПоказания счётчика - " +meterSet.ReadingsNew+ "\nНомер пломбы (на месте присоединения прибора учёта газа к газопроводу) - " +meterSet.SealSet+"\nНомер пломбы-наклейки (на счетном механизме прибора учёта газа) - " +meterSet.SealStickersSet+"\n\n";
            outputStream.write(text.getBytes(russianCharset));
            // A comment stored as the text "null", or null itself, prints as "--".
            text = "Обязанности сторон выполнены в полном объёме.\nОсобые отметки: " + (String.valueOf(point.comment).equals("null") ? "--" : point.comment) + "\n\nАбонент уведомлен, что в случае нарушения пломб определение объёма поставленного газа будет проводиться исходя из установленных нормативов потребления в соответствии с действующим законодательством! Ответственность за сохранность установленных пломб абонент несёт в соответствии со ст. 19.2 Кодекса РФ об административных\nправонарушениях.\n\nАкт составлен в 2-х экземплярах, по одному для\nкаждой из сторон.\n\n";
            outputStream.write(leftAlign);
            outputStream.write(boldOff);
            outputStream.write(text.getBytes(russianCharset));
            text = "Абонент:\n\n_________________________ / "+contact_person_shot+"\n";
            outputStream.write(text.getBytes(russianCharset));
            text = "Ф.И.О./подпись абонента\n";
            outputStream.write(text.getBytes(russianCharset));
            text  = formattedDate+"\n\n";
            outputStream.write(text.getBytes(russianCharset));
            text = "Исполнитель:\n\n_________________________ / "+username+"\n";
            outputStream.write(text.getBytes(russianCharset));
            text  = "Ф.И.О./подпись представителя ООО «ЦПП»\n";
            outputStream.write(text.getBytes(russianCharset));
            text  = formattedDate+"\n\n";
            outputStream.write(text.getBytes(russianCharset));

            byte[] cutCommand = "\n\n\n".getBytes(russianCharset);
            outputStream.write(cutCommand);
            outputStream.flush();
            // Waits four seconds after flush before closing the socket.
            Thread.sleep(4000);
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads the point payload off the UI thread: params[0] is the URL and params[1] the JSON
     * body. doInBackground returns the response text or null on any failure, and onPostExecute
     * treats any non-null text, even an empty one, as success.
     */
    private class UpdatePoint extends AsyncTask<String, String, String>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is cancelable, so the user can close it while the request runs; the
            // upload carries on either way.
            pd = new ProgressDialog(PointInfoActivity.this);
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

                // Настройка метода запроса
                connection.setRequestMethod("POST");

                // Устанавливаем заголовки запроса
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept", "application/json");

                // Разрешаем запись в поток вывода
                connection.setDoOutput(true);

                // JSON строка для отправки
                String jsonInputString = params[1];

                // Пишем JSON строку в поток вывода
                try (OutputStream os = connection.getOutputStream()) {
                    // The body is encoded as UTF-8 regardless of the platform default charset.
                    byte[] input = jsonInputString.getBytes("utf-8");
                    // Writing through getOutputStream has already connected, so the later connect
                    // call has no effect; closing the stream completes the body.
                    os.write(input, 0, input.length);
                }

                // Подключаемся к серверу
                connection.connect();

                // Получаем поток ввода от сервера
                InputStream stream = connection.getInputStream();
                // getInputStream throws IOException for HTTP statuses of 400 and above, so a
                // server error ends in the catch and returns null, the same as having no network.
                // InputStreamReader uses the platform default charset, which is UTF-8 on Android.
                reader = new BufferedReader(new InputStreamReader(stream));

                StringBuffer buffer = new StringBuffer();
                String line = "";

                while ((line = reader.readLine()) != null) {
                    // Lines are rejoined with "\n", so a body with any line yields text ending in
                    // a newline.
                    buffer.append(line+"\n");
                    Log.d("Response: ", "> " + line);
                }

                return buffer.toString();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The finally block also runs on success; the return value is already computed, so
                // disconnecting here does not affect it.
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
            // Success marks sended = 1, returns RESULT_OK with result "ok" to the caller and
            // finishes; status and comment were already saved locally when Send was pressed.
            if (result != null){
                if (pd.isShowing())
                    pd.dismiss();

                ContentValues args = new ContentValues();
                args.put("sended",1);
                database.update("point", args, "id = ?", new String[] { String.valueOf(point.id) });
                Toast.makeText(getBaseContext(), "УСПЕШНО", Toast.LENGTH_SHORT).show();

                Intent intent = new Intent();
                intent.putExtra("result", "ok");
                setResult(RESULT_OK, intent);

                finish();
            }else{
                // On failure only the toast appears: the activity stays open so Send can be
                // pressed again, and the progress dialog stays until the user cancels it.
                Toast.makeText(getBaseContext(), "Нет интернета или проблемы с сервером", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
