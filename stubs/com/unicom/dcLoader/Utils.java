/* Stand-in for China Unicom's Wo store SDK: no carrier here, so a payment answers unpaid unless a test sets answer. */
package com.unicom.dcLoader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Utils {
    /** 0 paid, 1 failed, 2 cancelled. */
    public static int answer = 1;
    private static final Utils instance = new Utils();

    public interface PayListener {
        void onResult(int code);
    }

    public static Utils getInstances() {
        return instance;
    }

    public void onResume(Context context) {
        Log.d("dcLoader", "resume");
    }

    public void onPause(Context context) {
        Log.d("dcLoader", "pause");
    }

    public void pay(Context context, String code, PayListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(answer));
    }
}
