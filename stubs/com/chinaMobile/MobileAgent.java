/* Stand-in for China Mobile's MM statistics agent: it only logs. */
package com.chinaMobile;

import android.content.Context;
import android.util.Log;

public class MobileAgent {
    public static void onResume(Context context) {
        Log.d("MobileAgent", "resume");
    }

    public static void onPause(Context context) {
        Log.d("MobileAgent", "pause");
    }
}
