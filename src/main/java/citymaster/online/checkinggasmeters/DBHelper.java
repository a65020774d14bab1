/*
 * Defines the app's local SQLite schema: the table and column names as shared constants, and the
 * SQL that builds twelve tables. Android's SQLiteOpenHelper calls onCreate when the database file
 * does not exist yet, and onUpgrade when the stored version is below DATABASE_VERSION, so both run
 * only when other code first opens the database. onUpgrade drops every table and then calls
 * onCreate, so a version bump rebuilds the schema empty except for the one seeded settings row.
 * Other classes, such as Gas, use the same column constants to read cursors and to name JSON keys,
 * so a column's name and its key change together.
 */
package citymaster.online.checkinggasmeters;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps no instance state of its own; the superclass owns the database handle, opens the file
 * lazily and reuses it across calls.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes the next open call onUpgrade, which deletes all stored rows.
     * Setting it below the version already on the device makes the default onDowngrade throw when
     * the database is opened.
     */
    private static final int DATABASE_VERSION = 30;
    /**
     * Name of the database file in the app's private databases directory; a new name starts a
     * fresh file through onCreate and leaves the old file where it was.
     */
    public static final String DATABASE_NAME = "local_database";

    /**
     * Settings table columns; onCreate seeds this table with a single row whose id is 1.
     */
    public static  final String SETTINGS_TABLE_NAME = "settings";
    public static  final String SETTINGS_ID = "id";
    public static  final String SETTINGS_CUR_USER = "userid";
    public static  final String SETTINGS_CUR_USER_LOGIN = "userlogin";
    public static  final String SETTINGS_CUR_USER_NAME = "username";
    public static  final String SETTINGS_MDATE = "mdate";

    /**
     * Point table columns. Several tables reuse the same column string, for example "id" here and
     * in region, photos, myforms, point5 and odometer, so these values are unique only within one
     * table.
     */
    public static  final String POINT_TABLE_NAME = "point";
    public static  final String POINT_ID = "id";
    public static  final String POINT_NAME = "name";
    public static  final String POINT_LT = "LT";
    public static  final String POINT_LN = "LN";
    public static  final String POINT_STREET = "street";
    public static  final String POINT_WEIGHT = "weight";
    public static  final String POINT_SHIPPING_TIME = "shipping_time";
    public static  final String POINT_COMMENT = "comment";
    public static  final String POINT_BASE = "base";
    public static  final String POINT_STATUS = "status";
    public static  final String POINT_SENDED = "sended";
    public static  final String POINT_POINT_COMMENT = "point_comment";
    public static  final String POINT_CONTACT_PERSON = "contact_person";
    public static  final String POINT_CONTACT_PERSON_NEW = "contact_person_new";
    public static  final String POINT_PHONE = "phone";
    public static  final String POINT_SUM = "sum";
    public static  final String POINT_JOB_TIME = "job_time";
    public static  final String POINT_ADDITIONAL = "additional";
    public static  final String POINT_SERVICE_ID = "service_id";
    public static  final String POINT_ACT_PHOTO_PATH = "act_photo";
    public static  final String POINT_DATA = "data";
    public static  final String POINT_LK = "lk";
    /**
     * Table name of point5, declared among the point columns; its own columns are the POINT5_
     * constants further down.
     */
    public static  final String POINT5_TABLE_NAME = "point5";

    /**
     * Columns of these two tables are the ODOMETER_ and GAS_ constants below.
     */
    public static  final String ODOMETER_TABLE_NAME = "odometer";
    public static  final String GAS_TABLE_NAME = "gas";

    public static  final String REGION_TABLE_NAME = "region";
    public static  final String REGION_ID = "id";
    public static  final String REGION_NAME = "name";

    /**
     * Meter table columns are the mostly unprefixed constants starting at METER_GUID;
     * myforms_order uses the MYFORMSORDER_ constants.
     */
    public static  final String METER_TABLE_NAME = "meter";
    public static  final String MYFORMSORDER_TABLE_NAME = "myforms_order";

    public static  final String PRINTEDFORMS_TABLE_NAME = "printedforms";

    /**
     * meterbase columns are EXTERNAL_ID through YEAR_TO.
     */
    public static  final String METER_BASE_TABLE_NAME = "meterbase";

    public static  final String MYFORMS_TABLE_NAME = "myforms";
    public static  final String MYFORMS_ID = "id";
    public static  final String MYFORMS_NAME = "name";
    public static  final String MYFORMS_CONTENT = "content";
    public static  final String MYFORMS_ENABLED = "enabled";

    /**
     * The myforms_order key is a TEXT guid, not an INTEGER id. No foreign key links point_id or
     * myform_id to other tables, so the schema does not check them.
     */
    public static  final String MYFORMSORDER_ID = "guid";
    public static  final String MYFORMSORDER_POINT_ID = "point_id";
    public static  final String MYFORMSORDER_MYFORM_ID = "myform_id";
    public static  final String MYFORMSORDER_VALUES = "myform_values";

    public static  final String PRINTEDFORMS_ID = "id";
    public static  final String PRINTEDFORMS_NAME = "name";
    public static  final String PRINTEDFORMS_DATA = "data";

    public static  final String PHOTOS_TABLE_NAME = "photos";
    public static  final String PHOTOS_ID = "id";
    public static  final String PHOTOS_POINT_ID = "point_id";
    public static  final String PHOTOS_GUID = "guid";
    public static  final String PHOTOS_FILENAME = "filename";
    public static  final String PHOTOS_COMMENT = "comment";

    /**
     * Meter table columns, shared between the CREATE TABLE in onCreate and any code that reads or
     * writes meter rows by name.
     */
    public static final String METER_GUID = "guId";
    public static final String METER_POINT_ID = "pointId";
    public static final String VERIFICATION_DATE = "verificationDate";
    public static final String METER_TYPE = "meterType";
    public static final String METER_YEAR = "meterYear";
    public static final String REG_NUMBER = "RegNumber";
    public static final String NUMBER = "Number";
    public static final String TEMP = "Temp";
    public static final String APPEARANCE = "Appearance";
    public static final String TIGHTNESS = "Tightness";
    public static final String TESTING = "Testing";
    public static final String PHOTO_PATH = "PhotoPath";
    public static final String GAS_CONSUMPTION = "GasConsumption";
    public static final String GAS_VOLUME_METER = "GasVolumeMeter";
    public static final String GAS_VOLUME_INSTALLATION = "GasVolumeInstallation";
    public static final String RELATIVE_ERROR = "RelativeError";
    public static final String CONCLUSION = "Conclusion";
    public static final String FILIAL = "Filial";
    public static final String SELA_NUMBER = "SealNumber";
    public static final String ACT_NUMBER = "ActNumber";

    public static final String METER_BASE_ID = "MeterBaseID";
    public static final String METER_GAZPROM = "Gazprom";

    public static final String EXTERNAL_ID = "ExternalId";
    /**
     * Has the same value as REG_NUMBER, so both meter and meterbase have a RegNumber column; a
     * join over the two tables must qualify it with the table name.
     */
    public static final String REG_NUMBER_BASE  = "RegNumber";
    public static final String NAME = "Name";
    public static final String TYPE_NAME = "TypeName";
    public static final String PUB_DATE = "PublicationDate";
    public static final String MANUFACTURER = "Manufacturer";
    public static final String YEAR_AT = "YearAt";
    public static final String YEAR_TO = "YearTo";

    public static final String METER_REGION_ID = "RegionID";

    /**
     * Seal columns of the meter table, in pairs of a value column and a matching path column, all
     * stored as TEXT.
     */
    public static final String SEAL_REMOVE = "seal_remove";
    public static final String SEAL_REMOVE_PATH = "seal_remove_path";
    public static final String SEAL_STICKERS_REMOVE = "seal_stickers_remove";
    public static final String SEAL_STICKERS_REMOVE_PATH = "seal_stickers_remove_path";
    public static final String SEAL_SET = "seal_set";
    public static final String SEAL_SET_PATH = "seal_set_path";
    public static final String SEAL_STICKERS_SET = "seal_stickers_set";
    public static final String SEAL_STICKERS_SET_PATH = "seal_stickers_set_path";
    public static final String READINGS = "readings";

    /**
     * point5 columns; the six photo slots are fixed in the schema, so a seventh needs a new column
     * and a version bump.
     */
    public static final String POINT5_ID = "id";
    public static final String POINT5_PHOTO1 = "photo1";
    public static final String POINT5_PHOTO2 = "photo2";
    public static final String POINT5_PHOTO3 = "photo3";
    public static final String POINT5_PHOTO4 = "photo4";
    public static final String POINT5_PHOTO5 = "photo5";
    public static final String POINT5_PHOTO6 = "photo6";
    public static final String POINT5_POINT_ID = "point_id";
    public static final String POINT5_METER_NUMBER = "meter_number";
    public static final String POINT5_REASON = "reason";

    /**
     * Odometer columns; updated_date is stored as TEXT, so sorting on it follows string order
     * rather than date order.
     */
    public static final String ODOMETER_ID = "id";
    public static final String ODOMETER_POINT_ID = "point_id";
    public static final String ODOMETER_READING = "reading";
    public static final String ODOMETER_PHOTO = "photo";
    public static final String ODOMETER_UPDATED_DATE = "updated_date";

    /**
     * Gas columns; Gas reads a row under these names and writes JSON keys with the same strings.
     */
    public static final String GAS_GUID = "guid";
    public static final String GAS_POINT_ID = "point_id";
    public static final String GAS_START_DATE = "start_date";
    public static final String GAS_NAME = "gas_name";
    public static final String GAS_TYPE = "gas_type";
    public static final String GAS_PLACE = "place";
    public static final String GAS_PHOTO1 = "photo1_path";
    public static final String GAS_PHOTO2 = "photo2_path";
    public static final String GAS_SUPPLY = "gas_supply";
    public static final String GAS_PERIOD = "period";
    public static final String GAS_CONCLUSION = "conclusion";
    public static final String GAS_PROTOCOL = "protocol";
    /**
     * Same string as GAS_PERIOD; they live in different tables, so the two columns do not clash.
     */
    public static final String METER_PERIOD = "period";
    public static final String METER_OPERATION_TYPE = "operation_type";
    public static final String METER_READINGS_NEW = "readings_new";

    /**
     * The null cursor factory gives queries the platform's default cursor. Nothing is opened here;
     * the file is created or upgraded on the first getReadableDatabase or getWritableDatabase
     * call.
     */
    public DBHelper(Context context) {

        // конструктор суперкласса
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only for a new database file, inside a transaction that SQLiteOpenHelper opens, so if
     * one statement fails none of the tables is kept.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // None of the tables declares PRIMARY KEY, UNIQUE or NOT NULL, so ids may repeat, any
        // column may be NULL and each row also gets SQLite's hidden rowid. The column order here
        // differs from the constant order, which is harmless while readers look columns up by
        // name.
        db.execSQL("CREATE TABLE " + POINT_TABLE_NAME +
                " ("+POINT_ID+" INTEGER, " +
                POINT_NAME + " TEXT, " +
                POINT_LT + " REAL, " +
                POINT_LN + " REAL, " +
                POINT_STREET + " TEXT, " +
                POINT_WEIGHT + " INTEGER, " +
                POINT_SHIPPING_TIME + " INTEGER, " +
                POINT_COMMENT + " TEXT, " +
                POINT_BASE + " INTEGER, " +
                POINT_STATUS + " TEXT, " +
                POINT_POINT_COMMENT + " TEXT, " +
                POINT_CONTACT_PERSON + " TEXT, " +
                POINT_PHONE + " TEXT, " +
                POINT_SUM + " INTEGER, " +
                POINT_JOB_TIME + " TEXT, " +
                POINT_ADDITIONAL + " TEXT, " +
                POINT_SENDED + " INTEGER, " +
                POINT_CONTACT_PERSON_NEW + " TEXT, " +
                POINT_SERVICE_ID + " INTEGER, " +
                POINT_ACT_PHOTO_PATH + " TEXT, " +
                POINT_DATA + " TEXT, " +
                POINT_LK + " TEXT " +
                ") ");

        // Meter rows point to a point only through the pointId value. No foreign key is declared,
        // so deleting a point leaves its meter rows in place.
        db.execSQL("CREATE TABLE " + METER_TABLE_NAME +
                " ("+METER_GUID+" TEXT, " +
                METER_POINT_ID + " INTEGER, " +
                VERIFICATION_DATE + " TEXT, " +
                METER_TYPE + " TEXT, " +
                METER_YEAR + " INTEGER, " +
                REG_NUMBER + " TEXT, " +
                NUMBER + " TEXT, " +
                TEMP + " TEXT, " +
                APPEARANCE + " INTEGER, " +
                TIGHTNESS + " INTEGER, " +
                TESTING + " INTEGER, " +
                PHOTO_PATH + " TEXT, " +
                GAS_CONSUMPTION + " REAL, " +
                GAS_VOLUME_METER + " REAL, " +
                GAS_VOLUME_INSTALLATION + " REAL, " +
                RELATIVE_ERROR + " REAL, " +
                CONCLUSION + " INTEGER, " +
                FILIAL + " TEXT, " +
                SELA_NUMBER + " TEXT, " +
                ACT_NUMBER + " TEXT, " +
                METER_BASE_ID + " INTEGER, " +
                METER_GAZPROM + " INTEGER, " +
                SEAL_REMOVE + " TEXT, " +
                SEAL_REMOVE_PATH + " TEXT, " +
                SEAL_STICKERS_REMOVE + " TEXT, " +
                SEAL_STICKERS_REMOVE_PATH + " TEXT, " +
                SEAL_SET + " TEXT, " +
                SEAL_SET_PATH + " TEXT, " +
                SEAL_STICKERS_SET + " TEXT, " +
                SEAL_STICKERS_SET_PATH + " TEXT, " +
                READINGS + " TEXT," +
                METER_PERIOD + " INTEGER," +
                METER_OPERATION_TYPE + " TEXT," +
                METER_READINGS_NEW + " TEXT" +
                ") ");

        // meterbase shares the column name RegNumber with the meter table, because REG_NUMBER_BASE
        // and REG_NUMBER hold the same string.
        db.execSQL("CREATE TABLE " + METER_BASE_TABLE_NAME +
                " ("+EXTERNAL_ID+" INTEGER, " +
                REG_NUMBER_BASE + " TEXT, " +
                NAME + " TEXT, " +
                TYPE_NAME + " TEXT, " +
                PUB_DATE + " TEXT, " +
                MANUFACTURER + " TEXT, " +
                YEAR_AT + " INTEGER, " +
                YEAR_TO + " INTEGER" +
                ") ");

        // The seed insert below leaves the login and name columns NULL until other code writes
        // them.
        db.execSQL("CREATE TABLE " + SETTINGS_TABLE_NAME +
                " ("+SETTINGS_ID+" INTEGER, " +
                SETTINGS_CUR_USER + " INTEGER, " +
                SETTINGS_CUR_USER_LOGIN + " TEXT, " +
                SETTINGS_MDATE + " TEXT, " +
                SETTINGS_CUR_USER_NAME + " TEXT " +
                ") ");
        // Seeds the single settings row with id 1 and user id 0. onUpgrade ends by calling
        // onCreate, so this row is created again after every upgrade.
        db.execSQL("INSERT INTO " + SETTINGS_TABLE_NAME + " ("+SETTINGS_ID+","+SETTINGS_CUR_USER+","+SETTINGS_MDATE+") VALUES (1,0,'')");

        db.execSQL("CREATE TABLE " + REGION_TABLE_NAME +
                " ("+REGION_ID+" INTEGER, " +
                REGION_NAME + " TEXT " +
                ") ");

        db.execSQL("CREATE TABLE " + POINT5_TABLE_NAME +
                " ("+POINT5_ID+" INTEGER, " +
                POINT5_PHOTO1 + " TEXT, " +
                POINT5_PHOTO2 + " TEXT, " +
                POINT5_PHOTO3 + " TEXT, " +
                POINT5_PHOTO4 + " TEXT, " +
                POINT5_PHOTO5 + " TEXT, " +
                POINT5_PHOTO6 + " TEXT," +
                POINT5_METER_NUMBER + " TEXT," +
                POINT5_REASON + " TEXT " +
                ") ");

        db.execSQL("CREATE TABLE " + ODOMETER_TABLE_NAME +
                " ("+ODOMETER_ID+" INTEGER, " +
                ODOMETER_POINT_ID + " INTEGER, " +
                ODOMETER_READING + " INTEGER, " +
                ODOMETER_PHOTO + " TEXT, " +
                ODOMETER_UPDATED_DATE + " TEXT " +
                ") ");

        // Gas table; its eleven columns match the eleven fields of Gas one to one.
        db.execSQL("CREATE TABLE " + GAS_TABLE_NAME +
                " ("+GAS_GUID+" TEXT, " +
                GAS_POINT_ID + " INTEGER, " +
                GAS_START_DATE + " TEXT, " +
                GAS_NAME + " TEXT, " +
                GAS_TYPE + " TEXT, " +
                GAS_PLACE + " TEXT, " +
                GAS_PHOTO1 + " TEXT, " +
                GAS_PHOTO2 + " TEXT, " +
                GAS_SUPPLY + " TEXT, " +
                GAS_PERIOD + " INTEGER, " +
                GAS_CONCLUSION + " INTEGER, " +
                GAS_PROTOCOL + " TEXT" +
                ") ");

        db.execSQL("CREATE TABLE " + PHOTOS_TABLE_NAME +
                " ("+PHOTOS_ID+" INTEGER, " +
                PHOTOS_POINT_ID + " INTEGER, " +
                PHOTOS_GUID + " TEXT, " +
                PHOTOS_FILENAME + " TEXT, " +
                PHOTOS_COMMENT + " TEXT " +
                ") ");

        db.execSQL("CREATE TABLE " + MYFORMS_TABLE_NAME +
                " ("+MYFORMS_ID+" INTEGER, " +
                MYFORMS_NAME + " TEXT, " +
                MYFORMS_CONTENT + " TEXT " +
                ") ");

        db.execSQL("CREATE TABLE " + MYFORMSORDER_TABLE_NAME +
                " ("+MYFORMSORDER_ID+" TEXT, " +
                MYFORMSORDER_POINT_ID + " INTEGER, " +
                MYFORMSORDER_MYFORM_ID + " INTEGER, " +
                MYFORMSORDER_VALUES + " TEXT " +
                ") ");

        db.execSQL("CREATE TABLE " + PRINTEDFORMS_TABLE_NAME +
                " ("+PRINTEDFORMS_ID+" INTEGER, " +
                PRINTEDFORMS_NAME + " TEXT, " +
                PRINTEDFORMS_DATA + " TEXT " +
                ") ");


    }

    /**
     * Ignores oldVersion and newVersion: an upgrade from any earlier version drops all twelve
     * tables with their data and then calls onCreate. IF EXISTS lets a drop run even when an older
     * schema never had that table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


        db.execSQL("DROP TABLE IF EXISTS " + POINT_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + METER_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + METER_BASE_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + SETTINGS_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + REGION_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + POINT5_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + ODOMETER_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + GAS_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + PHOTOS_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + MYFORMS_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + MYFORMSORDER_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + PRINTEDFORMS_TABLE_NAME);

        // Must come after the drops: these CREATE TABLE statements lack IF NOT EXISTS and would
        // fail on a table that still exists.
        onCreate(db);
    }
}
