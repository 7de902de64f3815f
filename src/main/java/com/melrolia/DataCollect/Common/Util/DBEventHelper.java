package com.melrolia.DataCollect.Common.Util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteOpenHelper;

import com.melrolia.DataCollect.Cmd.DCEvent;
import com.melrolia.DataCollect.Common.Logger;
import com.ralneza.DataCollect.DataCollect;
import com.ralneza.DataCollect.DataConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite store of the events waiting for upload, one Avro-encoded event a row, kept within
 * DataConfig.getMaxDataBaseSize(); when it is full the oldest rows make room.
 */
public class DBEventHelper extends SQLiteOpenHelper {
    public static final String TAG = DBEventHelper.class.getSimpleName();

    private static final String DB_NAME = "DataCollect.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "events";

    public DBEventHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, data BLOB NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int iOldVersion, int iNewVersion) {
    }

    /**
     * Stores one event, unless DataCollect.Assert finds it too large.
     */
    public synchronized void flushToDB(DCEvent event) {
        byte[] byData = PktStream.getBytesFromEvent(event);
        if (DataCollect.Assert(byData)) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        db.setMaximumSize(DataConfig.getMaxDataBaseSize());
        ContentValues values = new ContentValues();
        values.put("data", byData);
        while (true) {
            try {
                db.insertOrThrow(TABLE, null, values);
                return;
            } catch (SQLiteFullException e) {
                // Make room: drop the oldest tenth of the rows, at least one, and try again.
                int iSize = getDBSize();
                if (iSize == 0) {
                    Logger.e(TAG, "flushToDB(), the store can't hold one event");
                    return;
                }
                long lIndex = DatabaseUtils.longForQuery(db, "SELECT id FROM " + TABLE + " ORDER BY id LIMIT 1 OFFSET ?",
                        new String[]{String.valueOf(iSize / 10)});
                deleteFromDB(lIndex, true);
            }
        }
    }

    public synchronized int getDBSize() {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE);
    }

    /**
     * Up to iCount events, oldest first, from row offset iStart, each with Index set to its row id.
     */
    public synchronized DCEvent[] readFromDB(int iStart, int iCount) {
        List<DCEvent> lstEvents = new ArrayList<DCEvent>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id, data FROM " + TABLE + " ORDER BY id LIMIT ? OFFSET ?",
                new String[]{String.valueOf(iCount), String.valueOf(iStart)});
        try {
            while (cursor.moveToNext()) {
                DCEvent event = PktStream.getEventFromBytes(cursor.getBlob(1));
                if (event != null) {
                    event.setIndex(cursor.getLong(0));
                    lstEvents.add(event);
                }
            }
        } finally {
            cursor.close();
        }
        return lstEvents.toArray(new DCEvent[0]);
    }

    /**
     * Deletes the row with that id, or with bUpTo every row up to and including it.
     */
    public synchronized void deleteFromDB(long lIndex, boolean bUpTo) {
        getWritableDatabase().delete(TABLE, bUpTo ? "id <= ?" : "id = ?", new String[]{String.valueOf(lIndex)});
    }
}
