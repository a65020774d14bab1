/*
 * Shows every stored point as a marker on an osmdroid map, along with the device's location.
 * onCreate opens the database, loads osmdroid's settings from the default shared preferences, sets
 * the Mapnik tile source, adds the location overlay and centres the map at zoom 12. It then calls
 * fillPoints, which reads each point row and adds one marker per point. A tap on a marker opens
 * PointInfoActivity for that point's id. Location updates run between onResume and onPause, and
 * the database closes in onDestroy.
 */
package citymaster.online.checkinggasmeters;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;

import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

public class MapActivity extends AppCompatActivity {

    SQLiteDatabase database;

    private MapView mOsmMapView;
    private MyLocationNewOverlay mLocationOverlay;

    /**
     * Refilled by fillPoints; marker numbering follows the order of this list.
     */
    public ArrayList<Point> points = new ArrayList<>();


    public void fillPoints() {
        // Only the list is cleared, not the map's overlays, so a second call adds a second set of
        // markers.
        points.clear();
        Cursor c = database.rawQuery("SELECT * FROM point", null);
        if (c.moveToFirst()) {
            do {
                // Same column layout as the point read in GasInfoActivity: indexes 5, 8 and 15
                // skipped, and 19 read before 18.
                points.add(new Point(
                        c.getInt(0),
                        c.getString(1),
                        c.getDouble(2),
                        c.getDouble(3),
                        c.getString(4),
                        c.getInt(6),
                        c.getString(7),
                        c.getString(9),
                        c.getString(10),
                        c.getString(11),
                        c.getString(12),
                        c.getInt(13),
                        c.getString(14),
                        c.getInt(16),
                        c.getString(17),
                        c.getString(19),
                        c.getInt(18),
                        c.getString(20),
                        c.getString(21)));
            } while (c.moveToNext());
        }
        c.close();
        // The icon is picked by list position. The third point uses ic_blue_marker3, or
        // ic_green_marker3 once completed. A position without a numbered drawable gets osmdroid's
        // default marker (setIcon(null)).
        for (int i=0; i < points.size(); i++) {
            // Numbering starts at 1, so list index 0 looks for ic_blue_marker1.
            String marker_name = "ic_blue_marker" + String.valueOf(i+1);
            if (points.get(i).status.equals("completed")) {
                marker_name = "ic_green_marker" + String.valueOf(i+1);
            }
            int iconId = getResources().getIdentifier(marker_name ,"drawable", getPackageName());
            Drawable icon = iconId != 0 ? getResources().getDrawable(iconId) : null;

            GeoPoint geoPoint = new GeoPoint(points.get(i).LT, points.get(i).LN);
            Marker mMarker = new Marker(mOsmMapView);
            mMarker.setPosition(geoPoint);
            mMarker.setIcon(icon);
            mMarker.setTitle(points.get(i).street);
            mMarker.setSubDescription(points.get(i).name);
            // Anchoring at bottom centre puts the pin's tip on the coordinate.
            mMarker.setAnchor(0.5f, 1.0f);
            // The point id travels as the marker's string id and is parsed back to an int on click
            // for the intent extra.
            mMarker.setId(String.valueOf(points.get(i).id));

            mMarker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker, MapView mapView) {
                    Intent intentPoint = new Intent(getBaseContext(), PointInfoActivity.class);
                    intentPoint.putExtra("id", Integer.valueOf(marker.getId()));
                    startActivityForResult(intentPoint, 1000);
                    return true;
                }
            });

            mOsmMapView.getOverlays().add(mMarker);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_map);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        DBHelper dbHelper = new DBHelper(this);
        database = dbHelper.getWritableDatabase();

        Context ctx = getApplicationContext();
        // Loads osmdroid's configuration before the map view is set up or draws tiles.
        Configuration.getInstance().load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));
        mOsmMapView = findViewById(R.id.mapview);
        mOsmMapView.setTileSource(TileSourceFactory.MAPNIK);

        mLocationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(this), mOsmMapView);
        // Started here for the first display; onResume starts it again and onPause stops it.
        mLocationOverlay.enableMyLocation();
        mOsmMapView.getOverlays().add(mLocationOverlay);

        IMapController mapController = mOsmMapView.getController();
        mapController.setZoom(12);
        GeoPoint startPoint = new GeoPoint(56.845096, 53.188089);
        // The map opens on this fixed centre; adding the point markers does not move it.
        mapController.setCenter(startPoint);

        fillPoints();

    }

    // Location updates run only while the map is on screen.
    @Override
    protected void onResume() {
        super.onResume();
        mLocationOverlay.enableMyLocation();
    }

    @Override
    protected void onPause() {
        mLocationOverlay.disableMyLocation();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the handle opened in onCreate; nothing in this activity uses it afterwards.
        database.close();
    }




}
