package citymaster.online.checkinggasmeters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsPointsAndOpensTheScreenOfEachService() {
        SQLiteDatabase db = new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("id", 1); cv.put("name", "Иванов"); cv.put("street", "ул. Ленина, 1"); cv.put("status", ""); cv.put("service_id", 5); cv.put("job_time", "9-12");
        db.insert("point", null, cv);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView lv = activity.findViewById(R.id.lvPoint);
        shadowOf(lv).populateItems();
        assertEquals(1, lv.getChildCount());
        assertEquals("ул. Ленина, 1", ((TextView) lv.getChildAt(0).findViewById(R.id.tvStreet)).getText().toString());
        shadowOf(lv).performItemClick(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Point5InfoActivity.class.getName(), next.getComponent().getClassName());
    }
}
