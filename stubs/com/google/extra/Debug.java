/* Stand-in for the offers SDK's logger. */
package com.google.extra;

import android.util.Log;

public class Debug {
    public static void a(String message) {
        Log.d("Debug", message);
    }
}
