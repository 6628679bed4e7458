/*
 * Runs DataLoadTask in the background, with the main activity as its owner and context.
 */
package com.callaria.sberny.actions;

import com.callaria.sberny.view.activities.main.MainActivity;

public final class DataLoadAction extends BaseAction {
	public DataLoadAction(MainActivity mainActivity) {
		super(mainActivity);
	}

	public void start() {
		new DataLoadTask(this, getActivity()).execute();
	}
}
