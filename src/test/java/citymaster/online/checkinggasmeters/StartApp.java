package citymaster.online.checkinggasmeters;

import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Starts the app in Robolectric: fills its database from the SQL file named by -Dsql (if any),
 * launches MainActivity as Android would and prints the rows that its list shows.
 * Run: mvn -q test -Dtest=StartApp -Dsql=points.sql
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String sql = System.getProperty("sql");
        if (sql != null && !sql.isEmpty()) {
            SQLiteDatabase db = new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
            for (String statement : new String(Files.readAllBytes(Paths.get(sql)), StandardCharsets.UTF_8).split(";\\s*(\\n|$)")) {
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lvPoint);
        shadowOf(list).populateItems();
        System.out.println("MainActivity shows " + list.getChildCount() + " points:");
        for (int i = 0; i < list.getChildCount(); i++) {
            Point point = (Point) list.getAdapter().getItem(i);
            System.out.println(((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText()
                    + " | " + ((TextView) list.getChildAt(i).findViewById(R.id.tvStreet)).getText()
                    + " | " + ((TextView) list.getChildAt(i).findViewById(R.id.tvTimeIntervalList)).getText()
                    + " | status " + point.status + (point.sended == 1 ? " | sent" : ""));
        }
    }
}
