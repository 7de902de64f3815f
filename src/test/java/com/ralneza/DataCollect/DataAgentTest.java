package com.ralneza.DataCollect;

import static com.ralneza.collector.Collector.CMD_DISCONNECT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.ralneza.collector.Collector;
import com.ralneza.dataagent.DataAgentService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GetInstallerPackageNameMode;

/** On a phone with the Data Agent feature, the same upload goes through the bound IUdpService. */
@RunWith(RobolectricTestRunner.class)
@GetInstallerPackageNameMode(GetInstallerPackageNameMode.Mode.REALISTIC)
public class DataAgentTest {
    private Application app;
    private Collector collector;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        collector = new Collector();
        // This system feature makes the library take the Data Agent path instead of sending UDP
        // itself.
        shadowOf(app.getPackageManager()).setSystemFeature("com.ralneza.DataCollect", true);
        // Any bindService call for this intent now gets the binder of a DataAgentService running
        // in the test process.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.ralneza.dataagent.start").setPackage("com.ralneza.dataagent"),
                new ComponentName("com.ralneza.dataagent", DataAgentService.class.getName()),
                Robolectric.setupService(DataAgentService.class).onBind(null));
        // Stays above the 30 percent below which nothing is sent, as UploadTest shows.
        Phone.battery(app, 80);
    }

    @After
    public void tearDown() {
        DataCollect.onDestroy(app);
        collector.close();
    }

    @Test
    public void storedEventsGoThroughTheDataAgent() throws Exception {
        Phone.storeOffline(app, 25);
        DataCollect.handleLowFrequceny(app);

        // One unbound connection shows the library released its binding to the agent once the run
        // ended.
        assertTrue(Phone.waitFor(() -> collector.count(CMD_DISCONNECT) == 1 && Phone.storeSize() == 0
                && shadowOf(app).getUnboundServiceConnections().size() == 1, 20000));
        assertEquals(25, collector.sets.get(0).getMDCEvents().size());
    }
}
