/*
 * Stores data-collection state in one private SharedPreferences file: a lasting user UUID,
 * timestamps and traffic counters, a cached key with a one-hour lifetime, enable and expiry flags,
 * and change detection for reported account and app lists. Most methods first load that file into
 * the static mSharedPreferences field and then read or write a single key, returning a neutral
 * default when the context is null. getDeviceID, setDeviceID and generateSessionId use the field
 * without loading it, so another method of this class must run first. Writes use apply(), so they
 * are queued rather than finished before the method returns.
 */
package com.melrolia.DataCollect.Common.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.melrolia.DataCollect.Common.Crypt.CryptObject;
import com.melrolia.DataCollect.Common.Logger;

import java.util.UUID;

public class UserData {
    public static final String TAG = UserData.class.getSimpleName();
    public static final String DATACOLLECT_PREFIX = "DATACOLLECT_";
    public static final String DATACOLLECT_DATA = DATACOLLECT_PREFIX + "DATA";
    public static final String DATACOLLECT_USERID = DATACOLLECT_PREFIX + "USERID";
    public static final String DATACOLLECT_LASTTIME = DATACOLLECT_PREFIX + "LASTTIME";
    public static final String DATACOLLECT_LASTFLOW = DATACOLLECT_PREFIX + "LASTFLOW";
    public static final String DATACOLLECT_KEY = DATACOLLECT_PREFIX + "KEY";
    public static final String DATACOLLECT_KEEPKEY = DATACOLLECT_PREFIX + "KEEPKEY";
    public static final String DATACOLLECT_ENABLE = DATACOLLECT_PREFIX + "ENABLE";
    public static final String DATACOLLECT_EXPIRE = DATACOLLECT_PREFIX + "EXPIRE";

    public static final String DATACOLLECT_ACCS = DATACOLLECT_PREFIX + "ACCS";
    public static final String DATACOLLECT_ACCSEXPIRE = DATACOLLECT_PREFIX + "ACCSEXPIRE";
    public static final String DATACOLLECT_APPS = DATACOLLECT_PREFIX + "APPS";
    public static final String DATACOLLECT_APPSEXPIRE = DATACOLLECT_PREFIX + "APPSEXPIRE";
    public static final String DATACOLLECT_LASTSENDTIME = DATACOLLECT_PREFIX + "LASTSENDTIME";

    public static final String DATACOLLECT_DEVICEID = DATACOLLECT_PREFIX + "DEVICEID";
    public static final String DATACOLLECT_LASTNETWORKUSINGTIME = DATACOLLECT_PREFIX + "LASTNETWORKUSINGTIME";

    public static final String DATACOLLECT_LASTTXFLOW = DATACOLLECT_PREFIX + "LASTTXFLOW";
    public static final String DATACOLLECT_LASTRXFLOW = DATACOLLECT_PREFIX + "LASTRXFLOW";

    /**
     * Session id for the current process; Long.MIN_VALUE marks that none has been made yet.
     */
    private volatile static long sSessionId = Long.MIN_VALUE;
    public static final String DATACOLLECT_SESSIONID = DATACOLLECT_PREFIX + "SESSIONID";
    /**
     * Shared by every method and reassigned by most of them; each assignment opens the same
     * DATACOLLECT_DATA file.
     */
    protected static SharedPreferences mSharedPreferences;

    /**
     * A null context gives a fresh random UUID that is not stored. Otherwise the id is kept as
     * Base64 of its bytes, created and saved on first use, so later calls return the same UUID.
     */
    public static UUID getUserID(Context context) {
        if (null == context) {
            return UUID.randomUUID();
        }
        boolean bExist = true;
        mSharedPreferences = context.getSharedPreferences(DATACOLLECT_DATA, Context.MODE_PRIVATE);
        String szUUID = mSharedPreferences.getString(DATACOLLECT_USERID, "");
        UUID uuid;
        if (szUUID.equals("")) {
            uuid = UUID.randomUUID();
            byte[] byUUID = CryptObject.getBytesFromUUID(uuid);
            szUUID = Base64.encodeToString(byUUID, Base64.DEFAULT);
            mSharedPreferences.edit().putString(DATACOLLECT_USERID, szUUID).apply();
            bExist = false;
        } else {
            byte[] byUUID = Base64.decode(szUUID, Base64.DEFAULT);
            // A null decode result is handled like a missing id: a new UUID is made and its
            // encoding saved.
            uuid = (byUUID == null ? UUID.randomUUID() : CryptObject.getUUIDFromBytes(byUUID));
            if (null == byUUID) {
                byUUID = CryptObject.getBytesFromUUID(uuid);
                szUUID = Base64.encodeToString(byUUID, Base64.DEFAULT);
                mSharedPreferences.edit().putString(DATACOLLECT_USERID, szUUID).apply();
                bExist = false;
            }
        }
        // Only a newly created id is logged.
        if (!bExist) {
            Logger.debug(uuid.toString());
        }
        return uuid;
    }

