/*
 * Shows one station's images in a Gallery. onCreate reads the "recordRef" and "from" short extras
 * from the launching intent, looks the station up in the shared database table, and opens the
 * gallery at the "from" position.
 */
package com.callaria.sberny.view.activities.gallery;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Gallery;

import com.callaria.sberny.R;
import com.callaria.sberny.data.model.Station;
import com.callaria.sberny.view.BPApp;
import com.callaria.sberny.view.activities.detail.StationGalleryAdapter;

import greendroid.widget.c;

/** An Activity that shows the gallery of a single station. */
public class GalleryActivity extends Activity implements c {

    /**
     * Loaded once in onCreate from BPApp.database by the "recordRef" extra.
     */
    private Station station;
    private Gallery         gallery;

    @Override
    public final void a(int buttonId) {
        // Only -1 closes the screen; every other id is ignored.
        if (buttonId == -1)
            finish();
    }

    /** Called with the activity is first created. */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        ((greendroid.widget.ActionBar) findViewById(R.id.gd_action_bar)).a(this);
        
        Bundle extras = getIntent().getExtras();
	    // The extras bundle is used without a null check, so the launching intent must carry
	    // extras; getShort returns 0 for a missing key.
	    short recRef = extras.getShort("recordRef");
        short selected = extras.getShort("from");

        station = BPApp.database.getTable().getStation(recRef);
        
        gallery = (Gallery) findViewById(R.id.bpGallery);
        gallery.setAdapter(new StationGalleryAdapter(this, station, (byte) 0));
        gallery.setSpacing(10);
        // Starts at the image index passed as "from", e.g. 2 opens on the third image.
        gallery.setSelection(selected);
    }
}
