/* Stand-in for the analytics SDK: it only logs that it was started. */
package com.umeng.mobclickcpp;

import android.content.Context;
import android.util.Log;

public class MobClickCppHelper {
    public static void init(Context context) {
        Log.d("MobClickCppHelper", "init " + context.getPackageName());
    }
}
