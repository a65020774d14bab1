/*
 * Checks the main point list. It must show the point rows in the database, open a different info
 * screen according to each point's service_id, reload when a started screen returns, and start the
 * map from the menu. addPoint is shared with the other tests to insert a bare point row.
 */
package citymaster.online.checkinggasmeters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Inserts a point whose name is 'Точка ' plus the id and whose job_time is fixed; columns not
     * put here are left unset.
     */
    static void addPoint(SQLiteDatabase db, int id, String street, String status, int service) {
        ContentValues cv = new ContentValues();
        cv.put("id", id);
        cv.put("name", "Точка " + id);
        cv.put("street", street);
        cv.put("status", status);
        cv.put("service_id", service);
        cv.put("job_time", "9-12");
        db.insert("point", null, cv);
    }

    @Test
    public void listsThePointsOpensTheScreenOfEachServiceAndReloadsOnReturn() {
        SQLiteDatabase db = new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        addPoint(db, 1, "ул. Ленина, 1", "completed", 5);
        addPoint(db, 2, "ул. Мира, 2", "", 6);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView lv = activity.findViewById(R.id.lvPoint);
        // Lays out the list's rows, since getChildAt returns nothing until the adapter's views
        // exist.
        shadowOf(lv).populateItems();
        assertEquals(2, lv.getChildCount());
        assertEquals("ул. Мира, 2", ((TextView) lv.getChildAt(1).findViewById(R.id.tvStreet)).getText().toString());

        // Service 5 leads to Point5InfoActivity, service 6 to GasInfoActivity and service 1 to
        // PointInfoActivity, with the point id passed as the 'id' extra.
        shadowOf(lv).performItemClick(0);
        Intent first = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Point5InfoActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(1, first.getIntExtra("id", 0));
        shadowOf(lv).performItemClick(1);
        Intent second = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(GasInfoActivity.class.getName(), second.getComponent().getClassName());

        // Point 3 is inserted while the activity is already showing; a count of 3 after
        // receiveResult shows the list is reloaded on return.
        addPoint(db, 3, "ул. Садовая, 3", "", 1);
        shadowOf(activity).receiveResult(second, Activity.RESULT_OK, new Intent());
        assertEquals(3, lv.getAdapter().getCount());
        shadowOf(lv).performItemClick(2);
        assertEquals(PointInfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // The show_map item starts MapActivity with a plain startActivity, not for a result.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.show_map));
        assertEquals(MapActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
