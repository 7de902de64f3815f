package com.ralneza.DataCollect;

import static com.ralneza.collector.Collector.CMD_CONNECT;
import static com.ralneza.collector.Collector.CMD_DISCONNECT;
import static com.ralneza.collector.Collector.CMD_GET_CONFIG;
import static com.ralneza.collector.Collector.CMD_SEND_DATA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;

import com.melrolia.DataCollect.Cmd.DCEvent;
import com.melrolia.DataCollect.Cmd.DCEventSet;
import com.melrolia.DataCollect.Common.Util.UserData;
import com.ralneza.collector.Collector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GetInstallerPackageNameMode;
import org.robolectric.shadows.ShadowLog;

/** The upload over UDP to the collector stand-in, on a phone without the Data Agent. */
@RunWith(RobolectricTestRunner.class)
@GetInstallerPackageNameMode(GetInstallerPackageNameMode.Mode.REALISTIC)
public class UploadTest {
    private Application app;
    private Collector collector;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        collector = new Collector();
        Phone.battery(app, 80);
    }

    @After
    public void tearDown() {
        DataCollect.onDestroy(app);
        collector.close();
        // These settings outlive a test, so the ones changed below are put back.
        DataConfig.setSendStrategy(DataConst.SendStrategy.APP_LAUNCH, 0);
        DataConfig.setDebug(app, false);
    }

    @Test
    public void storedEventsReachTheCollectorWithThePhoneInformationAndAreDeleted() throws Exception {
        Phone.storeOffline(app, 25);
        DataCollect.handleLowFrequceny(app);

        // A run that has finished has also cleared the stored key.
        assertTrue(Phone.waitFor(() -> collector.count(CMD_DISCONNECT) == 1 && Phone.storeSize() == 0
                && UserData.getKey(app) == null, 20000));
        // The collector sees the commands in this order: connect, get config, then send data.
        assertEquals(CMD_CONNECT, (int) collector.commands.get(0));
        assertEquals(CMD_GET_CONFIG, (int) collector.commands.get(1));
        assertEquals(CMD_SEND_DATA, (int) collector.commands.get(2));
        assertEquals(1, collector.sets.size());
        DCEventSet set = collector.sets.get(0);
        assertEquals(25, set.getMDCEvents().size());
        // Events keep the order they were stored in, so index 24 holds event id 24.
        DCEvent event = set.getMDCEvents().get(24);
        assertEquals(5, (int) event.getPageId());
        assertEquals(24, (int) event.getEventId());
        assertEquals("value24", event.getValue().toString());
        assertEquals(Build.MODEL, set.getMDCPhoneEvent().getModel().toString());
        assertEquals(Build.VERSION.SDK_INT, (int) set.getMDCPhoneEvent().getSDK());
    }

    @Test
    public void activationSetsUpAndStartsTheUploadAtLaunch() throws Exception {
        Phone.network(app, android.net.ConnectivityManager.TYPE_MOBILE);
        DataCollect.handleLowFrequceny(app);

        // Both are set up at once, before the run finishes.
        assertNotNull(DataCollectImpl.getExecutor());
        assertNotNull(DataCollectImpl.getDBHelper());
        assertTrue(Phone.waitFor(() -> collector.count(CMD_DISCONNECT) == 1, 20000));
        // With nothing stored, a set still goes up with the phone information and no events.
        assertEquals(0, collector.sets.get(0).getMDCEvents().size());
    }

    @Test
    public void uploadEnableZeroStopsTheUploadAndClearsTheKey() throws Exception {
        // A config reply with upload disabled stops the run after get config and clears the key.
        collector.uploadEnable = 0;
        Phone.storeOffline(app, 25);
        DataCollect.handleLowFrequceny(app);

        assertTrue(Phone.waitFor(() -> collector.count(CMD_GET_CONFIG) == 1, 20000));
        assertTrue(Phone.waitFor(() -> UserData.getKey(app) == null, 5000));
        // Waits a further 1.5 s to show that no send follows and that every row is kept.
        Phone.waitFor(() -> false, 1500);
        assertEquals(0, collector.count(CMD_SEND_DATA));
        assertEquals(25, Phone.storeSize());
    }

    @Test
    public void manyEventsGoAsSetsOfAHundredInParts() throws Exception {
        Phone.storeOffline(app, 150);
        DataCollect.handleLowFrequceny(app);

        assertTrue(Phone.waitFor(() -> collector.count(CMD_DISCONNECT) == 1 && Phone.storeSize() == 0, 20000));
        // 150 rows go as sets of 100 and 50 carrying the same phone information, and a set spans
        // several parts.
        assertEquals(2, collector.sets.size());
        assertEquals(100, collector.sets.get(0).getMDCEvents().size());
        assertEquals(50, collector.sets.get(1).getMDCEvents().size());
        assertEquals(collector.sets.get(0).getMDCPhoneEvent(), collector.sets.get(1).getMDCPhoneEvent());
        assertTrue(collector.maxParts > 1);
    }

    @Test
    public void anUnacknowledgedPacketIsSentAgainAndItsRowsStay() throws Exception {
        // Without an acknowledgement the packet is sent again within the wait, and no rows are
        // deleted.
        collector.ackData = false;
        Phone.storeOffline(app, 25);
        DataCollect.handleLowFrequceny(app);

        assertTrue(Phone.waitFor(() -> collector.count(CMD_SEND_DATA) >= 2, 12000));
        assertEquals(25, Phone.storeSize());
    }

    @Test
    public void aBatteryBelow30PercentSendsNothing() throws Exception {
        // Set before storing, so the run sees 29 percent, below the 30 percent bound.
        Phone.battery(app, 29);
        Phone.storeOffline(app, 25);
        DataCollect.handleLowFrequceny(app);

        Phone.waitFor(() -> false, 3000);
        assertTrue(collector.commands.isEmpty());
        assertEquals(25, Phone.storeSize());
    }

    @Test
    public void withinADayOfTheLastSendTwentyEventsAreAwaited() throws Exception {
        // A send just now means the run waits for twenty events. Nineteen hold it back.
        UserData.setLastSendTime(app, System.currentTimeMillis());
        Phone.storeOffline(app, 19);
        DataCollect.handleLowFrequceny(app);
        Phone.waitFor(() -> false, 3000);
        assertTrue(collector.commands.isEmpty());

        // One more makes twenty, and all of them go in a single set.
        Phone.storeOffline(app, 1);
        DataCollect.handleLowFrequceny(app);
        assertTrue(Phone.waitFor(() -> collector.sets.size() == 1, 20000));
        assertEquals(20, collector.sets.get(0).getMDCEvents().size());
    }

    @Test
    public void theAppKeyShowsAsApkInfoAndDebugWritesTheTrace() throws Exception {
        Phone.network(app, android.net.ConnectivityManager.TYPE_MOBILE);
        DataConfig.setDebug(app, true);
        // Setting the key starts a run by itself, without handleLowFrequceny.
        DataConfig.setAppKey(app, 77);

        assertTrue(Phone.waitFor(() -> collector.count(CMD_DISCONNECT) == 1, 20000));
        assertEquals(77, (int) collector.sets.get(0).getAPKInfo());
        // Debug mode writes the acknowledgement of each send to the log.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("senddata ack")));
    }

    @Test
    public void thePeriodStrategyUploadsOnItsTimer() throws Exception {
        Phone.network(app, android.net.ConnectivityManager.TYPE_MOBILE);
        // The period strategy sends from its timer even with an empty store.
        DataConfig.setSendStrategy(com.melrolia.DataCollect.DataConst.SendStrategy.PERIOD, 6);
        DataCollect.handleLowFrequceny(app);

        assertTrue(Phone.waitFor(() -> collector.sets.size() == 1, 20000));
    }
}
