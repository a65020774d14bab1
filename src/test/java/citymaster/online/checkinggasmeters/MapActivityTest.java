package citymaster.online.checkinggasmeters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        assertEquals(R.drawable.ic_blue_marker2, shadowOf(markers.get(1).getIcon()).getCreatedFromResId());
        assertNotEquals(markers.get(0).getIcon(), markers.get(1).getIcon());

        // The tap reaches the listener that the activity set, as osmdroid's hit test would hand it on.
        java.lang.reflect.Field listener = Marker.class.getDeclaredField("mOnMarkerClickListener");
        listener.setAccessible(true);
        ((Marker.OnMarkerClickListener) listener.get(markers.get(1))).onMarkerClick(markers.get(1), map);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PointInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(8, intent.getIntExtra("id", 0));
    }
}
