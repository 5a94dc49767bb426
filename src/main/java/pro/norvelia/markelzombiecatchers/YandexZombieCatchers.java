/*
 * Application subclass that activates the metrics library with the configured key when the process
 * starts, then turns on automatic tracking of activity lifecycles.
 */
package pro.norvelia.markelzombiecatchers;

import android.app.Application;

import com.yandex.metrica.YandexMetrica;

public class YandexZombieCatchers extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        YandexMetrica.activate(getApplicationContext(), Constants.YANDEX_KEY);
        YandexMetrica.enableActivityAutoTracking(this);
    }
}
