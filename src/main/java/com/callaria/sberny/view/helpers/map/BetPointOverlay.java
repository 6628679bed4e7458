/*
 * Draws every station inside the visible map region and lets a press select one. Each draw
 * rebuilds two parallel lists from the station table: projected points for all in-bounds stations,
 * and at most the first 25 stations themselves. During a touch the lists built at press time are
 * reused. With more than 25 stations in view it draws small squares and a cross on the selection;
 * otherwise it draws numbered marker icons and accepts taps. A hit selects the station, tells the
 * host MapBPActivity and shows a toast. Rank numbers come from setRankIds.
 */
package com.callaria.sberny.view.helpers.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.Toast;

import com.callaria.sberny.data.model.Station;
import com.callaria.sberny.data.model.StationTable;
import com.callaria.sberny.view.BPApp;
import com.callaria.sberny.view.activities.map.MapBPActivity;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BetPointOverlay extends Overlay {
    private Paint normalPaint;
    private Paint highlightPaint;
    private Paint selectionPaint;
    private Paint badgePaint;
    private Point scratchPoint;
    private Context context;
    /**
     * Holds one entry per in-bounds station in table order, so entry i is the same station as
     * visiblePoints entry i for the first 25.
     */
    private final List<FlaggedGeoPoint> points = new ArrayList<FlaggedGeoPoint>(900);
    /**
     * Capped at 25 entries, matching the 25 numbered slots in MarkerIconCache.
     */
    private final List<Station> visiblePoints = new ArrayList<Station>(25);
    private final MarkerIconCache markerIcons;
    /**
     * Squared tap radius in pixels; the constructor always overwrites this starting value of 256.
     */
    private int tapRadiusSquared = 256;
    /**
     * True between a press and its release; while set, draw keeps the lists built at the press so
     * hit indices and drawn icons agree.
     */
    private boolean touching = false;
    private Station selectedBetPoint = null;
    private GeoPoint selectedLocation = null;
    /**
     * Maps a station index to its 1-based rank as given to setRankIds.
     */
    private Map<Short, Integer> indexById = new HashMap<Short, Integer>();

    public BetPointOverlay(Context context) {
        this.context = context;
        markerIcons = new MarkerIconCache(context);
        // Slop is multiplied by density and rounded: slop 8 at density 1.5 gives 12, so
        // tapRadiusSquared is 12*12*4 = 576, a 24-pixel radius.
        int touchSlop = (int) (ViewConfiguration.get(context).getScaledTouchSlop()
                * context.getResources().getDisplayMetrics().density + 0.5f);
        tapRadiusSquared = touchSlop * touchSlop * 4;
        normalPaint = new Paint();
        normalPaint.setColor(0xFF9D0D15);
        normalPaint.setStyle(Paint.Style.FILL);
        highlightPaint = new Paint();
        highlightPaint.setColor(0xFF00DF00);
        highlightPaint.setStyle(Paint.Style.FILL);
        selectionPaint = new Paint();
        selectionPaint.setColor(0xFF0066FF);
        selectionPaint.setStyle(Paint.Style.STROKE);
        selectionPaint.setStrokeWidth(3f);
        badgePaint = new Paint();
        badgePaint.setColor(0xFF00AF00);
        scratchPoint = new Point();
    }

    private void refreshVisible(MapView mapView) {
        GeoPoint geoPoint = mapView.getMapCenter();
        // Bounds are the centre plus or minus half the span in microdegrees; centre 50,000,000
        // with span 200,000 gives 49,900,000 to 50,100,000.
        final int minLatitude = geoPoint.getLatitudeE6() - mapView.getLatitudeSpan() / 2;
        final int maxLatitude = geoPoint.getLatitudeE6() + mapView.getLatitudeSpan() / 2;
        final int minLongitude = geoPoint.getLongitudeE6() - mapView.getLongitudeSpan() / 2;
        final int maxLongitude = geoPoint.getLongitudeE6() + mapView.getLongitudeSpan() / 2;
        StationTable all = BPApp.database.getTable();
        points.clear();
        visiblePoints.clear();
        // Stations are scanned in table order, so the first 25 in bounds fill visiblePoints and
        // later ones appear only in points.
        for (int i = 0; i < all.getCount(); i++) {
            Station station = all.getStation(i);
            if (station.isInBounds(minLatitude, maxLatitude,minLongitude, maxLongitude)) {
                FlaggedGeoPoint flaggedGeoPoint = new FlaggedGeoPoint(station.getLatE6(), station.getLonE6());
                // The flag marks stations with photos, which square mode draws in the highlight
                // colour.
                flaggedGeoPoint.setFlagged(station.getTimetable().getPhotoCount()>0);
                points.add(flaggedGeoPoint);
                if (visiblePoints.size() < 25) {
                    visiblePoints.add(station);
                }
            }
        }
    }

    // Icons are only drawn when every point in view has a matching station entry.
    private boolean canShowIcons() {
        return points.size() <= visiblePoints.size();
    }

    /**
     * The station is kept for icon highlighting and its location for the cross in square mode; a
     * null station throws when its coordinates are read.
     */
    public void setSelected(Station station) {
        this.selectedBetPoint = station;
        this.selectedLocation = new GeoPoint(station.getLatE6(), station.getLonE6());
    }

    /**
     * Array position i becomes rank i+1, so the first id shows 1. A null array leaves no ranks,
     * and a repeated id keeps the rank of its last position. Ranks above 24 get the plain marker
     * in MarkerIconCache.
     */
    public void setRankIds(short[] rankIds) {
        indexById.clear();
        if (rankIds != null) {
            for (int i = 0; i < rankIds.length; i++) {
                indexById.put(rankIds[i], i + 1);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        // Skipped during a touch, so drawing uses the same lists that hit-tested the press.
        if (!touching) {
            refreshVisible(mapView);
        }
        if (!canShowIcons()) {
            for (FlaggedGeoPoint geoPoint : points) {
                mapView.getProjection().toPixels(geoPoint, scratchPoint);
                // Each point becomes a 4-by-4-pixel square centred on its projected position.
                canvas.drawRect(scratchPoint.x - 2, scratchPoint.y - 2, scratchPoint.x + 2, scratchPoint.y + 2, geoPoint.isFlagged()?highlightPaint:normalPaint);
            }
            if (selectedLocation != null) {
                mapView.getProjection().toPixels(selectedLocation, scratchPoint);
                // Two 10-pixel strokes form a cross over the selected location.
                canvas.drawLine(scratchPoint.x - 5, scratchPoint.y, scratchPoint.x + 5, scratchPoint.y, selectionPaint);
                canvas.drawLine(scratchPoint.x, scratchPoint.y - 5, scratchPoint.x, scratchPoint.y + 5, selectionPaint);
            }
        } else {
            final int size = visiblePoints.size();
            for (int i = 0; i < size; i++) {
                Station station = visiblePoints.get(i);

                GeoPoint geoPoint = points.get(i);
                mapView.getProjection().toPixels(geoPoint, scratchPoint);
                // Translating to the point lets the icon and badge use fixed offsets; bounds -9..9
                // by -25..0 put the icon's bottom centre on the station.
                canvas.translate(scratchPoint.x, scratchPoint.y);
                Integer rankId = indexById.get(station.getIndex());
                // Unranked stations get -1 and so the plain marker; selection is matched by object
                // reference.
                Drawable icon = markerIcons.getIcon(rankId==null?-1:rankId, station == selectedBetPoint);
                icon.setBounds(-9, -25, 9, 0);
                icon.draw(canvas);
                if (station.getTimetable().getPhotoCount() > 0) {
                    // A 6-pixel green dot just beyond the icon's top-left corner marks stations
                    // with photos.
                    RectF rectF = new RectF(-12, -27, -6, -21);
                    canvas.drawArc(rectF, 0, 360, true, badgePaint);
                }
                // The translation is undone so the next station is placed from the canvas origin
                // again.
                canvas.translate(-scratchPoint.x, -scratchPoint.y);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, MapView mapView) {
        // Hit testing runs only on a press, and only in icon mode where both lists line up index
        // by index.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (canShowIcons()) {
                float x = event.getX();
                float y = event.getY();
                Station hitPoint = null;
                // The first station within the radius wins in table order, not the nearest one.
                for (int i = 0, size = Math.min(points.size(), visiblePoints.size()); i < size; i++) {
                    GeoPoint geoPoint = points.get(i);
                    mapView.getProjection().toPixels(geoPoint, scratchPoint);
                    long xDiff = ((int) x) - scratchPoint.x;
                    long yDiff = ((int) y) - scratchPoint.y;
                    // A tap 10 pixels right and 10 down from a point gives 100+100 = 200, inside a
                    // radius-squared of 576.
                    if (xDiff * xDiff + yDiff * yDiff < tapRadiusSquared) {
                        hitPoint = visiblePoints.get(i);
                        break;
                    }
                }
                if (hitPoint != null) {
                    setSelected(hitPoint);
                    ((MapBPActivity) context).setBetPoint(hitPoint);
                    Toast.makeText(context, hitPoint.getName() + "\n" + hitPoint.getCity() + ", " + hitPoint.getStreetName(), Toast.LENGTH_SHORT).show();
                }
            }
            touching = true;
            // The lists are rebuilt once at the press and then held fixed by touching until
            // release.
            refreshVisible(mapView);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            touching = false;
            refreshVisible(mapView);
        }
        // The event is never consumed, so the map and other overlays still receive it.
        return false;
    }
}
