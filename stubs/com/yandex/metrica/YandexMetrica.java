// Stand-in for the AppMetrica analytics SDK, which no registry here serves: nothing is sent,
// what it would report is written to android.util.Log instead.
package com.yandex.metrica;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class YandexMetrica {
    private static final String TAG = "AppMetrica";
    private static String apiKey;

    public static void activate(Context context, String key) {
        apiKey = key;
        Log.i(TAG, "activated with " + key);
    }

    public static void enableActivityAutoTracking(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private void report(String event, Activity activity) {
                if (apiKey != null) {
                    Log.i(TAG, event + " " + activity.getClass().getSimpleName());
                }
            }

            public void onActivityResumed(Activity activity) {
                report("resume", activity);
            }

            public void onActivityPaused(Activity activity) {
                report("pause", activity);
            }

            public void onActivityCreated(Activity activity, Bundle state) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
