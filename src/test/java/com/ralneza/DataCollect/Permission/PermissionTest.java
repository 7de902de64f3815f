package com.ralneza.DataCollect.Permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import com.ralneza.DataCollect.DataCollect;
import com.ralneza.DataCollect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** DBLoader's notification and PermissionActivity's dialogs. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    /**
     * The three permissions the activity asks for, in the order it requests them.
     */
    private static final String[] ALL = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.GET_ACCOUNTS};

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // No network, yet the loader's run still checks permissions and posts the notification.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @After
    public void tearDown() {
        DataCollect.onDestroy(app);
    }

    /**
     * Null when the run posted nothing under this id.
     */
    private Notification posted() {
        DataCollect.handleLowFrequceny(app);
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(66666);
    }

    @Test
    public void aMissingPermissionPostsTheNotificationThatOpensTheActivity() {
        // Fine location is left out, and that single gap is enough for the notification.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.GET_ACCOUNTS);

        Notification note = posted();
        assertEquals(app.getString(R.string.datacollect_on_notification_title, "App"),
                note.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.datacollect_on_notification_content),
                note.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(PermissionActivity.class.getName(),
                shadowOf(note.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void allPermissionsGrantedPostNothing() {
        shadowOf(app).grantPermissions(ALL);

        assertNull(posted());
    }

    @Test
    public void theExplanationDialogRequestsJustTheMissingOnes() {
        shadowOf(app).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        // With the rationale flag set, the activity explains in a dialog first instead of
        // requesting straight away.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.datacollect_might_show_content), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the click posted on the main thread, so the request exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Only the permissions not yet granted, in ALL order. GET_ACCOUNTS is not asked again.
        assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION},
                request.requestedPermissions);

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // A mixed result finishes the activity without the settings dialog.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void allGrantedFinishesAtOnce() {
        shadowOf(app).grantPermissions(ALL);

        assertTrue(Robolectric.buildActivity(PermissionActivity.class).setup().get().isFinishing());
    }

    @Test
    public void afterNeverAskAgainTheSettingsDialogOpensTheAppsSettings() {
        // With nothing granted and no rationale, all three are requested at once.
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(ALL, request.requestedPermissions);
        // Drains any earlier started activity, so the read below sees only the settings intent.
        shadowOf(activity).getNextStartedActivity();

        // Every permission denied with no rationale leads to the dialog that sends the user to
        // settings.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.datacollect_never_show_content, "App"), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The package URI opens this app's own details page.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertTrue(activity.isFinishing());
    }
}
