/*
 * Presents a list of station refs as a one-column, read-only Cursor whose only real data is the
 * text that getString returns, which is enough for an AlphabetIndexer to search. The other typed
 * getters return zero or null, a column lookup by any name answers 0, and close, requery and
 * observer registration do nothing. The row that is read is chosen by position, and the move
 * methods change it through moveToPosition.
 */
package com.callaria.sberny.view.helpers;

import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;

import com.callaria.sberny.data.model.Station;
import com.callaria.sberny.data.model.StationTable;

public final class PointCursor implements Cursor {
    private final int count;
    private final Short[] refs;
    private final boolean streetNames;
    private final StationTable store;
    /**
     * Starts at 0, so getString works before any move; getString needs 0 <= position < count.
     */
    private int position;

    /**
     * refs must hold at least count entries. streetNames selects the street name instead of the
     * full name as the row text.
     */
    public PointCursor(StationTable store, int count, Short[] refs, boolean streetNames) {
        this.store = store;
        this.count = count;
        this.refs = refs;
        this.streetNames = streetNames;
    }

    @Override
    public final void close() {}

    @Override
    public final void copyStringToBuffer(int columnIndex, CharArrayBuffer buffer) {}

    @Override
    public final void deactivate() {}

    @Override
    public final byte[] getBlob(int columnIndex) {
        return null;
    }

    @Override
    public final int getColumnCount() {
        return 1;
    }

    /**
     * Any name maps to column 0, the single text column.
     */
    @Override
    public final int getColumnIndex(String columnName) {
        return 0;
    }

    @Override
    public final int getColumnIndexOrThrow(String columnName) {
        return 0;
    }

    @Override
    public final String getColumnName(int columnIndex) {
        return null;
    }

    @Override
    public final String[] getColumnNames() {
        return null;
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final double getDouble(int columnIndex) {
        return 0;
    }

    @Override
    public final Bundle getExtras() {
        return null;
    }

    @Override
    public final float getFloat(int columnIndex) {
        return 0;
    }

    @Override
    public final int getInt(int columnIndex) {
        return 0;
    }

    @Override
    public final long getLong(int columnIndex) {
        return 0;
    }

    @Override
    public final int getPosition() {
        return this.position;
    }

    @Override
    public final short getShort(int columnIndex) {
        return 0;
    }

    @Override
    public final String getString(int columnIndex) {
        // The ref at the current row is looked up in the store, and streetNames picks which of the
        // station's names becomes the row text.
        Station station = this.store.getStation(this.refs[this.position]);
        return streetNames ? station.getStreetName() : station.getName();
    }

    @Override
    public final boolean getWantsAllOnMoveCalls() {
        return false;
    }

    @Override
    public final boolean isAfterLast() {
        return false;
    }

    @Override
    public final boolean isBeforeFirst() {
        return false;
    }

    @Override
    public final boolean isClosed() {
        return false;
    }

    @Override
    public final boolean isFirst() {
        return this.position == 0;
    }

    @Override
    public final boolean isLast() {
        return this.position == this.getCount() - 1;
    }

    @Override
    public final boolean isNull(int columnIndex) {
        return false;
    }

    @Override
    public final boolean move(int offset) {
        // A relative move: at position 3, move(-2) goes to row 1, and any result outside -1..count
        // is refused.
        return this.moveToPosition(
                this.getPosition() + offset
        );
    }

    @Override
    public final boolean moveToFirst() {
        // Sets the position without checking count, so it returns true even on an empty cursor.
        this.position = 0;
        return true;
    }

    @Override
    public final boolean moveToLast() {
        // On an empty cursor this leaves position at -1.
        this.position = this.getCount() - 1;
        return true;
    }

    @Override
    public final boolean moveToNext() {
        return this.moveToPosition(this.getPosition() +1);
    }

    @Override
    public final boolean moveToPosition(int newPosition) {
        // Accepts -1 and count as well as the real rows; with count 5, positions -1 through 5
        // succeed and 6 fails, leaving position unchanged.
        if(newPosition < -1 || newPosition > this.getCount()) {
            return false;
        } else {
            this.position = newPosition;
            return true;
        }
    }

    @Override
    public final boolean moveToPrevious() {
        return this.moveToPosition(this.getPosition() -1);
    }

    @Override
    public final void registerContentObserver(ContentObserver observer) {}

    @Override
    public final void registerDataSetObserver(DataSetObserver observer) {}

    @Override
    public final boolean requery() {
        return false;
    }

    @Override
    public final Bundle respond(Bundle extras) {
        return null;
    }

    @Override
    public final void setNotificationUri(ContentResolver resolver, Uri uri) {}

    @Override
    public final Uri getNotificationUri() {
        return null;
    }

    @Override
    public final int getType(int columnIndex) {
        // Every column reports string type, matching the one column that getString serves.
        return FIELD_TYPE_STRING;
    }

    @Override
    public final void setExtras(Bundle extras) {}

    @Override
    public final void unregisterContentObserver(ContentObserver observer) {}

    @Override
    public final void unregisterDataSetObserver(DataSetObserver observer) {}
    
    
}
