/*
 * Sets up Robolectric's shared storage state for tests that create, copy or share picture files;
 * it changes static state, so each test calls it again before it builds activities.
 */
package citymaster.online.checkinggasmeters;

import android.os.Environment;

import androidx.core.content.FileProvider;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * Lays Robolectric's storage out as on a device: Pictures lies in the external storage that
 * provider_paths' external-path names. FileProvider keeps the roots it found first (another
 * test's temp dir) in a static cache, so that is emptied.
 */
final class DeviceStorage {

    static void arrange() {
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }
}
