/*
 * Launches the main activity once under Robolectric with native graphics and writes out what it
 * shows. The device gets a GPS position from the lat and lon system properties, or from the
 * Launcher defaults when they are absent. After launch, the latest toast, every visible non-empty
 * text under the decor view and a PNG render of that view are written out.
 */
package com.callaria.sberny;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.view.View;

import com.callaria.sberny.view.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start, as the README's start command runs it: launches MainActivity, prints what the
 * main screen shows and saves a screenshot to target/start.png. -Dlat and -Dlon move the fix.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Launcher.prepareDevice(LocationManager.GPS_PROVIDER,
                Double.parseDouble(System.getProperty("lat", "" + Launcher.LAT)),
                Double.parseDouble(System.getProperty("lon", "" + Launcher.LON)));
        // launch runs setup and then idles the main looper, so results posted after the data load,
        // such as its toast, exist before anything is read.
        MainActivity activity = Launcher.launch().get();
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        View screen = activity.getWindow().getDecorView();
        for (String text : Launcher.texts(screen)) {
            System.out.println(text);
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails to open it if
        // the target directory does not already exist.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
