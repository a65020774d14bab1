package citymaster.online.checkinggasmeters;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns the URI that a picker returned into a file that can be copied.
 */
public class FileHelper {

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
