package citymaster.online.checkinggasmeters;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Date;

/**
 * Turns the URI that a picker returned into a file that can be copied, and names the point's
 * pictures in Pictures/chgm.
 */
public class FileHelper {

    /**
     * A new file in Pictures/chgm named "<pointId>_<millis>.jpg", as the other screens name theirs.
     */
    public static File newPhotoFile(int pointId) {
        File tempDirHome = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/chgm");
        if (!tempDirHome.exists()) {
            tempDirHome.mkdirs();
        }
        return new File(tempDirHome.getAbsolutePath(), String.valueOf(pointId) + "_" + new Date().getTime() + ".jpg");
    }

    /**
     * Copies the picture that the gallery returned into a new file of the point in Pictures/chgm;
     * null when the copy fails.
     */
    public static File copyPicked(Context context, Uri uri, int pointId) {
        File picked = new File(getRealPathFromURI(context, uri));
        File photoFile = newPhotoFile(pointId);
        try {
            Files.copy(picked.toPath(), photoFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            Log.d("TAG", "ошибка копирования файла" + e.getMessage());
            return null;
        }
        return photoFile;
    }

    /**
     * A file URI gives its own path. Any other URI is read through the content resolver into a
     * file in the cache directory, whose path is returned; "" when it cannot be read.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } catch (IOException | NullPointerException e) {
            return "";
        }
        return file.getAbsolutePath();
    }
}
