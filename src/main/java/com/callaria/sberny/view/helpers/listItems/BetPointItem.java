/*
 * A list row item that pairs one Station with the number shown beside it. It yields a
 * BetPointItemView tagged with that station's index.
 */
package com.callaria.sberny.view.helpers.listItems;

import android.content.Context;

import com.callaria.sberny.R;
import com.callaria.sberny.data.model.Station;

import greendroid.widget.a.b;
import greendroid.widget.itemview.a;

public final class BetPointItem extends b {
	private final Station betPoint;
	private final int number;
	private int listPosition;

	public BetPointItem(final int number, final Station betPoint) {
		super();
		this.number = number;
		this.betPoint = betPoint;
	}

	public int getNumber() {
		return number;
	}

	/**
	 * The row's place in its list, from 0, while getNumber is the number shown, from 1.
	 */
	public void setPosition(int listPosition) {
		this.listPosition = listPosition;
	}

	@Override
	public a a(Context context) {
		// The cast throws ClassCastException unless the view returned for iv_betpoint is a
		// BetPointItemView.
		BetPointItemView itemView = (BetPointItemView) a(context, R.layout.iv_betpoint);
		// The tag is a boxed Short, so code reading it back must cast to Short, not Integer.
		itemView.setTag(Short.valueOf(betPoint.getIndex()));
		return itemView;
	}

	public Station getBetPoint() {
		return betPoint;
	}
}
