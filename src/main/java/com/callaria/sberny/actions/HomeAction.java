/*
 * Action bound to the main activity, with no behaviour beyond holding it.
 */
package com.callaria.sberny.actions;

import com.callaria.sberny.view.activities.main.MainActivity;

public final class HomeAction extends BaseAction {
	
	public HomeAction(MainActivity mainActivity) {
		super(mainActivity);
	}
}
