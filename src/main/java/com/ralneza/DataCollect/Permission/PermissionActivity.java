/*
 * Asks the user for three runtime permissions and closes itself on every path. On API levels below
 * 23 it finishes at once. Otherwise it collects the missing permissions. If the platform says any
 * of them needs a rationale, it first shows an explanatory dialog and requests with the first
 * request code; if not, it requests directly with the second code. First-code results are only
 * logged before finishing. Second-code results lead to a dialog that offers the app's settings
 * page, but only when permissions are still missing and none of them needs a rationale.
 */
package com.ralneza.DataCollect.Permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.melrolia.DataCollect.Common.Logger;

import java.util.ArrayList;
import java.util.List;

public class PermissionActivity extends Activity {
    // Members
    public static final String TAG = PermissionActivity.class.getSimpleName();

    /**
     * Request codes that pick which branch of onRequestPermissionsResult handles the answer.
     */
    private final static int PERMISSION_ONE_FIRST_CHECK = 1;
    private final static int PERMISSION_ALL_NEVER_CHECK = 2;

    /**
     * Every check in this class walks this list, so adding a permission here adds it to the
     * request and to both status checks.
     */
    private static final String[] m_lstReq = {
        android.Manifest.permission.READ_PHONE_STATE,
        android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.GET_ACCOUNTS };

