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

/**
 * In-memory copy of one row of the photos table.
 */
public class Photo {

    public int id;
    public int point_id;
    public String guid;
    public String filename;
    public String comment;

    /**
     * Reads the cursor's current row, which must come from "SELECT photos.*".
     */
    public Photo(Cursor cursor) {
        this.id = cursor.getInt(cursor.getColumnIndexOrThrow(DBHelper.PHOTOS_ID));
        this.point_id = cursor.getInt(cursor.getColumnIndexOrThrow(DBHelper.PHOTOS_POINT_ID));
        this.guid = cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.PHOTOS_GUID));
        this.filename = cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.PHOTOS_FILENAME));
        this.comment = cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.PHOTOS_COMMENT));
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * The row's columns under their names, plus the picture from Pictures/chgm as base64 when the
     * file is there.
     */
    public JSONObject photoToJSON() {
        JSONObject data = new JSONObject();
        try {
            data.put(DBHelper.PHOTOS_ID, id);
            data.put(DBHelper.PHOTOS_POINT_ID, point_id);
            data.put(DBHelper.PHOTOS_GUID, guid);
            data.put(DBHelper.PHOTOS_FILENAME, filename);
            data.put(DBHelper.PHOTOS_COMMENT, comment);

            File photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/chgm", filename);
            if (!filename.equals("") && photoFile.exists() && photoFile.length() > 0) {
                Bitmap bm = BitmapFactory.decodeFile(photoFile.getPath());
                ByteArrayOutputStream bOut = new ByteArrayOutputStream();
                bm.compress(Bitmap.CompressFormat.JPEG, 30, bOut);
                data.put("photo_base64", Base64.encodeToString(bOut.toByteArray(), Base64.DEFAULT));
            } else {
                data.put("photo_base64", null);
            }
        } catch (JSONException exception) {
            throw new RuntimeException(exception);
        }
        return data;
    }
}
