/* Stand-in for the maker's switch-parameter service: its server is not here, so the params keep their defaults. */
package com.google.daemonservice;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MMPayUtils {
    public static SwitchParam a = new SwitchParam();

    /** Receives the switch params once they are known. */
    public interface Listener {
        void a(SwitchParam param);
    }

    public static void a(Context context, String appId, String feeData, Listener listener) {
        Log.d("MMPayUtils", "params of app " + appId);
        new Handler(Looper.getMainLooper()).post(() -> {
            a.g = System.currentTimeMillis();
            listener.a(a);
        });
    }

    public static void b(Activity activity) {
        Log.d("MMPayUtils", "payment cancelled in " + activity);
    }

    public static class SwitchParam {
        /** Pay type, 0: by operator. */
        public int a;
        /** Offers wall. */
        public int b;
        /** Penny-gift reset. */
        public int c;
        /** Notice text, rank url, activity url. */
        public String d = "", e = "", f = "";
        /** Login time (ms). */
        public long g;
        /** Time segment "h1,h2;h3,h4", gift list. */
        public String h = "", i = "";
        /** Gift delay in s, -1: the default rule. */
        public int j = -1;
        /** Free button. */
        public int k;
        /** Lottery, WeChat pay, WeChat red packet. */
        public boolean l, m, n;
        /** The named params the server sends. */
        public final Map<String, String> params = new HashMap<>();

        public String b(String key) {
            return params.getOrDefault(key, "");
        }

        public String a(String list, char separator, int index) {
            String[] items = list == null ? new String[0] : list.split(java.util.regex.Pattern.quote(String.valueOf(separator)), -1);
            return index >= 0 && index < items.length ? items[index] : "";
        }
    }
}
