/*
 * Shows the app name centred on a bare TextView as the whole screen, then hands control to
 * SplashJumpTask after 1500 ms.
 */
package wb.gc.ggbond.game;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

import wb.gc.ggbond.bblm.cc.R;

/**
 * Shows the splash, then SplashJumpTask opens the game.
 */
public class SplashActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        TextView splash = new TextView(this);
        splash.setText(R.string.app_name);
        splash.setGravity(Gravity.CENTER);
        setContentView(splash);
        // The Handler binds to the looper of the thread running onCreate, which is the main
        // thread. StartTest waits 2000 ms so that this 1500 ms delay has passed.
        new Handler().postDelayed(new SplashJumpTask(this), 1500);
    }
}
