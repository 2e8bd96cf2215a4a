/* Stand-in for China Mobile's game billing SDK: no carrier here, so a payment answers unpaid unless a test sets answer. */
package cn.cmgame.billing.api;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class GameInterface {
    /** 0 paid, 1 failed, 2 cancelled. */
    public static int answer = 1;

    public interface PayListener {
        void onResult(int code);
    }

    public interface ExitListener {
        void onConfirmExit();

        void onCancelExit();
    }

    public static void pay(Context context, String code, PayListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(answer));
    }

    public static void exit(Context context, ExitListener listener) {
        new AlertDialog.Builder(context).setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> listener.onConfirmExit())
                .setNegativeButton("取消", (dialog, which) -> listener.onCancelExit()).show();
    }

    public static void viewMoreGames(Context context) {
        Log.d("GameInterface", "more games");
    }
}
