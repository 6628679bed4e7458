/*
 * Holds the app-wide data manager and favourites store as static fields, null until assigned.
 */
package com.callaria.sberny.view;

import com.callaria.sberny.data.DataManager;
import com.callaria.sberny.data.favourite.FavouriteStore;

import greendroid.app.GDApplication;

public class BPApp extends GDApplication {

    public static DataManager database = null;
    public static FavouriteStore favorites = null;
}
