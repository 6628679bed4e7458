/*
 * Fills one station row in two steps. a() caches the title, subtitle and thumbnail child views by
 * id. a(b) then writes the numbered name, an address and distance summary with feature tags, and a
 * thumbnail chosen by photo count. a(b) reads the fields that a() sets, so a() must run first or
 * those views are still null.
 */
package com.callaria.sberny.view.helpers.listItems;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callaria.sberny.BpUtils;
import com.callaria.sberny.R;
import com.callaria.sberny.data.model.Station;

import greendroid.widget.AsyncImageView;
import greendroid.widget.a.b;
import greendroid.widget.itemview.a;

public class BetPointItemView extends RelativeLayout implements a {
	private TextView titleView;
	private TextView subtitleView;
	private AsyncImageView thumbnailView;

	public BetPointItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public BetPointItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BetPointItemView(Context context) {
		super(context);
	}

	@Override
	public final void a() {
		titleView = (TextView) findViewById(R.id.bp_title);
		subtitleView = (TextView) findViewById(R.id.bp_subtitle);
		thumbnailView = (AsyncImageView) findViewById(R.id.bp_thumbnail);
	}

	@Override
	public final void a(b item) {
		// Only BetPointItem instances can be bound here; any other item type throws
		// ClassCastException.
		BetPointItem betPointItem = (BetPointItem) item;
		Station betPoint = betPointItem.getBetPoint();
		// The title is the item's number, a dot, then the station name.
		titleView.setText(betPointItem.getNumber() + ". " + betPoint.getName());
		String distance = BpUtils.formatDistance(Double.valueOf(betPoint.getDistanceKm()));
		// City, street and formatted distance each end in a newline, so the tags start a fourth
		// line. A new station with a counter but no terminal gets "NEW! PT " there, and a station
		// with none of the three flags leaves that line empty.
		String descr = betPoint.getCity() + "\n" + betPoint.getStreetName() + "\n"+
				distance + "\n";
		if (betPoint.getTimetable().isNew())
			descr += "NEW! ";
		if (betPoint.getTimetable().hasCounter())
			descr += "PT ";
		if (betPoint.getTimetable().hasTerminal())
			descr += "TNT ";
		subtitleView.setText(descr);
		// Any positive photo count uses the stretched FIT_XY thumbnail built from the station
		// code; zero or less uses a centred image with the icon drawable.
		boolean hasImage = betPoint.getTimetable().getPhotoCount()>0;
		if (hasImage) {
			String imageUrl = BpUtils.buildImageUrl(betPoint.getCode(), "small", 1);
			thumbnailView.setScaleType(ImageView.ScaleType.FIT_XY);
			thumbnailView.a(R.drawable.activity);
			thumbnailView.a(imageUrl);
		} else {
			thumbnailView.setScaleType(ImageView.ScaleType.CENTER);
			thumbnailView.a(R.drawable.icon);
			// The cast makes the null resolve to the String overload instead of being ambiguous
			// between reference-typed overloads.
			thumbnailView.a((String)null);
		}
		thumbnailView.a(Integer.valueOf(536655872));
		thumbnailView.setPadding(0, 0, 0, 0);
	}
}
