// Stand-in for the Appodeal ad SDK, which no registry here serves: no network and no real ads.
// Ad types are bit flags; cache() "loads" the initialized ones, show() uses one up and logs it.
package com.appodeal.ads;

import android.app.Activity;
import android.util.Log;

public class Appodeal {
    private static final String TAG = "Appodeal";
    private static int initialized, autoCache, loaded;

    /**
     * Empty in this stub; the real Appodeal method turns off the SDK's location permission check.
     */
    public static void disableLocationPermissionCheck() {
    }

    public static void initialize(Activity activity, String key, int types) {
        initialized |= types;
        Log.i(TAG, "initialize " + key + " for " + types);
    }

    public static void setAutoCache(int types, boolean on) {
        autoCache = on ? autoCache | types : autoCache & ~types;
    }

    public static void cache(Activity activity, int types) {
        loaded |= types & initialized;
        Log.i(TAG, "cache " + (types & initialized));
    }

    public static boolean isLoaded(int type) {
        return (loaded & type) != 0;
    }

    public static boolean show(Activity activity, int types) {
        int type = Integer.lowestOneBit(loaded & types);
        if (type == 0) {
            Log.i(TAG, "show " + types + ": nothing loaded");
            return false;
        }
        // With auto-cache on, the next ad of the type is loaded at once.
        loaded &= ~type | autoCache;
        Log.i(TAG, "show " + type + " over " + activity.getClass().getSimpleName());
        return true;
    }
}
