/*
 * Shows a splash layout, starts the ad library and, after a delay, replaces the splash with a menu
 * whose five buttons each open one page activity. The handler field links the two lifecycle
 * methods: onCreate posts the delayed menu setup on it, and onDestroy clears it. The menu views
 * exist only once the delayed task has called setContentView.
 */
package pro.norvelia.markelzombiecatchers;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.appodeal.ads.Appodeal;

public class HomeZombieCatchers extends AppCompatActivity {
    private Handler handler;


    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash);

        Appodeal.disableLocationPermissionCheck();
        Appodeal.initialize(HomeZombieCatchers.this, Constants.APPODEAL_KEY, 131);
        Appodeal.setAutoCache(131, false);
        Appodeal.cache(HomeZombieCatchers.this, 131);



        // Splash stays visible for 5 seconds, then an ad is shown and the menu appears
        handler = new Handler();
        // The Runnable is posted to the main thread's handler and holds a reference to this
        // activity until it runs or onDestroy removes it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the ad for value 128 is ready it is shown. Otherwise show is called with
                // value 3 instead, so this branch always attempts some ad before the menu appears.
                if (Appodeal.isLoaded(128)) {
                    Appodeal.show(HomeZombieCatchers.this, 128);
                } else {
                    Appodeal.show(HomeZombieCatchers.this, 3);
                }
                // The splash layout is swapped for the menu here. The button lookups below only
                // find views after this call, so it must stay ahead of them.
                setContentView(R.layout.activity_home);


                //Кнопки
                Button button1 = findViewById(R.id.button1);
                Button button2 = findViewById(R.id.button2);
                Button button3 = findViewById(R.id.button3);
                Button button4 = findViewById(R.id.button4);
                Button button5 = findViewById(R.id.button5);


                //Обработчик нажатий
                View.OnClickListener listener=new View.OnClickListener() {
                    // Held on the listener rather than per click, so each case overwrites the
                    // value left by the previous tap.
                    Intent intent;
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.button1:
                                intent = new Intent(HomeZombieCatchers.this, PageZombieCatchers1.class);
                                break;
                            case R.id.button2:
                                intent = new Intent(HomeZombieCatchers.this, PageZombieCatchers2.class);
                                break;
                            case R.id.button3:
                                intent = new Intent(HomeZombieCatchers.this, PageZombieCatchers3.class);
                                break;
                            case R.id.button4:
                                intent = new Intent(HomeZombieCatchers.this, PageZombieCatchers4.class);
                                break;
                            case R.id.button5:
                                intent = new Intent(HomeZombieCatchers.this, PageZombieCatchers5.class);
                                break;
                        }
                        startActivity(intent);
                    }
                };
                button1.setOnClickListener(listener);
                button2.setOnClickListener(listener);
                button3.setOnClickListener(listener);
                button4.setOnClickListener(listener);
                button5.setOnClickListener(listener);
            }

        }, 5000);


    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, so the delayed menu setup
        // cannot run against an activity that has already been destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
