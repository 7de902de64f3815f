/*
 * STAND-IN for the phone's upload-settings provider (AprUploadService), which can't be had: its
 * cursor carries the user's choices as the extras service_on and wifi_only.
 */
package com.melrolia.AprUploadService;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

public class SettingProvider extends ContentProvider {
    public static final String AUTHORITY = "com.melrolia.AprUploadService.provider.settingprovider";

    public volatile boolean serviceOn = true;
    public volatile boolean wifiOnly = false;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id"});
        Bundle extras = new Bundle();
        extras.putBoolean("service_on", serviceOn);
        extras.putBoolean("wifi_only", wifiOnly);
        cursor.setExtras(extras);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
