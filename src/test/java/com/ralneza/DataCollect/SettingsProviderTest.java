package com.ralneza.DataCollect;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;

import com.melrolia.AprUploadService.SettingProvider;
import com.ralneza.collector.Collector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GetInstallerPackageNameMode;

/** On a phone with the upload-settings provider, the user's choices hold the upload back. */
@RunWith(RobolectricTestRunner.class)
@GetInstallerPackageNameMode(GetInstallerPackageNameMode.Mode.REALISTIC)
public class SettingsProviderTest {
    private Application app;
    private Collector collector;
    private SettingProvider settings;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        collector = new Collector();
        PackageInfo info = new PackageInfo();
        // The settings package is installed with an installer recorded, as on a phone that carries
        // the provider.
        info.packageName = "com.ralneza.AprUploadService";
        shadowOf(app.getPackageManager()).installPackage(info);
        app.getPackageManager().setInstallerPackageName(info.packageName, "com.android.vending");
        // The library's queries reach this instance, so the test steers the answers through its
        // fields.
        settings = Robolectric.setupContentProvider(SettingProvider.class, SettingProvider.AUTHORITY);
        Phone.battery(app, 80);
    }

    @After
    public void tearDown() {
        DataCollect.onDestroy(app);
        collector.close();
    }

    @Test
    public void theServiceSwitchedOffSendsNothing() throws Exception {
        settings.serviceOn = false;
        Phone.network(app, ConnectivityManager.TYPE_WIFI);
        DataCollect.handleLowFrequceny(app);

        // The full wait passes, because the check is that nothing was sent.
        Phone.waitFor(() -> false, 3000);
        assertTrue(collector.commands.isEmpty());
    }

    @Test
    public void wifiOnlySendsNothingOnAMobileNetworkAndSendsOnWifi() throws Exception {
        settings.wifiOnly = true;
        Phone.network(app, ConnectivityManager.TYPE_MOBILE);
        DataCollect.handleLowFrequceny(app);
        Phone.waitFor(() -> false, 3000);
        assertTrue(collector.commands.isEmpty());

        // Ends the held-back run, so the next call starts a fresh one on wifi.
        DataCollect.onDestroy(app);
        Phone.network(app, ConnectivityManager.TYPE_WIFI);
        DataCollect.handleLowFrequceny(app);
        // A set goes up even with an empty store.
        assertTrue(Phone.waitFor(() -> collector.sets.size() == 1, 20000));
    }
}
