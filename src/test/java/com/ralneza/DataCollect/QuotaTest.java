package com.ralneza.DataCollect;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.ConnectivityManager;

import com.ralneza.collector.Collector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GetInstallerPackageNameMode;

/** The traffic quota is read once for the process, so this case has a process of its own. */
@RunWith(RobolectricTestRunner.class)
@GetInstallerPackageNameMode(GetInstallerPackageNameMode.Mode.REALISTIC)
public class QuotaTest {
    @Test
    public void aFixedQuotaBelowTheCheckersBoundHoldsTheUploadBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (Collector collector = new Collector()) {
            DataConfig.setEnableFixQuota(true);
            // A quota of 3 is below the checker's bound, so the run must not start talking to the
            // collector at all.
            DataConfig.setRestrictionFlowQuota(3);
            Phone.battery(app, 80);
            Phone.network(app, ConnectivityManager.TYPE_MOBILE);
            DataCollect.handleLowFrequceny(app);

            // The full three seconds pass, because the check is that nothing happened.
            Phone.waitFor(() -> false, 3000);
            assertTrue(collector.commands.isEmpty());
            DataCollect.onDestroy(app);
        }
    }
}
