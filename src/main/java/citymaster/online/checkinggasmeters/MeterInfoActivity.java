package citymaster.online.checkinggasmeters;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Adds (extra "action" = "add") or edits ("edit", extra "meterId" = guId) one meter of the point
 * given by the "pointId" extra. Save writes every column of the meter table and returns RESULT_OK.
 */
public class MeterInfoActivity extends AppCompatActivity {
    SQLiteDatabase database;
    String action, meterId;
    int pointId;
    // ExternalId of the meterbase row picked in eRegNumber1, 0 while none is picked.
    int meterBaseId;

    InstantAutoComplete eRegNumber1;
    EditText eMeterType, eManufacture, eMeterYear, eNumber, eGasConsumptlon, eGasVolumeMeter, eGasValumeInstallation, eError,
            ePeriod, eReadings, eReadingsNew, eActNumber, eSelaNumber, eSealRemove, eSealStickerRemove, eSealSet, eSealStickerSet;
    Spinner spinerTemp, sRegion, spinerOperationType;
    Switch sAppearance, sTightness, sTesting, sGazprom, sConclusion;
    TextView tvPhotoPath, tvSealRemovePath, tvSealStickerRemovePath, tvSealSetPath, tvSealStickerSetPath;
    // The photo field that the camera was asked to fill, its name before that, and the file.
    TextView cameraView;
    String cameraPreviousName;
    File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meter_info);
        database = new DBHelper(this).getWritableDatabase();

        Intent intent = getIntent();
        action = intent.getStringExtra("action");
        meterId = intent.getStringExtra("meterId");
        pointId = intent.getIntExtra("pointId", 0);

        eRegNumber1 = findViewById(R.id.eRegNumber1);
        eMeterType = findViewById(R.id.eMeterType);
        eManufacture = findViewById(R.id.eManufacture);
        eMeterYear = findViewById(R.id.eMeterYear);
        eNumber = findViewById(R.id.eNumber);
        eGasConsumptlon = findViewById(R.id.eGasConsumptlon);
        eGasVolumeMeter = findViewById(R.id.eGasVolumeMeter);
        eGasValumeInstallation = findViewById(R.id.eGasValumeInstallation);
        eError = findViewById(R.id.eError);
        ePeriod = findViewById(R.id.ePeriod);
        eReadings = findViewById(R.id.eReadings);
        eReadingsNew = findViewById(R.id.eReadingsNew);
        eActNumber = findViewById(R.id.eActNumber);
        eSelaNumber = findViewById(R.id.eSelaNumber);
        eSealRemove = findViewById(R.id.eSealRemove);
        eSealStickerRemove = findViewById(R.id.eSealStickerRemove);
        eSealSet = findViewById(R.id.eSealSet);
        eSealStickerSet = findViewById(R.id.eSealStickerSet);
        spinerTemp = findViewById(R.id.spinerTemp);
        sRegion = findViewById(R.id.sRegion);
        spinerOperationType = findViewById(R.id.spinerOperationType);
        sAppearance = findViewById(R.id.sAppearance);
        sTightness = findViewById(R.id.sTightness);
        sTesting = findViewById(R.id.sTesting);
        sGazprom = findViewById(R.id.sGazprom);
        sConclusion = findViewById(R.id.sConclusion);
        tvPhotoPath = findViewById(R.id.tvPhotoPath);
        tvSealRemovePath = findViewById(R.id.tvSealRemovePath);
        tvSealStickerRemovePath = findViewById(R.id.tvSealStickerRemovePath);
        tvSealSetPath = findViewById(R.id.tvSealSetPath);
        tvSealStickerSetPath = findViewById(R.id.tvSealStickerSetPath);

        ArrayAdapter<CharSequence> adapterTemp = ArrayAdapter.createFromResource(this, R.array.spinner_temps, android.R.layout.simple_spinner_item);
        adapterTemp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinerTemp.setAdapter(adapterTemp);

        ArrayAdapter<CharSequence> adapterOperationType = ArrayAdapter.createFromResource(this, R.array.spinner_operation_type, android.R.layout.simple_spinner_item);
        adapterOperationType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinerOperationType.setAdapter(adapterOperationType);

        ArrayList<String> regions = new ArrayList<>();
        Cursor cRegion = database.rawQuery("SELECT " + DBHelper.REGION_NAME + " FROM " + DBHelper.REGION_TABLE_NAME, null);
        if (cRegion.moveToFirst()) {
            do {
                regions.add(cRegion.getString(0));
            } while (cRegion.moveToNext());
        }
        cRegion.close();
        ArrayAdapter<String> adapterRegion = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, regions);
        adapterRegion.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sRegion.setAdapter(adapterRegion);

        ArrayList<MeterBase> meterBases = new ArrayList<>();
        Cursor cMeterBase = database.rawQuery("SELECT " + DBHelper.EXTERNAL_ID + ", " + DBHelper.REG_NUMBER_BASE + ", " + DBHelper.TYPE_NAME + " FROM " + DBHelper.METER_BASE_TABLE_NAME, null);
        if (cMeterBase.moveToFirst()) {
            do {
                meterBases.add(new MeterBase(cMeterBase.getInt(0), cMeterBase.getString(1), cMeterBase.getString(2)));
            } while (cMeterBase.moveToNext());
        }
        cMeterBase.close();
        MeterBaseAdapter meterBaseAdapter = new MeterBaseAdapter(this, meterBases);
        eRegNumber1.setAdapter(meterBaseAdapter);
        // The item id is the meterbase row's ExternalId (MeterBaseAdapter.getItemId).
        eRegNumber1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                meterBaseId = (int) l;
                Cursor c = database.rawQuery("SELECT " + DBHelper.TYPE_NAME + ", " + DBHelper.MANUFACTURER + " FROM " + DBHelper.METER_BASE_TABLE_NAME + " WHERE " + DBHelper.EXTERNAL_ID + " = ?", new String[]{String.valueOf(l)});
                if (c.moveToFirst()) {
                    eMeterType.setText(c.getString(0));
                    eManufacture.setText(c.getString(1));
                }
                c.close();
            }
        });

        ImageButton bFindRegNumber = findViewById(R.id.bFindRegNumber);
        bFindRegNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                meterBaseAdapter.getFilter().filter(eRegNumber1.getText(), count -> eRegNumber1.showDropDown());
            }
        });

        ImageButton ibCalcError = findViewById(R.id.ibCalcError);
        ibCalcError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double installation = toDouble(eGasValumeInstallation);
                double error = (toDouble(eGasVolumeMeter) - installation) / installation * 100;
                eError.setText(String.format(Locale.US, "%.2f", error));
            }
        });

        ImageButton ibCamera = findViewById(R.id.ibCamera);
        ibCamera.setOnClickListener(view -> getPhotoFromCamera(tvPhotoPath));
        ImageButton ibCameraSealRemove = findViewById(R.id.ibCameraSealRemove);
        ibCameraSealRemove.setOnClickListener(view -> getPhotoFromCamera(tvSealRemovePath));
        ImageButton ibCameraSealStikerRemove = findViewById(R.id.ibCameraSealStikerRemove);
        ibCameraSealStikerRemove.setOnClickListener(view -> getPhotoFromCamera(tvSealStickerRemovePath));
        ImageButton ibCameraSealSet = findViewById(R.id.ibCameraSealSet);
        ibCameraSealSet.setOnClickListener(view -> getPhotoFromCamera(tvSealSetPath));
        ImageButton ibCameraSealstickerSet = findViewById(R.id.ibCameraSealstickerSet);
        ibCameraSealstickerSet.setOnClickListener(view -> getPhotoFromCamera(tvSealStickerSetPath));

        ImageButton ibGallery = findViewById(R.id.ibGallery);
        ibGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentGallery = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intentGallery.addCategory(Intent.CATEGORY_OPENABLE);
                intentGallery.setType("image/*");
                startActivityForResult(intentGallery, 1);
            }
        });

        if ("edit".equals(action)) {
            Cursor c = database.rawQuery("SELECT * FROM " + DBHelper.METER_TABLE_NAME + " WHERE " + DBHelper.METER_GUID + " = ?", new String[]{meterId});
            if (c.moveToFirst()) {
                // Column indexes follow DBHelper.onCreate's meter table, as in PointInfoActivity's send handler.
                Meter m = new Meter(c.getString(0), c.getString(2), c.getString(3), c.getInt(4), c.getString(5), c.getString(6), c.getString(7),
                        c.getInt(8) == 1, c.getInt(9) == 1, c.getInt(10) == 1, c.getString(11), c.getDouble(12), c.getDouble(13), c.getDouble(14),
                        c.getDouble(15), c.getInt(16) == 1, c.getString(17), c.getString(18), c.getString(19), c.getInt(20), c.getInt(21) == 1,
                        c.getString(22), c.getString(23), c.getString(24), c.getString(25), c.getString(26), c.getString(27), c.getString(28),
                        c.getString(29), c.getString(30), c.getInt(31), c.getString(32), c.getString(33));
                meterBaseId = m.MeterBase;
                eRegNumber1.setText(m.RegNumber, false);
                eMeterType.setText(m.meterType);
                eMeterYear.setText(String.valueOf(m.meterYear));
                eNumber.setText(m.Number);
                select(spinerTemp, m.Temp);
                sAppearance.setChecked(m.Appearance);
                sTightness.setChecked(m.Tightness);
                sTesting.setChecked(m.Testing);
                tvPhotoPath.setText(m.PhotoPath);
                eGasConsumptlon.setText(String.valueOf(m.GasConsumption));
                eGasVolumeMeter.setText(String.valueOf(m.GasVolumeMeter));
                eGasValumeInstallation.setText(String.valueOf(m.GasVolumeInstallation));
                eError.setText(String.valueOf(m.RelativeError));
                sConclusion.setChecked(m.Conclusion);
                select(sRegion, m.Filial);
                eSelaNumber.setText(m.SealNumber);
                eActNumber.setText(m.ActNumber);
                sGazprom.setChecked(m.Gazprom);
                eSealRemove.setText(m.SealRemove);
                tvSealRemovePath.setText(m.SealRemovePath);
                eSealStickerRemove.setText(m.SealStickersRemove);
                tvSealStickerRemovePath.setText(m.SealStickersRemovePath);
                eSealSet.setText(m.SealSet);
                tvSealSetPath.setText(m.SealSetPath);
                eSealStickerSet.setText(m.SealStickersSet);
                tvSealStickerSetPath.setText(m.SealStickersSetPath);
                eReadings.setText(m.Readings);
                ePeriod.setText(String.valueOf(m.Period));
                select(spinerOperationType, m.OperationType);
                eReadingsNew.setText(m.ReadingsNew);
            }
            c.close();
        }

        Button bSave = findViewById(R.id.bSave);
        bSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveMeter();
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void saveMeter() {
        ContentValues cv = new ContentValues();
        cv.put(DBHelper.METER_TYPE, eMeterType.getText().toString());
        cv.put(DBHelper.METER_YEAR, (int) toDouble(eMeterYear));
        cv.put(DBHelper.REG_NUMBER, eRegNumber1.getText().toString());
        cv.put(DBHelper.NUMBER, eNumber.getText().toString());
        cv.put(DBHelper.TEMP, spinerTemp.getSelectedItem().toString());
        cv.put(DBHelper.APPEARANCE, sAppearance.isChecked() ? 1 : 0);
        cv.put(DBHelper.TIGHTNESS, sTightness.isChecked() ? 1 : 0);
        cv.put(DBHelper.TESTING, sTesting.isChecked() ? 1 : 0);
        cv.put(DBHelper.PHOTO_PATH, tvPhotoPath.getText().toString());
        cv.put(DBHelper.GAS_CONSUMPTION, toDouble(eGasConsumptlon));
        cv.put(DBHelper.GAS_VOLUME_METER, toDouble(eGasVolumeMeter));
        cv.put(DBHelper.GAS_VOLUME_INSTALLATION, toDouble(eGasValumeInstallation));
        cv.put(DBHelper.RELATIVE_ERROR, toDouble(eError));
        cv.put(DBHelper.CONCLUSION, sConclusion.isChecked() ? 1 : 0);
        // The region table may be empty, and then nothing is selected.
        cv.put(DBHelper.FILIAL, sRegion.getSelectedItem() == null ? "" : sRegion.getSelectedItem().toString());
        cv.put(DBHelper.SELA_NUMBER, eSelaNumber.getText().toString());
        cv.put(DBHelper.ACT_NUMBER, eActNumber.getText().toString());
        cv.put(DBHelper.METER_BASE_ID, meterBaseId);
        cv.put(DBHelper.METER_GAZPROM, sGazprom.isChecked() ? 1 : 0);
        cv.put(DBHelper.SEAL_REMOVE, eSealRemove.getText().toString());
        cv.put(DBHelper.SEAL_REMOVE_PATH, tvSealRemovePath.getText().toString());
        cv.put(DBHelper.SEAL_STICKERS_REMOVE, eSealStickerRemove.getText().toString());
        cv.put(DBHelper.SEAL_STICKERS_REMOVE_PATH, tvSealStickerRemovePath.getText().toString());
        cv.put(DBHelper.SEAL_SET, eSealSet.getText().toString());
        cv.put(DBHelper.SEAL_SET_PATH, tvSealSetPath.getText().toString());
        cv.put(DBHelper.SEAL_STICKERS_SET, eSealStickerSet.getText().toString());
        cv.put(DBHelper.SEAL_STICKERS_SET_PATH, tvSealStickerSetPath.getText().toString());
        cv.put(DBHelper.READINGS, eReadings.getText().toString());
        cv.put(DBHelper.METER_PERIOD, (int) toDouble(ePeriod));
        cv.put(DBHelper.METER_OPERATION_TYPE, spinerOperationType.getSelectedItem().toString());
        cv.put(DBHelper.METER_READINGS_NEW, eReadingsNew.getText().toString());
        if ("edit".equals(action)) {
            database.update(DBHelper.METER_TABLE_NAME, cv, DBHelper.METER_GUID + " = ?", new String[]{meterId});
        } else {
            cv.put(DBHelper.METER_GUID, UUID.randomUUID().toString());
            cv.put(DBHelper.METER_POINT_ID, pointId);
            cv.put(DBHelper.VERIFICATION_DATE, new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date()));
            database.insert(DBHelper.METER_TABLE_NAME, null, cv);
        }
    }

    /**
     * The number typed in the field, or 0 when it is empty or not a number.
     */
    private double toDouble(EditText editText) {
        try {
            return Double.parseDouble(editText.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void select(Spinner spinner, String value) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(value)) {
                spinner.setSelection(i);
            }
        }
    }

    /**
     * Names the file "<pointId>_<millis>.jpg" in Pictures/chgm and writes the name to the view at
     * once, as the other screens do; the camera app writes the picture into it. If it writes none,
     * the view gets its earlier name back.
     */
    private void getPhotoFromCamera(TextView tvPath) {
        File tempFile = FileHelper.newPhotoFile(pointId);
        Uri uri = FileProvider.getUriForFile(getBaseContext(), getApplicationContext().getPackageName() + ".fileprovider", tempFile);
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(takePictureIntent, 0);
        cameraView = tvPath;
        cameraPreviousName = tvPath.getText().toString();
        cameraFile = tempFile;
        tvPath.setText(tempFile.getName());
    }

    /**
     * Request code 1 is the gallery: the picked picture is copied into Pictures/chgm and becomes
     * the meter's photo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        if (requestCode == 0 && cameraFile != null && cameraFile.length() == 0) {
            cameraView.setText(cameraPreviousName);
        }
        if (requestCode == 1 && resultCode == RESULT_OK && resultData != null && resultData.getData() != null) {
            File photoFile = FileHelper.copyPicked(getBaseContext(), resultData.getData(), pointId);
            if (photoFile != null) {
                tvPhotoPath.setText(photoFile.getName());
            }
        }
    }
}
