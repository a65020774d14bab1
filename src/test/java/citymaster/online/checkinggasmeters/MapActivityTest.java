/*
 * Checks the osmdroid map screen. It must add one Marker overlay per point, with a numbered icon
 * chosen by list position and status, and a default icon once the numbered ones run out. A marker
 * tap must open that point, and the location overlay must be switched off while the activity is
 * paused and stopped. The overlays list is expected to start with the MyLocationNewOverlay,
 * followed by the markers in point order.
 */
package citymaster.online.checkinggasmeters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    @Test
    public void showsOneMarkerPerPointAndOpensThePointOnTap() throws Exception {
        SQLiteDatabase db = new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        MainActivityTest.addPoint(db, 7, "ул. Ленина, 1", "completed", 1);
        MainActivityTest.addPoint(db, 8, "ул. Мира, 2", "", 1);
        MapActivity activity = Robolectric.buildActivity(MapActivity.class).setup().get();
        MapView map = activity.findViewById(R.id.mapview);
        // Only Marker overlays count, since the list also holds the location overlay.
        List<Marker> markers = new ArrayList<>();
        for (Overlay o : map.getOverlays()) {
            if (o instanceof Marker) {
                markers.add((Marker) o);
            }
        }
        assertEquals(2, markers.size());
        assertEquals("ул. Ленина, 1", markers.get(0).getTitle());
        // A completed point gets the green marker of its position, the others the blue one.
        assertEquals(R.drawable.ic_green_marker1, shadowOf(markers.get(0).getIcon()).getCreatedFromResId());
        // Numbering starts at 1 with the first point, so the second point, whose status is empty,
        // takes blue number 2.
        assertEquals(R.drawable.ic_blue_marker2, shadowOf(markers.get(1).getIcon()).getCreatedFromResId());
        // The two icons must be distinct Drawable objects, so markers do not share one icon
        // instance.
        assertNotEquals(markers.get(0).getIcon(), markers.get(1).getIcon());

        // The tap reaches the listener that the activity set, as osmdroid's hit test would hand it on.
        java.lang.reflect.Field listener = Marker.class.getDeclaredField("mOnMarkerClickListener");
        // The listener field is private to Marker, so reflection must open it before reading it.
        listener.setAccessible(true);
        ((Marker.OnMarkerClickListener) listener.get(markers.get(1))).onMarkerClick(markers.get(1), map);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PointInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The extra carries the point id 8, not the marker's position.
        assertEquals(8, intent.getIntExtra("id", 0));
    }

    @Test
    public void pointsBeyondTheNumberedMarkersGetTheDefaultMarker() {
        SQLiteDatabase db = new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // 101 points are taken to run past the numbered icons, so the last one must fall back to a
        // default.
        for (int id = 1; id <= 101; id++) {
            MainActivityTest.addPoint(db, id, "ул. Мира, " + id, "", 1);
        }
        MapView map = Robolectric.buildActivity(MapActivity.class).setup().get().findViewById(R.id.mapview);
        // The last overlay is the last point's marker, because markers follow the location overlay
        // in point order.
        Marker last = (Marker) map.getOverlays().get(map.getOverlays().size() - 1);
        assertEquals("ул. Мира, 101", last.getTitle());
        // Only the presence of an icon is checked; which default drawable is used is left open.
        assertTrue(last.getIcon() != null);
    }

    @Test
    public void locationUpdatesStopWhileTheMapIsAway() {
        ActivityController<MapActivity> controller = Robolectric.buildActivity(MapActivity.class).setup();
        // Overlay 0 is taken to be the location overlay.
        MyLocationNewOverlay location = (MyLocationNewOverlay) ((MapView) controller.get().findViewById(R.id.mapview)).getOverlays().get(0);
        assertTrue(location.isMyLocationEnabled());
        // Pausing and stopping must disable location updates, and restarting and resuming must
        // turn them back on.
        controller.pause().stop();
        assertFalse(location.isMyLocationEnabled());
        controller.restart().resume();
        assertTrue(location.isMyLocationEnabled());
    }
}
