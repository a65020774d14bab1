/*
 * Holds one gas meter check record as public fields that callers read and write directly, with no
 * validation or behaviour of its own. Three constructors fill different subsets: a short one with
 * the fields a list row shows, a full one that sets every field, and one that copies some columns
 * from the current row of a database cursor. Any field a constructor leaves unset keeps its Java
 * default (null for object fields, 0 for int fields), so code reading a Meter must know which
 * constructor built it.
 */
package citymaster.online.checkinggasmeters;

import android.database.Cursor;

public class Meter {
    public String guId;
    public String verificationDate;
    public String meterType;
    /**
     * Boxed Boolean, so it may be null, and unboxing it in a condition then throws
     * NullPointerException.
     */
    public Boolean Conclusion;
    public String PhotoPath;
    public String Number;
    public int Period;
    public String Readings;
    public String ReadingsNew;
    public String RegNumber;
    public int meterYear;
    public Boolean Testing;
    public Boolean Tightness;
    public Boolean Appearance;
    public String Temp;
    /**
     * Boxed Doubles may be null when unset, unlike the int fields, which default to 0.
     */
    public Double GasVolumeMeter;
    public Double GasVolumeInstallation;
    public Double GasConsumption;
    public Double RelativeError;
    public String Filial;
    public String SealNumber;
    public int MeterBase;
    public Boolean Gazprom;
    public String ActNumber;

    public String SealRemove;
    public String SealRemovePath;
    public String SealStickersRemove; // Наклейки для пломб
    public String SealStickersRemovePath;
    public String SealSet;
    public String SealSetPath;
    public String SealStickersSet; // Наклейки для пломб
    public String SealStickersSetPath;
    public String OperationType;

    /**
     * Sets only these eight fields; meterYear, MeterBase and all seal, gas volume and test fields
     * keep their defaults.
     */
    public Meter(String guId, String verificationDate, String meterType, Boolean Conclusion, String PhotoPath, String Number, String Readings, int Period ){
        this.guId = guId;
        this.verificationDate = verificationDate;
        this.meterType = meterType;
        this.Conclusion = Conclusion;
        this.PhotoPath = PhotoPath;
        this.Number = Number;
        this.Readings = Readings;
        this.Period = Period;
    }

    /**
     * Copies each argument into the field of the same name with no checks, so null arguments stay
     * null. Arguments must come in this exact order: adjacent parameters share types, so a swapped
     * pair of Strings or Booleans still compiles.
     */
    public Meter(String guId, String verificationDate, String meterType, int meterYear, String RegNumber, String Number, String Temp, Boolean Appearance, Boolean Tightness,
                 Boolean Testing, String PhotoPath, Double GasConsumption, Double GasVolumeMeter, Double GasVolumeInstallation, Double RelativeError, Boolean Conclusion,
                 String Filial, String SealNumber, String ActNumber, int MeterBase, Boolean Gazprom, String SealRemove, String SealRemovePath,
                 String SealStickersRemove, String SealStickersRemovePath, String SealSet, String SealSetPath, String SealStickersSet, String SealStickersSetPath, String Readings, int Period, String OperationType, String ReadingsNew){
        this.guId = guId;
        this.verificationDate = verificationDate;
        this.meterType = meterType;
        this.meterYear = meterYear;
        this.RegNumber = RegNumber;
        this.Number = Number;
        this.Temp = Temp;
        this.Appearance = Appearance;
        this.Tightness = Tightness;
        this.Testing = Testing;
        this.PhotoPath = PhotoPath;
        this.GasConsumption = GasConsumption;
        this.GasVolumeMeter = GasVolumeMeter;
        this.GasVolumeInstallation = GasVolumeInstallation;
        this.RelativeError = RelativeError;
        this.Conclusion = Conclusion;
        this.Filial = Filial;
        this.SealNumber = SealNumber;
        this.ActNumber = ActNumber;
        this.MeterBase = MeterBase;
        this.Gazprom = Gazprom;
        this.SealRemove = SealRemove;
        this.SealRemovePath = SealRemovePath;
        this.SealStickersRemove = SealStickersRemove;
        this.SealStickersRemovePath = SealStickersRemovePath;
        this.SealSet = SealSet;
        this.SealSetPath = SealSetPath;
        this.SealStickersSet = SealStickersSet;
        this.SealStickersSetPath = SealStickersSetPath;
        this.Readings = Readings;
        this.Period = Period;
        this.OperationType = OperationType;
        this.ReadingsNew = ReadingsNew;
    }


    /**
     * Reads the row the cursor is positioned on, so the caller must move it to a valid row first.
     * getColumnIndexOrThrow throws IllegalArgumentException if a named column is absent from the
     * query. verificationDate, Conclusion, PhotoPath and other unread fields stay null or 0.
     */
    public Meter(Cursor cursor){
        this.guId = cursor.getString(cursor.getColumnIndexOrThrow("guId"));
        this.meterType = cursor.getString(cursor.getColumnIndexOrThrow("meterType"));
        this.meterYear = cursor.getInt(cursor.getColumnIndexOrThrow("meterYear"));

        this.Number = cursor.getString(cursor.getColumnIndexOrThrow("Number"));
        // These column names are lower case with underscores, e.g. "period" and "readings_new",
        // while the first three columns use the field spelling.
        this.Period = cursor.getInt(cursor.getColumnIndexOrThrow("period"));
        this.Readings = cursor.getString(cursor.getColumnIndexOrThrow("readings"));
        this.ReadingsNew = cursor.getString(cursor.getColumnIndexOrThrow("readings_new"));

        this.SealRemove = cursor.getString(cursor.getColumnIndexOrThrow("seal_remove"));
        this.SealStickersRemove = cursor.getString(cursor.getColumnIndexOrThrow("seal_stickers_remove"));
        this.SealSet = cursor.getString(cursor.getColumnIndexOrThrow("seal_set"));
        this.SealStickersSet = cursor.getString(cursor.getColumnIndexOrThrow("seal_stickers_set"));
        this.OperationType = cursor.getString(cursor.getColumnIndexOrThrow("operation_type"));
    }


};
