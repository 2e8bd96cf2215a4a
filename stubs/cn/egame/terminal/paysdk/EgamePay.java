/* Stand-in for China Telecom's Egame SDK: no carrier here, so a payment answers unpaid unless a test sets answer. */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class EgamePay {
    /** 0 paid, 1 failed, 2 cancelled. */
    public static int answer = 1;

    public interface PayListener {
        void onResult(int code);
    }

    public interface ExitListener {
        void exit();

        void cancel();
    }

    public static void pay(Activity activity, String code, PayListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(answer));
    }

    public static void exit(Activity activity, ExitListener listener) {
        new AlertDialog.Builder(activity).setMessage("退出游戏？")
                .setPositiveButton("确定", (dialog, which) -> listener.exit())
                .setNegativeButton("返回", (dialog, which) -> listener.cancel()).show();
    }

    public static void moreGame(Activity activity) {
        Log.d("EgamePay", "more games");
    }
}