    public static long getLastTime(Context context) {
        if (null == context) {
            return 0;
        }
        mSharedPreferences = context.getSharedPreferences(DATACOLLECT_DATA, Context.MODE_PRIVATE);
        return mSharedPreferences.getLong(DATACOLLECT_LASTTIME, 0);
    }
    public static void setLastTime(Context context, long lLastTime) {
        if (null == context) {
            return;
        }
        mSharedPreferences = context.getSharedPreferences(DATACOLLECT_DATA, Context.MODE_PRIVATE);
        mSharedPreferences.edit().putLong(DATACOLLECT_LASTTIME, lLastTime).apply();
    }

    public static float getLastFlow(Context context) {
        if (null == context) {
            return 0;
        }
        mSharedPreferences = context.getSharedPreferences(DATACOLLECT_DATA, Context.MODE_PRIVATE);
        return mSharedPreferences.getFloat(DATACOLLECT_LASTFLOW, 0);
    }
    public static void setLastFlow(Context context, float fLastFlow) {
        if (null == context) {
            return;
        }
        mSharedPreferences = context.getSharedPreferences(DATACOLLECT_DATA, Context.MODE_PRIVATE);
        mSharedPreferences.edit().putFloat(DATACOLLECT_LASTFLOW, fLastFlow).apply();
    }

    /**
     * Returns null when no key is stored or it was saved more than one hour (3,600,000 ms) ago; a
     * key saved at time t is returned up to t + 3,600,000 and null after that.
     */
    public static byte[] getKey(Context context) {
        if (null == context) {
            return null;
        }
        mSharedPreferences = context.getSharedPreferences(DATACOLLECT_DATA, Context.MODE_PRIVATE);
        String szKey = mSharedPreferences.getString(DATACOLLECT_KEY, "");
        long lKeepKey = mSharedPreferences.getLong(DATACOLLECT_KEEPKEY, 0);
        if (szKey.equals("") || lKeepKey + 3600 * 1000 < System.currentTimeMillis()) {
            return null;
        } else {
            return Base64.decode(szKey, Base64.DEFAULT);
        }
    }
    /**
     * A null key is stored as "", which getKey reads as no key; the save time is refreshed either
     * way, restarting the one-hour window.
     */
    public static void setKey(Context context, byte[] byKey) {
        if (null == context) {
            return;
        }
        mSharedPreferences = context.getSharedPreferences(DATACOLLECT_DATA, Context.MODE_PRIVATE);
        String szKey = (byKey == null ? "" : Base64.encodeToString(byKey, Base64.DEFAULT));
        mSharedPreferences.edit().putString(DATACOLLECT_KEY, szKey).apply();
        mSharedPreferences.edit().putLong(DATACOLLECT_KEEPKEY, System.currentTimeMillis()).apply();
    }

