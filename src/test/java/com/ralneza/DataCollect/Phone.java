package com.ralneza.DataCollect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowNetworkInfo;

/** Plays the phone's part in tests: battery and connectivity broadcasts, and waiting on them. */
final class Phone {
    private Phone() {
    }

    static void battery(Application app, int percent) {
        // The level is read against a scale of 100, so 80 means 80 percent. Being sticky, it also
        // reaches receivers registered later.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, percent).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    /** An active network of that type, or none for -1. */
    static void network(Application app, int type) {
        // Sets both the queried network and the sticky broadcast, so a query and a receiver agree
        // on the state.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                        NetworkInfo.State.CONNECTED));
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, type < 0));
    }

    /** A first session with no network: the events stay in the store for the next launch. */
    static void storeOffline(Application app, int count) {
        network(app, -1);
        for (int i = 0; i < count; i++) {
            DataCollect.sendEvent(app, 5, i, "value" + i);
        }
        // Moves the events into the store while offline, so this session sends nothing.
        DataCollect.onDestroy(app);
        network(app, ConnectivityManager.TYPE_MOBILE);
    }

    /** Runs the main looper until the condition holds or the time is up. */
    static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Runs pending main-thread work such as binds and broadcast callbacks. Without it,
            // conditions waiting on that work would never hold.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        // One last check after the deadline.
        return condition.getAsBoolean();
    }

    static int storeSize() {
        // Valid only while the helper exists. After onDestroy it is null, so call this before
        // tearing down.
        return DataCollectImpl.getDBHelper().getDBSize();
    }
}