    // Interface
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below API 23 permissions are granted at install, so there is nothing to ask.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            finish();
        } else {
            checkAllPermissions();
        }
    }

    /**
     * The activity finishes after first-code results whether or not anything was granted; request
     * codes other than the two handled here fall through without finishing.
     */
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
        case PERMISSION_ONE_FIRST_CHECK:
            // grantResults can be empty when the request is cancelled, which is logged separately.
            if (grantResults != null && grantResults.length != 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        Logger.d(TAG, "PERMISSION_ONE_FIRST_CHECK ok with " + permissions[i]);
                    } else {
                        Logger.d(TAG, "PERMISSION_ONE_FIRST_CHECK not with " + permissions[i]);
                    }
                }
            } else {
                Logger.i(TAG, "PERMISSION_ONE_FIRST_CHECK No Permissions!!!");
            }
            finish();
            break;
        case PERMISSION_ALL_NEVER_CHECK:
            showAllNeverDialog();
            break;
        }
    }

    // Static
    public static boolean isGetAllPermissions(Context ctx) {
        // Returns true only when each listed permission is granted; below API 23 or with a null
        // context each check counts as granted.
        for (int i = 0; i < m_lstReq.length; i++) {
            if(!checkSinglePermission(ctx, m_lstReq[i])){
                return false;
            }
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean isAllChecked(Activity act) {
        // Returns false only when some missing permission has shouldShowRequestPermissionRationale
        // true, which the platform reports after an earlier denial without "don't ask again".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
            || act == null) {
            return true;
        }

        for (int i = 0; i < m_lstReq.length; i++) {
            // The rationale call is reached only for missing permissions, so a granted one never
            // makes the result false.
            if(!checkSinglePermission(act, m_lstReq[i])
               && act.shouldShowRequestPermissionRationale(m_lstReq[i])) {
                return false;
            }
        }
        return true;
    }

    // Inner
    @TargetApi(Build.VERSION_CODES.M)
    private static boolean checkSinglePermission(Context ctx, String szPermission) {
        // Treating old API levels and a null context as granted lets callers finish instead of
        // asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
            || ctx == null) {
            return true;
        }

        int iRet = ctx.checkSelfPermission(szPermission);
        return iRet == PackageManager.PERMISSION_GRANTED;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAllPermissions() {
        // Only missing permissions go into the request, so already granted ones are not asked for
        // again.
        List<String> lstNeed = new ArrayList<>();
        for (int i = 0; i < m_lstReq.length; i++) {
            if (!checkSinglePermission(this, m_lstReq[i])) {
                lstNeed.add(m_lstReq[i]);
            }
        }

        if (lstNeed.size() > 0) {
            String[] lstReq
                    = lstNeed.toArray(new String[0]);
            // The rationale case gets the explanatory dialog first; otherwise the request goes out
            // at once, and its result may lead to the settings dialog.
            if (!isAllChecked(this)) {
                showOneFirstDialog(lstReq);
            } else {
                requestPermissions(lstReq, PERMISSION_ALL_NEVER_CHECK);
            }
        } else {
            Logger.d(TAG, "checkAllPermissions() nothing is needed...");
            finish();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void showOneFirstDialog(final String[] lstReq) {
        Resources res = getResources();
        ApplicationInfo info = getApplicationInfo();
        // Strings are looked up by name at run time; getIdentifier returns 0 when a name is
        // absent, getString(0) then throws NotFoundException, and the catch below supplies English
        // defaults.
        int iResMsg = res.getIdentifier("datacollect_might_show_content", "string", getPackageName());
        int iResPBtn = res.getIdentifier("datacollect_might_show_confirm_button", "string", getPackageName());

        AlertDialog.Builder builder
                = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_Dialog);
        String szTitle;
        try {
            // labelRes is 0 when the label is not a resource, and the resulting NotFoundException
            // falls back to "App".
            szTitle = (info != null)
                    ? res.getString(info.labelRes)
                    : "App";
        } catch (Resources.NotFoundException e) {
            szTitle = "App";
        }

        // Set the message of the dialog
        String szMsg;
        String szPBtn;
        try {
            szMsg = res.getString(iResMsg);
            szPBtn = res.getString(iResPBtn);
        } catch (Resources.NotFoundException e) {
            szMsg = "To work properly, this app requires additional permission. Please allow permission when asked.";
            szPBtn = "OK";
        }

        builder.setTitle(szTitle)
                .setMessage(szMsg)
                .setPositiveButton(szPBtn, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Permissions are requested only after the user confirms; cancelling the
                        // dialog finishes without any request.
                        requestPermissions(lstReq, PERMISSION_ONE_FIRST_CHECK);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                });

        // Touching outside the dialog no longer dismisses it, while the back key still cancels it
        // and so finishes.
        builder.show().setCanceledOnTouchOutside(false);
    }

    private void showAllNeverDialog() {
        // Exits without a dialog when everything is granted, or when a missing permission can
        // still be asked for normally, so the settings prompt appears only for permissions the
        // system no longer prompts for.
        if (isGetAllPermissions(this)
            || !isAllChecked(this)) {
            Logger.i(TAG, "PERMISSION_ONE_FIRST_CHECK No Permissions!!!");
            finish();
            return;
        }

        Resources res = getResources();
        ApplicationInfo info = getApplicationInfo();

        int iResMsg = res.getIdentifier("datacollect_never_show_content", "string", getPackageName());
        int iResPBtn = res.getIdentifier("datacollect_never_show_settings_button", "string", getPackageName());
        int iResNBtn = res.getIdentifier("datacollect_never_show_cancel_button", "string", getPackageName());

        // Set the title of the dialog
        String szTitle;
        try {
            szTitle = (info != null)
                    ? res.getString(info.labelRes)
                    : "App";
        } catch (Resources.NotFoundException e) {
            szTitle = "App";
        }

        // Set the message of the dialog
        String szMsg;
        String szPBtn;
        String szNBtn;
        try {
            // The message string takes the app title as a format argument.
            szMsg = res.getString(iResMsg, szTitle);
            szPBtn = res.getString(iResPBtn);
            szNBtn = res.getString(iResNBtn);
        } catch (Resources.NotFoundException e) {
            szMsg = "To work properly, this app requires additional " +
                    "permissions. Please manage " +
                    szTitle + "\ufffd\ufffds " +
                    "permission in Setting.";
            szPBtn = "Settings";
            szNBtn = "Cancel";
        }

        // New a dialog
        AlertDialog.Builder builder
           = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_Dialog);
        builder.setTitle(szTitle)
               .setMessage(szMsg)
               .setPositiveButton(szPBtn, new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int which) {
                       //-- go to setting
                       Intent intent = new Intent();
                       // Opens this package's app-details settings page, identified by a
                       // "package:" URI built from the package name.
                       intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                       Uri uri = Uri.fromParts("package", getPackageName(), null);
                       intent.setData(uri);
                       startActivity(intent);
                       // The activity closes right after starting settings and does not wait for a
                       // result.
                       finish();
                   }
               })
               .setNegativeButton(szNBtn, new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int which) {
                       finish();
                   }
               })
               .setOnCancelListener(new DialogInterface.OnCancelListener() {
                   @Override
                   public void onCancel(DialogInterface dialog) {
                       finish();
                   }
               });

        // show the dialog
        builder.show().setCanceledOnTouchOutside(false);
    }
}
