/*
 * Holds one row of the gas table as public fields, filled either from explicit values or from a
 * Cursor, and turns it into a JSONObject. gasToJSON copies every field under its DBHelper column
 * name, then looks for each of the two photo files in the chgm folder of the public Pictures
 * directory. It re-encodes any photo it finds as JPEG at quality 30 and adds it as Base64 text.
 * Field names, column constants and JSON keys line up, so changing a GAS_ constant alters the
 * table column and the JSON key together.
 */
package citymaster.online.checkinggasmeters;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class Gas {

    public String guid;
    public String start_date;
    public String gas_name;
    public String gas_type;
    public String place;
    public String photo1_path;
    public String photo2_path;
    public String gas_supply;
    public int period;
    public int conclusion;
    public String protocol;

    /**
     * Stores the values unchecked; photo paths must be non-null if gasToJSON is called later,
     * because it calls equals on them.
     */
    public Gas(String guid, String start_date, String gas_name, String gas_type, String place, String photo1_path, String photo2_path, String gas_supply, int period, int conclusion, String protocol) {
        this.guid = guid;
        this.start_date = start_date;
        this.gas_name = gas_name;
        this.gas_type = gas_type;
        this.place = place;
        this.photo1_path = photo1_path;
        this.photo2_path = photo2_path;
        this.gas_supply = gas_supply;
        this.period = period;
        this.conclusion = conclusion;
        this.protocol = protocol;
    }

    /**
     * Reads the row the cursor is positioned on, so the caller must move the cursor to a row
     * first. getColumnIndexOrThrow throws IllegalArgumentException if the query did not select
     * every gas column.
     */
    public Gas(Cursor cursor){
        this.guid = cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.GAS_GUID));
        this.start_date = cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.GAS_START_DATE));
        this.gas_name = cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.GAS_NAME));
        this.gas_type = cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.GAS_TYPE));
        this.place = cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.GAS_PLACE));
        this.photo1_path = cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.GAS_PHOTO1));
        this.photo2_path = cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.GAS_PHOTO2));
        this.gas_supply = cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.GAS_SUPPLY));
        this.period = cursor.getInt(cursor.getColumnIndexOrThrow(DBHelper.GAS_PERIOD));
        this.conclusion = cursor.getInt(cursor.getColumnIndexOrThrow(DBHelper.GAS_CONCLUSION));
        this.protocol = cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.GAS_PROTOCOL));
    }

    /**
     * Builds a new object on each call, and reads and re-compresses both photo files every time.
     */
    public JSONObject gasToJSON() {
        JSONObject data = new JSONObject();

        try {
            // Android's JSONObject.put removes the key when the value is null, so a null text
            // field is left out of the JSON rather than written as null.
            data.put(DBHelper.GAS_GUID, guid);
            data.put(DBHelper.GAS_START_DATE, start_date);
            data.put(DBHelper.GAS_NAME, gas_name);
            data.put(DBHelper.GAS_TYPE, gas_type);
            data.put(DBHelper.GAS_PLACE, place);
            data.put(DBHelper.GAS_PHOTO1, photo1_path);
            data.put(DBHelper.GAS_PHOTO2, photo2_path);
            data.put(DBHelper.GAS_SUPPLY, gas_supply);
            data.put(DBHelper.GAS_PERIOD, period);
            data.put(DBHelper.GAS_CONCLUSION, conclusion);
            data.put(DBHelper.GAS_PROTOCOL, protocol);

            String photo1_base64 = "";

            // Photo paths are file names relative to Pictures/chgm; for example, a photo1_path of
            // "a.jpg" resolves to Pictures/chgm/a.jpg.
            File photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/chgm", photo1_path);

            // The photo is encoded only when its path is non-empty and the file exists with a
            // length above zero; otherwise the else branch runs.
            if(!photo1_path.equals("") && photoFile.exists() && photoFile.length()>0) {

                Bitmap bm = BitmapFactory.decodeFile(photoFile.getPath());
                ByteArrayOutputStream bOut = new ByteArrayOutputStream();
                // Quality 30 out of 100 gives up image detail for a smaller payload; the file on
                // disk is left unchanged.
                bm.compress(Bitmap.CompressFormat.JPEG, 30, bOut);
                // Base64.DEFAULT inserts line breaks into the output, so whatever reads this text
                // must accept them.
                photo1_base64 = Base64.encodeToString(bOut.toByteArray(), Base64.DEFAULT);

                data.put("photo1_base64", photo1_base64);
            } else {
                // Putting null removes the key, so when there is no usable photo the JSON has no
                // photo1_base64 entry at all.
                data.put("photo1_base64", null);
            }

            String photo2_base64 = "";
            // Same lookup and encoding as for the first photo, reusing the photoFile variable.
            photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/chgm", photo2_path);

            if(!photo2_path.equals("") && photoFile.exists() && photoFile.length()>0) {

                Bitmap bm = BitmapFactory.decodeFile(photoFile.getPath());
                ByteArrayOutputStream bOut = new ByteArrayOutputStream();
                bm.compress(Bitmap.CompressFormat.JPEG, 30, bOut);
                photo2_base64 = Base64.encodeToString(bOut.toByteArray(), Base64.DEFAULT);

                data.put("photo2_base64", photo2_base64);
            } else {
                data.put("photo2_base64", null);
            }

        } catch (JSONException exception) {
            // Rethrows a JSONException as an unchecked exception, so callers need no try block.
            throw new RuntimeException(exception);
        }
        return data;
    }
}
