/*
 * Opens the map screen with optional bounds and either a set of station references or one station
 * to highlight, putting into the extras only the values that are non-null.
 */
package com.callaria.sberny.actions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.callaria.sberny.BpUtils;
import com.callaria.sberny.view.BPApp;
import com.callaria.sberny.view.activities.map.MapBPActivity;

public final class MapAction extends BaseAction {
	/**
	 * At most one of refs and highlightRef is set, depending on the constructor used.
	 */
	private final Short[] refs;
	private final int[] bounds;
	private final Short highlightRef;

	public MapAction(Activity current, Short refToHighlight, int[] bounds) {
		super(current);
		this.refs = null;
		this.bounds = bounds;
        this.highlightRef = refToHighlight;
	}

	public MapAction(Activity activity, int[] bounds) {
		super(activity);
        this.bounds = bounds;
		this.refs = null;
		this.highlightRef = null;
	}

	public MapAction(Activity current, Short[] refs, int[] bounds) {
		super(current);
		this.refs = refs;
		this.bounds = bounds;
		this.highlightRef = null;
	}

	public void start() {
		if (BPApp.database != null) {
			Intent intent = new Intent(getActivity(), MapBPActivity.class);
			final Bundle bundle = new Bundle();
			if (bounds != null) {
				bundle.putIntArray("bounds", bounds);
			}
			if (refs != null) {
				// Bundle takes only a primitive short array, so the boxed array is unboxed first;
				// a null element would throw.
				bundle.putShortArray("bpRefs", BpUtils.toShortArray(refs));
			}
			if (highlightRef != null) {
				bundle.putShort("highlightRef", highlightRef);
			}
			intent.putExtras(bundle);
			getActivity().startActivity(intent);
		}
	}
}
