/* Stand-in for the maker's offers SDK: web dialogs, the login count and reminders; its server and offers wall are not here. */
package com.google.extra;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import com.google.extra.remind.Reminder;

public class GCOffers {
    private static final GCOffers instance = new GCOffers();
    private static Reminder reminder;
    private Context context;

    public static GCOffers b() {
        return instance;
    }

    public static Reminder e() {
        return reminder;
    }

    public void a(Context context) {
        this.context = context;
        reminder = new Reminder(context.getApplicationContext());
        reminder.b(System.currentTimeMillis());
    }

    public Context a() {
        return context;
    }

    public void d() {
        Log.d("GCOffers", "offers wall");
    }

    public void a(String url) {
        web("", url);
    }

    public void b(String url) {
        web("排行榜", url);
    }

    public void c(String url) {
        web("活动", url);
    }

    public void c() {
        new WebDialog(context, android.R.style.Theme_Dialog, "用户协议", "请阅读并遵守本游戏的用户协议。").show();
    }

    public void a(int level, int duration, int score, int time) {
        Log.d("GCOffers", "level " + level + " duration " + duration + " score " + score + " time " + time);
    }

    private void web(String title, String url) {
        WebView view = new WebView(context);
        view.loadUrl(url);
        Dialog dialog = new Dialog(context);
        dialog.setTitle(title);
        dialog.setContentView(view);
        dialog.show();
    }
}
