// Stand-in for the Google Maps v1 API, a renderer that can't be had here: the activity that
// hosts a map.
package com.google.android.maps;

import android.app.Activity;

public abstract class MapActivity extends Activity {
    protected abstract boolean isRouteDisplayed();
}
