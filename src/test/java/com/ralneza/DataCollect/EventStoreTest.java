package com.ralneza.DataCollect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;

import com.melrolia.DataCollect.Cmd.DCEvent;
import com.melrolia.DataCollect.Common.Util.DBEventHelper;
import com.melrolia.DataCollect.Common.Util.UserData;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Events go through DataCollect into the store. No network here, so the loader's run stops at once
 * and leaves the rows alone.
 */
@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // With no active network the loader's run stops at once, so the rows stay to be read back.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Gives the first pause of a session a known version to record.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.2.3";
    }

    @After
    public void tearDown() {
        DataCollect.onDestroy(app);
        // The size limit outlives a test, so the default is put back after
        // aFullStoreDropsTheOldestRowsFirst lowers it.
        DataConfig.setMaxDataBaseSize(256);
    }

    /** Lets the queued events reach the store, then reads it back. */
    private DCEvent[] stored() {
        DataCollect.onDestroy(app);
        DBEventHelper helper = new DBEventHelper(app);
        // Rows come back oldest first, which the trimming test relies on.
        DCEvent[] events = helper.readFromDB(0, helper.getDBSize());
        helper.close();
        return events;
    }

    @Test
    public void pageViewStoresOneRowMarkedForTheFirstPauseOfASession() throws Exception {
        long before = System.currentTimeMillis();
        DataCollect.onResume(app, 7);
        Thread.sleep(100);
        DataCollect.onPause(app, 7);
        long after = System.currentTimeMillis();
        // A second resume and pause in the same session stores event id 0 and no package version.
        // Only the first pause gets -1 and the version.
        DataCollect.onResume(app, 7);
        DataCollect.onPause(app, 7);

        DCEvent[] events = stored();
        assertEquals(2, events.length);
        assertEquals(7, (int) events[0].getPageId());
        assertEquals(-1, (int) events[0].getEventId());
        assertEquals("1.2.3", events[0].getPackageVersion().toString());
        // At least the 100 ms slept and at most the wall time measured around the visit.
        assertTrue(events[0].getDuration() >= 100 && events[0].getDuration() <= after - before);
        assertEquals(0, (int) events[1].getEventId());
        assertNull(events[1].getPackageVersion());
    }

    @Test
    public void plainEventStoresItsValueWithNoDuration() {
        DataCollect.sendEvent(app, 3, 11, "clicked");

        DCEvent[] events = stored();
        assertEquals(1, events.length);
        assertEquals(11, (int) events[0].getEventId());
        assertEquals("clicked", events[0].getValue().toString());
        assertEquals(0L, (long) events[0].getDuration());
        assertEquals(UserData.getSessionId(app), (long) events[0].getSessionId());
    }

    @Test
    public void timedEventStoresTheMeasuredDurationAndAnEndAloneNothing() throws Exception {
        // An end with no matching begin stores nothing and does not disturb the pair that follows.
        DataCollect.sendEventEnd(app, 3, 12, "alone");
        DataCollect.sendEventBegin(app, 3, 13, "v");
        Thread.sleep(100);
        DataCollect.sendEventEnd(app, 3, 13, "v");

        DCEvent[] events = stored();
        assertEquals(1, events.length);
        assertEquals(13, (int) events[0].getEventId());
        assertTrue(events[0].getDuration() >= 100);
    }

    @Test
    public void eventWithADurationKeepsIt() {
        DataCollect.sendEventDuration(app, 3, 14, "v", 1234L);

        DCEvent[] events = stored();
        assertEquals(1, events.length);
        assertEquals(1234L, (long) events[0].getDuration());
    }

    @Test
    public void eventsOf10240BytesOrMoreAreNotStored() {
        // Assert is true from 10240 bytes up. The event at 10239 passes and the one at 10240 is
        // refused.
        assertFalse(DataCollect.Assert(new byte[10239]));
        assertTrue(DataCollect.Assert(new byte[10240]));
        assertEquals(226, DataCollect.getVersion());
        char[] big = new char[10240];
        Arrays.fill(big, 'x');
        // 10240 single-byte characters reach the bound, so only the small event after it is
        // stored.
        DataCollect.sendEvent(app, 3, 15, new String(big));
        DataCollect.sendEvent(app, 3, 16, "small");

        DCEvent[] events = stored();
        assertEquals(1, events.length);
        assertEquals(16, (int) events[0].getEventId());
    }

    @Test
    public void aFullStoreDropsTheOldestRowsFirst() {
        // This limit cannot hold 600 rows of 200 characters, so rows have to be dropped.
        DataConfig.setMaxDataBaseSize(40);
        char[] value = new char[200];
        Arrays.fill(value, 'v');
        for (int i = 0; i < 600; i++) {
            DataCollect.sendEvent(app, 3, i, new String(value));
        }

        DCEvent[] events = stored();
        assertTrue(events.length > 0 && events.length < 600);
        // The survivors are a contiguous tail. For example, with 150 rows left the ids run from
        // 450 to 599.
        assertEquals(599, (int) events[events.length - 1].getEventId());
        assertEquals(600 - events.length, (int) events[0].getEventId());
    }

    @Test
    public void destroyTearsDownAndTheNextCallSetsUpAgain() {
        DataCollect.sendEvent(app, 3, 17, "before");
        DataCollect.onDestroy(app);
        // onDestroy clears both, and the next call creates them again without losing what was
        // already stored.
        assertNull(DataCollectImpl.getExecutor());
        assertNull(DataCollectImpl.getDBHelper());

        DataCollect.sendEvent(app, 3, 18, "after");
        assertTrue(DataCollectImpl.getExecutor() != null && DataCollectImpl.getDBHelper() != null);
        assertEquals(2, stored().length);
    }
}
