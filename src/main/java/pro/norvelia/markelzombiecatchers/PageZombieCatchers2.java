/*
 * Displays the second content page with the same ad setup as the home screen. Leaving the page by
 * back press triggers an ad: the one for value 128 if loaded, otherwise one for value 3.
 */
package pro.norvelia.markelzombiecatchers;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;

public class PageZombieCatchers2 extends AppCompatActivity {
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_page2);


        Appodeal.disableLocationPermissionCheck();
        Appodeal.initialize(PageZombieCatchers2.this, Constants.APPODEAL_KEY, 131);
        // Auto-caching is off, so the following cache call is what requests loading for value 131
        // on this page.
        Appodeal.setAutoCache(131, false);
        Appodeal.cache(PageZombieCatchers2.this, 131);

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (Appodeal.isLoaded(128)) {
            Appodeal.show(PageZombieCatchers2.this, 128);
        } else {
            Appodeal.show(PageZombieCatchers2.this, 3);
        }
    }
}
