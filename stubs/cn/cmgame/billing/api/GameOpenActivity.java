/* Stand-in for China Mobile's opening screen: it starts the app's launch intent again and finishes. */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.os.Bundle;

public class GameOpenActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
        finish();
    }
}
