package com.ralneza.DataCollect;

import static com.ralneza.collector.Collector.CMD_DISCONNECT;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.ConnectivityManager;

import com.melrolia.DataCollect.Cmd.DCEvent;
import com.melrolia.DataCollect.Cmd.DCEventSet;
import com.melrolia.DataCollect.Common.Util.UserData;
import com.ralneza.collector.Collector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GetInstallerPackageNameMode;

/**
 * An app using the library, played under Robolectric: one session of page views and events, then
 * the next launch uploads them to the collector stand-in. Run it with
 * {@code mvn -B -q test -Dtest=DataCollectExample}.
 */
@RunWith(RobolectricTestRunner.class)
@GetInstallerPackageNameMode(GetInstallerPackageNameMode.Mode.REALISTIC)
public class DataCollectExample {
    @Test
    public void anAppSessionAndTheNextLaunch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (Collector collector = new Collector()) {
            Phone.battery(app, 80);
            Phone.network(app, ConnectivityManager.TYPE_MOBILE);

            // First launch of a fresh install: its run sends the phone's information at once.
            // Its session ends when the library has also cleared its stored key.
            DataConfig.setSendStrategy(DataConst.SendStrategy.APP_LAUNCH, 0);
            DataConfig.setAppKey(app, 1001);
            assertTrue(Phone.waitFor(() -> collector.count(CMD_DISCONNECT) == 1 && UserData.getKey(app) == null, 20000));

            DataCollect.onResume(app, 1);
            // Twenty events reach the count that is awaited within a day of the last send, and the
            // first launch has just sent.
            for (int i = 0; i < 20; i++) {
                DataCollect.sendEvent(app, 1, 100 + i, "tap " + i);
            }
            DataCollect.sendEventBegin(app, 1, 200, "load");
            // The 50 ms between begin and end becomes the stored duration of "load".
            Thread.sleep(50);
            DataCollect.sendEventEnd(app, 1, 200, "load");
            DataCollect.sendEventDuration(app, 1, 300, "video", 1500);
            DataCollect.onPause(app, 1);
            // Moves the queued events into the store and tears down, as when the app process ends.
            DataCollect.onDestroy(app);

            // Next launch: 20 events or more wait, so its run sends them.
            DataCollect.handleLowFrequceny(app);
            // Two disconnects, because the first launch's run already counted one.
            assertTrue(Phone.waitFor(() -> collector.count(CMD_DISCONNECT) == 2 && Phone.storeSize() == 0, 20000));

            for (DCEventSet set : collector.sets) {
                System.out.println("Collector received a set from " + set.getMDCPhoneEvent().getModel()
                        + " (SDK " + set.getMDCPhoneEvent().getSDK() + ") with " + set.getMDCEvents().size() + " events");
                for (DCEvent event : set.getMDCEvents()) {
                    System.out.println("  page " + event.getPageId() + ", event " + event.getEventId()
                            + ", duration " + event.getDuration() + " ms, value " + event.getValue());
                }
            }
            System.out.println("Rows left in the store: " + Phone.storeSize());
            // The second run set everything up again, so it is torn down before the collector
            // closes.
            DataCollect.onDestroy(app);
        }
    }
}
