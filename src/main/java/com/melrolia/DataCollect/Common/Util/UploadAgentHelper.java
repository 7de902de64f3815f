/*
 * Reads two upload settings, whether uploads are limited to Wi-Fi and whether the user allows
 * uploading, from a settings content provider. Each call queries the same record URI afresh and
 * takes the value from the cursor's extras Bundle rather than from its columns, so nothing is
 * cached between calls. Any failure is logged and reported as false.
 */
package com.melrolia.DataCollect.Common.Util;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.melrolia.DataCollect.Common.Logger;

public class UploadAgentHelper extends ContextWrapper {
    private static final String TAG = UploadAgentHelper.class.getSimpleName();
    private final String AUTHORITY = "com.melrolia.AprUploadService.provider.settingprovider";
    private final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/RecordSet/1");

    public UploadAgentHelper(Context base) {
        super(base);
    }

    public boolean isWifiOnly() {
        Cursor cursor = null;
        boolean isWifiOnly = false;

        try {
            // If the provider cannot be resolved the query can give null; the call on it then
            // throws, is caught below, and the result stays false.
            cursor = getContentResolver().query(CONTENT_URI, null, null, null, null);
            cursor.moveToNext();

            // The flag travels in the cursor's extras; a missing Bundle or a missing "wifi_only"
            // key both leave false.
            Bundle bundle = cursor.getExtras();
            if (bundle != null) {
                isWifiOnly = bundle.getBoolean("wifi_only");
            }
        } catch (Exception ex) {
            Logger.i(TAG, ex.toString());
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ex) {}
            }
        }
        Logger.i(TAG, "isWifiOnly() = " + isWifiOnly);
        return isWifiOnly;
    }

    public boolean isUserAgreeUpload() {
        Cursor cursor = null;
        boolean isAgreeUpload = false;

        try {
            cursor = getContentResolver().query(CONTENT_URI, null, null, null, null);
            cursor.moveToNext();

            // Same lookup as isWifiOnly but for the "service_on" key, defaulting to false when it
            // is absent or the query fails.
            Bundle bundle = cursor.getExtras();
            if (bundle != null) {
                isAgreeUpload = bundle.getBoolean("service_on");
            }
        } catch (Exception ex) {
            Logger.i(TAG, ex.toString());
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ex) {}
            }
        }
        Logger.i(TAG, "isUserAgreeUpload() = " + isAgreeUpload);
        return isAgreeUpload;
    }
}
