/*
 * Shows stations on a map, framing an area and highlighting one station taken from the launching
 * intent's extras. onCreate builds the map and both overlays before it reads the extras, because
 * setBetPoint needs the points overlay to exist. a(int) takes an index and either toggles
 * satellite view or opens the selected station's detail. Location and compass tracking on the
 * location overlay run only between onResume and onPause.
 */
package com.callaria.sberny.view.activities.map;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.callaria.sberny.R;
import com.callaria.sberny.actions.DetailAction;
import com.callaria.sberny.data.model.Station;
import com.callaria.sberny.view.BPApp;
import com.callaria.sberny.view.helpers.map.BetPointOverlay;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.Overlay;

import greendroid.app.GDMapActivity;
import greendroid.widget.ActionBar;
import greendroid.widget.c;
import greendroid.widget.d;
import greendroid.widget.g;

import java.util.List;

public class MapBPActivity extends GDMapActivity implements c {

    private BetPointOverlay pointsOverlay;
    private MyLocationOverlay locationOverlay;
    private MapView mapView = null;
    private Station betPoint = null;

    /**
     * Passes g.Eye in both branches and adds g.Info only when a station is selected, matching
     * a(int), which acts on index 1 only when there is a selection.
     */
    private void updateActionBar() {
        ActionBar bar = this.b();
        bar.a();
        bar.a();
        if(this.betPoint == null) {
            bar.a(g.Eye);
        } else {
            bar.a(g.Eye);
            bar.a(g.Info);
        }
    }

    @Override
    public final void a(int i) {
        // With no selection, any index toggles the satellite view; with a selection, index 0
        // toggles it and index 1 starts DetailAction for the selected station's index.
        if(this.betPoint == null || i == 0) {
            if(!this.mapView.isSatellite()) {
                this.mapView.setSatellite(true);
            } else {
                this.mapView.setSatellite(false);
            }
        }
        if(this.betPoint != null && i == 1) {
            new DetailAction(this, this.betPoint.getIndex()).start();
        }
    }

    /**
     * Must not run before onCreate has created pointsOverlay; it also retitles the window with the
     * station name and rebuilds the action bar so the detail item appears.
     */
    public final void setBetPoint(Station point) {
        this.betPoint = point;
        this.pointsOverlay.setSelected(point);

        this.setTitle(point.getName());
        this.updateActionBar();
    }

    @Override
    protected boolean isRouteDisplayed() {
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater.from(this).inflate(R.layout.activity_map, c());

        ActionBar bar = this.b();
        bar.a(d.Empty);
        bar.a("Sb\u011brny");
        bar.a(this);
        this.updateActionBar();

        this.mapView = (MapView) this.findViewById(R.id.mapview);
        this.mapView.setBuiltInZoomControls(true);
        this.mapView.setSatellite(false);

        List<Overlay> mapOverlays = this.mapView.getOverlays();
        this.locationOverlay = new MyLocationOverlay(this, this.mapView);
        this.pointsOverlay = new BetPointOverlay(this);
        // Overlays draw in list order, so the location marker sits above the station points.
        mapOverlays.add(this.pointsOverlay);
        mapOverlays.add(this.locationOverlay);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            // With an empty Bundle, every lookup below returns null.
            extras = new Bundle();
        }

        short[] bpRefs = (short[]) extras.get("bpRefs");
        int[] bounds = (int[]) extras.get("bounds");
        Short bpRef = (Short) extras.get("highlightRef");

        // bounds holds min and max latitude, then min and max longitude, and the span is widened
        // by 1.3 for a margin; latitudes 50000000 to 50100000 give a zoom span of 130000, centred
        // on 50050000.
        if(bounds != null) {
            int latSpan = bounds[1] - bounds[0];
            int lonSpan = bounds[3] - bounds[2];
            
            this.mapView.getController().zoomToSpan((int)(latSpan * 1.3), (int)(lonSpan * 1.3));
            this.mapView.getController().animateTo(new GeoPoint((bounds[0] + bounds[1]) / 2, (bounds[2] + bounds[3]) / 2));
        }

        if(bpRefs != null) {
            this.pointsOverlay.setRankIds(bpRefs);
        }

        if(bpRef != null) {
            Station station = BPApp.database.getTable().getStation(bpRef.shortValue());
            this.setBetPoint(station);
        }
    }

    @Override
    protected void onPause() {
        this.locationOverlay.disableMyLocation();
        this.locationOverlay.disableCompass();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        this.locationOverlay.enableMyLocation();
        this.locationOverlay.enableCompass();
    }
}
