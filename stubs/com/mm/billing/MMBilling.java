/* Stand-in for the MM SMS billing SDK: no carrier here, so a payment answers unpaid unless a test sets answer. */
package com.mm.billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MMBilling {
    /** 0 paid, 1 failed, 2 cancelled. */
    public static int answer = 1;

    public interface PayListener {
        void onResult(int code);
    }

    public static void order(Context context, String code, PayListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(answer));
    }
}
