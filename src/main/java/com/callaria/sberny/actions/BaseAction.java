/*
 * Base for actions, holding the activity they were created from and launch from.
 */
package com.callaria.sberny.actions;

import android.app.Activity;

public abstract class BaseAction {
	private final Activity activity;
	
	protected BaseAction(Activity activity) {
		this.activity = activity;
	}

	public final Activity getActivity() {
		return activity;
	}
}
