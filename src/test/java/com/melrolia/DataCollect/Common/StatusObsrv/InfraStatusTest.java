package com.melrolia.DataCollect.Common.StatusObsrv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.TrafficStats;
import android.os.Looper;

import com.melrolia.DataCollect.Common.Util.UserData;
import com.ralneza.DataCollect.DataConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The status the upload is held back by, on a connected phone whose traffic stands still. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = InfraStatusTest.StillTraffic.class)
public class InfraStatusTest {
    /** The app's byte counters: a lifetime's worth, and nothing new. */
    @Implements(TrafficStats.class)
    public static class StillTraffic {
        @Implementation
        protected static long getUidTxBytes(int uid) {
            return 3000000L;
        }

        @Implementation
        protected static long getUidRxBytes(int uid) {
            return 2000000L;
        }
    }

    private static Object status(int type) {
        for (StatusObject so : InfraStatus.instance().getStatus()) {
            if (so.m_iType == type) {
                return so.m_obj;
            }
        }
        return null;
    }

    @Test
    public void aConnectedPhoneWithNoNewTrafficCountsAsConnectedAndEarnsNoQuota() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserData.setLastTxFlow(app, 3000000L);
        UserData.setLastRxFlow(app, 2000000L);
        InfraStatus.instance().Init(app);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1500);

        assertEquals(Boolean.TRUE, status(InfraStatus.STATUS_CONNECTIVITY));
        assertEquals((float) DataConfig.getRestrictionFlowQuota(), status(InfraStatus.STATUS_NETWORK_SELFSEND));
        InfraStatus.instance().Uninit();
    }
}
