/*
 * Opens the detail screen for one record, passing its id in the extras under "recordId".
 */
package com.callaria.sberny.actions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.callaria.sberny.view.activities.detail.DetailActivity;

public final class DetailAction extends BaseAction {
	private final int recordId;

	public DetailAction(Activity current, int recordId) {
		super(current);
		this.recordId = recordId;
	}

	public void start() {
		Intent intent = new Intent(getActivity(), DetailActivity.class);
		final Bundle bundle = new Bundle();
		bundle.putInt("recordId", recordId);
		intent.putExtras(bundle);
		// CLEAR_TOP reuses a DetailActivity already in the task and closes the activities above
		// it, instead of stacking another one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		getActivity().startActivity(intent);
	}
}
