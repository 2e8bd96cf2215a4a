/* Stand-in for the third-party pay centre: no payment service here, so a payment answers unpaid unless a test sets answer. */
package com.qp.paycenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PayCenter {
    /** 0 paid, 1 failed, 2 cancelled. */
    public static int answer = 1;

    public interface PayListener {
        void onResult(int code);
    }

    /** direct: pay at once, without the choice of method. */
    public static void pay(Context context, String code, int price, boolean direct, PayListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(answer));
    }
}
