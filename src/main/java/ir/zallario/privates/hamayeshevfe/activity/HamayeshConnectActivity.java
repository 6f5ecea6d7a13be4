/*
 * Shows the venue screen: address text plus a map. The constructor reads address markup from
 * Static.getAddress, uses Jsoup to take its add, tel and mail parts as three text entries, and
 * falls back to the built-in TEXTS when nothing is stored. onCreate reveals the map frame and
 * holder and looks up the map fragment. Each onResume calls setMapData until it runs once, which
 * places a marker and moves the camera to a position read from Static.getLocation, with a default
 * for each field. isMapDataSetted records that one-time setup.
 */
package ir.zallario.privates.hamayeshevfe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import ir.zallario.privates.hamayeshevfe.R;
import ir.zallario.privates.hamayeshevfe.app.Static;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class HamayeshConnectActivity extends _StaticActivity<HamayeshConnectActivity>
        implements GoogleMap.OnMapClickListener {
    /**
     * Fallback with a single entry, used when no address markup is stored.
     */
    private static final String[] TEXTS =
            {
                    "نشانی:شهر نمونه خیابان نمونه ،پلاک 1طبقه 1<br/>تلفکس: 55501234-55505678<br/>ایمیل:‌info@hamayesh.example"
            };

    SupportMapFragment mapFragment;
    /**
     * Becomes true only once a map object existed and setup ran, so later resumes do not add a
     * second marker.
     */
    boolean isMapDataSetted = false;

    public static void show(Context context) {
        final Intent intent = new Intent(context, HamayeshConnectActivity.class);
        context.startActivity(intent);
    }

    public HamayeshConnectActivity() {
        super(R.drawable.map, "محل برگزاری");
        // address is stored as markup with <add>, <tel> and <mail> elements
        String address = Static.getAddress();
        // A null or empty stored address takes the fallback path.
        if (address != null && address.length() > 0) {
            Document doc = Jsoup.parse(address);
            // Takes the inner HTML of the first matching element for each tag, giving entries in
            // the order add, tel, mail.
            String add = doc.select("add").first().html();
            String tel = doc.select("tel").first().html();
            String mail = doc.select("mail").first().html();
            // Assigns the inherited texts field, which replaces whatever the two-argument super
            // constructor set.
            texts = new String[]{add, tel, mail};
        } else
            texts = TEXTS;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        frame_map.setVisibility(View.VISIBLE);


        mapFragment = null;
        // ECLAIR_MR1 is API level 7, so the holder is shown only on API 8 and later.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            mapHolder.setVisibility(View.VISIBLE);
        }

        // If the lookup or the cast fails, the error is caught and mapFragment stays null, which
        // makes setMapData do nothing.
        try {
            mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.mapFragment);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Retried on every resume until a map has been set up once.
        if (!isMapDataSetted)
            setMapData();
    }

    private void setMapData() {
        // While getMap returns null nothing is done and the flag stays false, so the next resume
        // tries again.
        if (mapFragment != null && mapFragment.getMap() != null) {
            String locationName = "محل برگزاری";
            // These defaults remain for any field that is missing or fails to parse.
            float latitude = 35.724f;
            float longitude = 51.266357f;
            float zoom = 15;
            float bearing = 0;
            float tilt = 0;
            // location format: name;latitude;longitude;zoom;bearing;tilt
            try {
                // A null location throws on split; the outer catch then leaves every default in
                // place.
                String location = Static.getLocation();
                String[] locationParts = location.split(";");
                // Each field is parsed on its own, so a short string keeps defaults only for the
                // fields it lacks: "Hall;35.7;51.3" sets name, latitude and longitude and keeps
                // zoom 15, bearing 0 and tilt 0.
                try {
                    locationName = locationParts[0];
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                try {
                    String sLatitude = locationParts[1];
                    // A value that is not numeric throws NumberFormatException here, which is
                    // caught and leaves the default.
                    latitude = Float.valueOf(sLatitude);
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                try {
                    String sLongitude = locationParts[2];
                    longitude = Float.valueOf(sLongitude);
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                try {
                    String sZoom = locationParts[3];
                    zoom = Float.valueOf(sZoom);
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                try {
                    String sBearing = locationParts[4];
                    bearing = Float.valueOf(sBearing);
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                try {
                    String sTilt = locationParts[5];
                    tilt = Float.valueOf(sTilt);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            try {
                GoogleMap map = mapFragment.getMap();
                if (map != null) {
                    // The marker sits at the parsed or default coordinates and is titled with the
                    // location name.
                    map.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).title(locationName));
                }
                map.setOnMapClickListener(this);
            } catch (Throwable t) {
                t.printStackTrace();
            }
            // Kept in its own try so that a failure while adding the marker does not stop the
            // camera move.
            try {
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(new LatLng(latitude, longitude))
                        .zoom(zoom)
                .bearing(bearing)
                .tilt(tilt)
                        .build();
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
                // Animates to the same point as the marker, using the parsed zoom, bearing and
                // tilt.
                mapFragment.getMap().animateCamera(cameraUpdate);
            } catch (Throwable t) {
                t.printStackTrace();
            }
            // Set even when the marker or camera step failed, because those errors are caught
            // above; setup is then not retried.
            isMapDataSetted = true;
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
    }
}
