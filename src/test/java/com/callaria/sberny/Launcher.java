package com.callaria.sberny;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callaria.sberny.view.BPApp;
import com.callaria.sberny.view.activities.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as the launcher would, on a device whose install granted the manifest's
 * permissions and that has a location fix.
 */
public final class Launcher {
    /** Near the old town of Prague, where the data has its most stations. */
    public static final double LAT = 50.0870;
    public static final double LON = 14.4210;

    private Launcher() {
    }

    public static LocationManager locationManager() {
        return RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
    }

    /** A fresh process: no data loaded, the given GPS fix (none when provider is null). */
    public static void prepareDevice(String provider, double lat, double lon) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // AsyncTasks run their background part at once; their results still come by the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        BPApp.database = null;
        BPApp.favorites = null;
        MainActivity.pendingSync = false;
        MainActivity.pendingRestart = false;
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        if (provider != null) {
            shadowOf(locationManager()).setLastKnownLocation(provider, fix(provider, lat, lon, 0));
        }
    }

    /** A favourites file as the app saves it: pairs of station index and code. */
    public static void writeFavourites(Object... indexAndCode) throws java.io.IOException {
        try (java.io.DataOutputStream out = new java.io.DataOutputStream(
                RuntimeEnvironment.getApplication().openFileOutput("favourites", 0))) {
            out.writeShort(indexAndCode.length / 2);
            for (int i = 0; i < indexAndCode.length; i += 2) {
                out.writeShort((Integer) indexAndCode[i]);
                out.writeUTF((String) indexAndCode[i + 1]);
            }
        }
    }

    public static Location fix(String provider, double lat, double lon, long ageMillis) {
        Location fix = new Location(provider);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis() - ageMillis);
        return fix;
    }

    public static ActivityController<MainActivity> start() {
        prepareDevice(LocationManager.GPS_PROVIDER, LAT, LON);
        return launch();
    }

    public static ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the given one asked for last. */
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("no " + type.getSimpleName() + " started");
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /** A tap, as a finger gives it, at a point of the view. */
    public static void tap(View view, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** A horizontal swipe across the middle of the view; dx below zero goes to the next page. */
    public static void swipe(View view, float dx) {
        float x = view.getWidth() / 2f - dx / 2, y = view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 4, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x + dx, y, 0));
        idle();
    }

    /** Clicks the button with the given word below the view, such as an action bar item. */
    public static void click(View view, String word) {
        for (View button : buttons(view)) {
            if (((TextView) button).getText().toString().equals(word)) {
                button.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no button " + word);
    }

    /** The words of the buttons below the view. */
    public static List<String> words(View view) {
        List<String> out = new ArrayList<String>();
        for (View button : buttons(view)) {
            out.add(((TextView) button).getText().toString());
        }
        return out;
    }

    private static List<View> buttons(View view) {
        List<View> out = new ArrayList<View>();
        if (view instanceof android.widget.Button) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(buttons(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Taps the row at the position, as laid out on screen. */
    public static void clickRow(android.widget.ListView list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
    }

    /** The texts of the shown text views below the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<String>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
