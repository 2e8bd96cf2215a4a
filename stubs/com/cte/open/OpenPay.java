/* Stand-in for China Telecom's open billing SDK: no carrier here, so a payment answers unpaid unless a test sets answer. */
package com.cte.open;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class OpenPay {
    /** 0 paid, 1 failed, 2 cancelled. */
    public static int answer = 1;

    public interface PayListener {
        void onResult(int code);
    }

    public static void pay(Context context, String code, int price, PayListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(answer));
    }
}
