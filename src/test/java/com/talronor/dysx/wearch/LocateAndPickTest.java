/*
 * Tests locating the user and picking a city from the main weather tab. PlaceGeocoder replaces
 * every Geocoder with one shared answer list. setUp installs a permission delegate that records
 * request codes instead of asking the system, and tearDown removes it. answerLocationRequests then
 * delivers the results in the order a device would. The screen tests reuse
 * WeatherScreenTest.weatherTab and awaitPage to wait until the page shows a given city.
 */
package com.talronor.dysx.wearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.core.app.ActivityCompat;

import com.talronor.dysx.R;
import com.talronor.dysx.TestServers;
import com.talronor.dysx.future.main.acitivity.MainActivity;
import com.talronor.dysx.location.amap.LocationHelper;
import com.talronor.dysx.utils.PreferenceHelper;
import com.talronor.dysx.wearch.weather.UserModifyAddressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocateAndPickTest.PlaceGeocoder.class)
public class LocateAndPickTest {

    /** Robolectric's geocoder answers per instance; this one answers every instance alike. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Static, so a test can set the answer before the activity creates its geocoder; every
         * getFromLocation call returns this list whatever the coordinates.
         */
        static List<Address> places = List.of();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            return places;
        }
    }

    /**
     * Fine and coarse location, used both as the permissions the shadow application grants and as
     * the names in the delivered result.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @Rule
    public final TestServers servers = new TestServers();
    private Application app;
    /** The request codes of the system permission requests, in the order they were made. */
    private final List<Integer> requests = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        LocationHelper.instance = null;   // it keeps the first application's context for the process
        ActivityCompat.setPermissionCompatDelegate(new ActivityCompat.PermissionCompatDelegate() {
            // Returning true tells ActivityCompat that the delegate handled the request, so no
            // system dialog is shown and the test answers through onRequestPermissionsResult.
            public boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
                requests.add(requestCode);
                return true;
            }

            // Returning false leaves activity results to the default handling.
            public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                return false;
            }
        });
    }

    @After
    public void tearDown() {
        // The delegate is static in ActivityCompat, so clearing it keeps this test's recorder from
        // reaching other tests.
        ActivityCompat.setPermissionCompatDelegate(null);
    }

    /**
     * Answers the two requests a tap on the locate entry makes, as a device does: the second, made
     * while the first is up, is cancelled at once; the first, once the dialog has stayed up, gets
     * {@code answer}.
     */
    private void answerLocationRequests(MainActivity activity, int answer) {
        assertEquals(2, requests.size());
        // Empty permission and result arrays are how a cancelled request reaches the activity.
        activity.onRequestPermissionsResult(requests.get(1), new String[0], new int[0]);
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        if (answer == PackageManager.PERMISSION_GRANTED) {
            // The grant goes into the shadow application before the result is delivered, so
            // permission checks made while the result is handled already see it.
            shadowOf(app).grantPermissions(LOCATION);
        }
        // Both permissions get the same answer.
        activity.onRequestPermissionsResult(requests.get(0), LOCATION, new int[]{answer, answer});
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void allowingOnTheFirstTapStoresTheFixInADistrictAndTheWeatherFollowsIt() throws Exception {
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.93);
        fix.setLongitude(116.42);
        // The fix carries the current time and the GPS provider is enabled, which makes this
        // last-known location the one available to the helper in this test.
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address place = new Address(Locale.CHINA);
        place.setLocality("北京市");
        place.setSubLocality("东城区");
        place.setPostalCode("110101");
        // Any coordinates now resolve to this address, so the fix maps to 东城区 with postal code
        // 110101.
        PlaceGeocoder.places = List.of(place);

        MainActivity activity = WeatherScreenTest.weatherTab("北京市");
        activity.findViewById(R.id.rl_getcity).performClick();
        answerLocationRequests(activity, PackageManager.PERMISSION_GRANTED);
        // After the grant, the page must switch to the sub-locality name, the postal code must be
        // stored as adcode and the latitude as the string "39.93".
        WeatherScreenTest.awaitPage(activity, "东城区");
        assertEquals("110101", PreferenceHelper.ins().getStringShareData("adcode", ""));
        assertEquals("39.93", PreferenceHelper.ins().getStringShareData("lat", ""));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_getcity).getVisibility());
    }

    @Test
    public void noFixReachesTheErrorCallback() throws Exception {
        // 0 means no callback yet; success writes -1, so a value above 0 proves the error path ran
        // with a positive code. No last-known fix is set in this test.
        int[] error = {0};
        LocationHelper helper = LocationHelper.getInstance(app);
        helper.setCallback(new LocationHelper.LocationCallback() {
            public void onLocationSuccess(double lat, double lng) {
                error[0] = -1;
            }

            public void onLocationError(int errCode, String errMsg) {
                error[0] = errCode;
            }
        });
        helper.start();
        TestServers.await(() -> error[0] != 0);
        assertTrue(error[0] > 0);
    }

    @Test
    public void aDeniedPermissionBringsTheLocateEntryBack() throws Exception {
        MainActivity activity = WeatherScreenTest.weatherTab("北京市");
        View entry = activity.findViewById(R.id.rl_getcity);
        entry.performClick();
        // The entry hides at the tap, before any answer; a denial must bring it back.
        assertEquals(View.GONE, entry.getVisibility());
        answerLocationRequests(activity, PackageManager.PERMISSION_DENIED);
        assertEquals(View.VISIBLE, entry.getVisibility());
    }

    @Test
    public void pickingACityStoresItClosesThePickerAndReloadsTheWeather() throws Exception {
        MainActivity activity = WeatherScreenTest.weatherTab("北京市");
        activity.findViewById(R.id.city).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserModifyAddressActivity.class.getName(), started.getComponent().getClassName());
        // The picker is built from the intent the tab started, so it receives whatever extras the
        // tab put there.
        UserModifyAddressActivity picker = Robolectric.buildActivity(UserModifyAddressActivity.class, started).setup().get();
        ExpandableListView list = findList(picker.getWindow().getDecorView());
        // Child 1 of group 2 is built straight from the adapter instead of the laid-out list;
        // clicking its root must store 440300, finish the picker and make the still-running tab
        // reload to 深圳市.
        View row = list.getExpandableListAdapter().getChildView(2, 1, false, null, list);
        row.findViewById(R.id.ll_root).performClick();
        assertTrue(picker.isFinishing());
        assertEquals("440300", PreferenceHelper.ins().getStringShareData("adcode", ""));
        WeatherScreenTest.awaitPage(activity, "深圳市");
    }

    /**
     * Depth-first search of the view tree that returns the first ExpandableListView found, or null
     * if there is none.
     */
    private static ExpandableListView findList(View view) {
        if (view instanceof ExpandableListView) return (ExpandableListView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ExpandableListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
