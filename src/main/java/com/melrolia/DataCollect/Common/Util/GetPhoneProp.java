package com.melrolia.DataCollect.Common.Util;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.util.DisplayMetrics;

import com.melrolia.DataCollect.Cmd.DCCDMACellID;
import com.melrolia.DataCollect.Cmd.DCGSMCellID;
import com.melrolia.DataCollect.Cmd.DCLocation;
import com.melrolia.DataCollect.Cmd.DCPhoneEvent;
import com.melrolia.DataCollect.Cmd.DCResolution;
import com.melrolia.DataCollect.Common.Logger;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Reads the phone's information for each upload. A read that needs a runtime permission is made
 * only when the app holds it; nullable fields are null when the phone can't give them, and plain
 * string fields are "" then.
 */
public class GetPhoneProp {
    public static final String TAG = GetPhoneProp.class.getSimpleName();

    /**
     * The host app's versionName, "" when unknown.
     */
    public static String getPackageVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return (info.versionName == null) ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The type of the active network (ConnectivityManager.TYPE_WIFI for Wi-Fi), -1 when there is none.
     */
    public static int getMobileType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            return (info == null) ? -1 : info.getType();
        } catch (Exception e) {
            Logger.e(TAG, "getMobileType() Exception = " + e);
            return -1;
        }
    }

    public static void updatePhoneEvent(Context context, DCPhoneEvent event, int iNetStatus) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        boolean bPhone = hasPermission(context, Manifest.permission.READ_PHONE_STATE);
        boolean bLocation = hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);

        event.setAccount(UserData.getACCs(context, getAccounts(context)));
        event.setAppList(UserData.getAPPs(context, getApps(context)));
        event.setDeviceInfo(getDeviceId(context));
        event.setSerialNo(bPhone ? getSerial() : "");
        event.setMacAddress(getMacAddress(context));
        event.setMLocation(bLocation ? getLocation(context) : null);
        CellLocation cell = null;
        try {
            cell = (bLocation && tm != null) ? tm.getCellLocation() : null;
        } catch (Exception e) {
            Logger.e(TAG, "getCellLocation() Exception = " + e);
        }
        event.setMCDMACellID(null);
        event.setMGSMCellID(null);
        if (cell instanceof GsmCellLocation) {
            GsmCellLocation gsm = (GsmCellLocation) cell;
            event.setMGSMCellID(new DCGSMCellID(gsm.getCid(), gsm.getLac()));
        } else if (cell instanceof CdmaCellLocation) {
            CdmaCellLocation cdma = (CdmaCellLocation) cell;
            event.setMCDMACellID(new DCCDMACellID(cdma.getSystemId(), cdma.getNetworkId(), cdma.getBaseStationId()));
        }
        event.setNetworkOprt(emptyToNull((tm == null) ? null : tm.getNetworkOperatorName()));
        event.setLanguage(Locale.getDefault().toString());
        event.setSDK(Build.VERSION.SDK_INT);
        event.setModel((Build.MODEL == null) ? "" : Build.MODEL);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        event.setMResolution((dm == null) ? null : new DCResolution(dm.widthPixels, dm.heightPixels));
        event.setConnectWay(iNetStatus);
        event.setSIMOprt(getSimOperator(tm));
        // no advertising service to ask
        event.setGoogleAdvID(null);
        TimeZone tz = TimeZone.getDefault();
        int iOffset = tz.getOffset(System.currentTimeMillis()) / 60000;
        event.setTimeZoneOffset(String.format(Locale.US, "%c%02d:%02d", iOffset < 0 ? '-' : '+',
                Math.abs(iOffset) / 60, Math.abs(iOffset) % 60));
        event.setTimeZoneID(tz.getID());
    }

    /**
     * Copies every field; the later sets of one upload repeat the first set's phone information.
     */
    public static void copyPhoneEvent(DCPhoneEvent to, DCPhoneEvent from) {
        if (to == null || from == null) {
            return;
        }
        for (int i = 0; i < DCPhoneEvent.SCHEMA$.getFields().size(); i++) {
            to.put(i, from.get(i));
        }
    }

    private static boolean hasPermission(Context context, String szPermission) {
        return context.checkCallingOrSelfPermission(szPermission) == PackageManager.PERMISSION_GRANTED;
    }

    private static String emptyToNull(String szValue) {
        return (szValue == null || szValue.isEmpty()) ? null : szValue;
    }

    /**
     * The id kept in UserData; made once from the phone's Android id, or at random without one.
     */
    private static String getDeviceId(Context context) {
        String szId = UserData.getDeviceID(context);
        if (szId.isEmpty()) {
            szId = emptyToNull(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            szId = (szId == null) ? UUID.randomUUID().toString() : szId;
            UserData.setDeviceID(context, szId);
        }
        return szId;
    }

    private static String getSerial() {
        try {
            String szSerial = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? Build.getSerial() : Build.SERIAL;
            return (szSerial == null) ? "" : szSerial;
        } catch (Exception e) {
            return "";
        }
    }

    private static String getMacAddress(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm.getConnectionInfo();
            return (info == null) ? null : emptyToNull(info.getMacAddress());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The newest last known location of any provider, null when there is none.
     */
    private static DCLocation getLocation(Context context) {
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            for (String szProvider : lm.getProviders(true)) {
                Location location = lm.getLastKnownLocation(szProvider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return (best == null) ? null : new DCLocation(best.getLatitude(), best.getLongitude());
        } catch (Exception e) {
            Logger.e(TAG, "getLocation() Exception = " + e);
            return null;
        }
    }

    private static Integer getSimOperator(TelephonyManager tm) {
        try {
            return Integer.valueOf(tm.getSimOperator());
        } catch (Exception e) {
            return null;
        }
    }

    private static String[] getAccounts(Context context) {
        if (!hasPermission(context, Manifest.permission.GET_ACCOUNTS)) {
            return null;
        }
        Account[] accounts = AccountManager.get(context).getAccounts();
        String[] szNames = new String[accounts.length];
        for (int i = 0; i < accounts.length; i++) {
            szNames[i] = accounts[i].name;
        }
        return szNames;
    }

    private static String[] getApps(Context context) {
        List<PackageInfo> lstPackages = context.getPackageManager().getInstalledPackages(0);
        String[] szNames = new String[lstPackages.size()];
        for (int i = 0; i < szNames.length; i++) {
            szNames[i] = lstPackages.get(i).packageName;
        }
        return szNames;
    }
}