    public static boolean getEnable(Context context) {
        if (null == context) {
            return false;
        }
        mSharedPreferences = context.getSharedPreferences(DATACOLLECT_DATA, Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean(DATACOLLECT_ENABLE, false);
    }
    /**
     * Only 1 enables; any other value, such as 0, 2 or -1, stores false.
     */
    public static void setEnable(Context context, int iEnable) {
        if (null == context) {
            return;
        }
        mSharedPreferences = context.getSharedPreferences(DATACOLLECT_DATA, Context.MODE_PRIVATE);
        mSharedPreferences.edit().putBoolean(DATACOLLECT_ENABLE, iEnable == 1).apply();
    }

    /**
     * A null context or an expiry never set (default 0) counts as expired.
     */
    public static boolean getExpired(Context context) {
        if (null == context) {
            return true;
        }
        mSharedPreferences = context.getSharedPreferences(DATACOLLECT_DATA, Context.MODE_PRIVATE);
        long lExpired = mSharedPreferences.getLong(DATACOLLECT_EXPIRE, 0);
        return lExpired < System.currentTimeMillis();
    }
    public static void setExpired(Context context, int iTimeInSec) {
        if (null == context) {
            return;
        }
        mSharedPreferences = context.getSharedPreferences(DATACOLLECT_DATA, Context.MODE_PRIVATE);
        // The 1000L makes the product a long: 3,000,000 s gives 3,000,000,000 ms, beyond int
        // range, which an int multiply would wrap.
        long lExpired = System.currentTimeMillis() + iTimeInSec * 1000L;
        Logger.d(TAG, Logger.getTime(lExpired));
        mSharedPreferences.edit().putLong(DATACOLLECT_EXPIRE, lExpired).apply();
    }

    /**
     * Returns the list joined with ';' when it differs from the last stored list or the last
     * report is over 30 days old, and "" when nothing needs reporting; null or empty input gives
     * "None".
     */
    public static String getACCs(Context context, String[] szACCs) {
        if (null == context || null == szACCs || szACCs.length == 0) {
            return "None";
        }
        mSharedPreferences = context.getSharedPreferences(DATACOLLECT_DATA, Context.MODE_PRIVATE);
        String szInput = "";
        for (int i = 0; i < szACCs.length; i++) {
            // Entries are stripped of ';' in the caller's own array so the separator stays
            // unambiguous; e.g. {"a;b", "c"} becomes "ab;c".
            szACCs[i] = szACCs[i].replace(";", "");
            szInput += szACCs[i] + (i == (szACCs.length - 1) ? "" : ";");
        }
        String szResult = mSharedPreferences.getString(DATACOLLECT_ACCS, "");
        long lExpired = mSharedPreferences.getLong(DATACOLLECT_ACCSEXPIRE, 0);
        long lCurTime = System.currentTimeMillis();
        // 30 days is 2,592,000,000 ms, above int range, hence the long literal. Each report stores
        // the current time, restarting the 30-day window.
        if (lCurTime > lExpired + 30L * 24 * 3600 * 1000 || !szInput.equals(szResult)) {
            mSharedPreferences.edit().putLong(DATACOLLECT_ACCSEXPIRE, lCurTime).apply();
            mSharedPreferences.edit().putString(DATACOLLECT_ACCS, szInput).apply();
            return szInput;
        }
        return "";
    }
    /**
     * Same change-or-30-days rule as getACCs, with its own stored list and time keys.
     */
    public static String getAPPs(Context context, String[] szAPPs) {
        if (null == context || null == szAPPs || szAPPs.length == 0) {
            return "None";
        }
        mSharedPreferences = context.getSharedPreferences(DATACOLLECT_DATA, Context.MODE_PRIVATE);
        String szInput = "";
        for (int i = 0; i < szAPPs.length; i++) {
            szAPPs[i] = szAPPs[i].replace(";", "");
            szInput += szAPPs[i] + (i == (szAPPs.length - 1) ? "" : ";");
        }
        String szResult = mSharedPreferences.getString(DATACOLLECT_APPS, "");
        long lExpired = mSharedPreferences.getLong(DATACOLLECT_APPSEXPIRE, 0);
        long lCurTime = System.currentTimeMillis();
        if (lCurTime > lExpired + 30L * 24 * 3600 * 1000 || !szInput.equals(szResult)) {
            mSharedPreferences.edit().putLong(DATACOLLECT_APPSEXPIRE, lCurTime).apply();
            mSharedPreferences.edit().putString(DATACOLLECT_APPS, szInput).apply();
            return szInput;
        }
        return "";
    }

    public static long getLastSendTime(Context context) {
        if (null == context) {
            return 0;
        }
        mSharedPreferences = context.getSharedPreferences(DATACOLLECT_DATA, Context.MODE_PRIVATE);
        return mSharedPreferences.getLong(DATACOLLECT_LASTSENDTIME, 0);
    }
    public static void setLastSendTime(Context context, long lLastTime) {
        if (null == context) {
            return;
        }
        mSharedPreferences = context.getSharedPreferences(DATACOLLECT_DATA, Context.MODE_PRIVATE);
        mSharedPreferences.edit().putLong(DATACOLLECT_LASTSENDTIME, lLastTime).apply();
    }

    /**
     * Reads through mSharedPreferences as last loaded by another method of this class, without
     * loading it here.
     */
    public static String getDeviceID(Context context) {
        if (null == context) {
            return "";
        }
        return mSharedPreferences.getString(DATACOLLECT_DEVICEID, "");
    }
    public static void setDeviceID(Context context, String szDeviceID) {
        if (null == context) {
            return;
        }
        mSharedPreferences.edit().putString(DATACOLLECT_DEVICEID, szDeviceID).apply();
    }

    public static long getLastNetworkUsingTime(Context context) {
        if (null == context) {
            return 0;
        }
        mSharedPreferences = context.getSharedPreferences(DATACOLLECT_DATA, Context.MODE_PRIVATE);
        return mSharedPreferences.getLong(DATACOLLECT_LASTNETWORKUSINGTIME, 0);
    }
    public static void setLastNetworkUsingTime(Context context, long lLastNetworkUsingTime) {
        if (null == context) {
            return;
        }
        mSharedPreferences = context.getSharedPreferences(DATACOLLECT_DATA, Context.MODE_PRIVATE);
        mSharedPreferences.edit().putLong(DATACOLLECT_LASTNETWORKUSINGTIME, lLastNetworkUsingTime).apply();
    }

    public static long getLastTxFlow(Context context) {
        if (null == context) {
            return 0;
        }
        mSharedPreferences = context.getSharedPreferences(DATACOLLECT_DATA, Context.MODE_PRIVATE);
        return mSharedPreferences.getLong(DATACOLLECT_LASTTXFLOW, 0);
    }
    public static void setLastTxFlow(Context context, long lLastTxFlow) {
        if (null == context) {
            return;
        }
        mSharedPreferences = context.getSharedPreferences(DATACOLLECT_DATA, Context.MODE_PRIVATE);
        mSharedPreferences.edit().putLong(DATACOLLECT_LASTTXFLOW, lLastTxFlow).apply();
    }

    public static long getLastRxFlow(Context context) {
        if (null == context) {
            return 0;
        }
        mSharedPreferences = context.getSharedPreferences(DATACOLLECT_DATA, Context.MODE_PRIVATE);
        return mSharedPreferences.getLong(DATACOLLECT_LASTRXFLOW, 0);
    }
    public static void setLastRxFlow(Context context, long lLastRxFlow) {
        if (null == context) {
            return;
        }
        mSharedPreferences = context.getSharedPreferences(DATACOLLECT_DATA, Context.MODE_PRIVATE);
        mSharedPreferences.edit().putLong(DATACOLLECT_LASTRXFLOW, lLastRxFlow).apply();
    }

    /**
     * Makes the id on the first call in a process and then returns the cached value; a null
     * context gives 0.
     */
    public static long getSessionId(Context context) {
        if (null == context) {
            return 0;
        }
        if (sSessionId == Long.MIN_VALUE) {
            sSessionId = generateSessionId(context);
        }
        return sSessionId;
    }
    /**
     * Advances and saves the counter. In a fresh process the stored value is loaded and
     * incremented, then incremented again: stored 5 becomes 6, then 7, and 7 is saved and
     * returned. With nothing stored the start is Long.MIN_VALUE + 1, then Long.MIN_VALUE + 2.
     * Later calls in the same process add one each.
     */
    public static long generateSessionId(Context context) {
        if (null == context) {
            return 0;
        }
        if (sSessionId == Long.MIN_VALUE) {
            sSessionId = mSharedPreferences.getLong(DATACOLLECT_SESSIONID, Long.MIN_VALUE) + 1;
        }
        sSessionId += 1;
        mSharedPreferences.edit().putLong(DATACOLLECT_SESSIONID, sSessionId).apply();
        return sSessionId;
    }
}
