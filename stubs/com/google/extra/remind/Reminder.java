/* Stand-in for the offers SDK's reminders: alarms that post a notification, and the login days kept in preferences. */
package com.google.extra.remind;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.Calendar;

public class Reminder extends BroadcastReceiver {
    private Context context;

    public Reminder() {
    }

    public Reminder(Context context) {
        this.context = context;
    }

    /** Whole calendar days from b to a. */
    public static int a(long a, long b) {
        return (int) Math.round((startOfDay(a) - startOfDay(b)) / (24 * 60 * 60 * 1000.0));
    }

    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** Counts a login at now, once a day. */
    public void b(long now) {
        SharedPreferences logins = logins();
        long last = logins.getLong("last", 0);
        int days = last == 0 ? -1 : a(now, last);
        if (last != 0 && days <= 0) {
            return;
        }
        int row = days == 1 ? logins.getInt("row", 0) + 1 : 1;
        logins.edit().putLong("last", now).putInt("total", d() + 1).putInt("row", row).apply();
    }

    public int d() {
        return logins().getInt("total", 0);
    }

    public int c() {
        return logins().getInt("row", 0);
    }

    private SharedPreferences logins() {
        return context.getSharedPreferences("remind", Context.MODE_PRIVATE);
    }

    public void a(String text, long start, long stop, long interval) {
        schedule(context, start, alarm(context, start).putExtra("text", text).putExtra("stop", stop)
                .putExtra("interval", interval));
    }

    public void a(long start) {
        context.getSystemService(AlarmManager.class).cancel(pending(context, alarm(context, start)));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        notifications.createNotificationChannel(new NotificationChannel("remind", "提醒", NotificationManager.IMPORTANCE_DEFAULT));
        notifications.notify(intent.getData().hashCode(), new Notification.Builder(context, "remind")
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(intent.getStringExtra("text")).build());
        long next = intent.getLongExtra("at", 0) + intent.getLongExtra("interval", 0);
        if (next < intent.getLongExtra("stop", 0)) {
            schedule(context, next, intent);
        }
    }

    private static Intent alarm(Context context, long start) {
        return new Intent(context, Reminder.class).setData(Uri.parse("remind:" + start));
    }

    private static void schedule(Context context, long time, Intent intent) {
        context.getSystemService(AlarmManager.class).set(AlarmManager.RTC_WAKEUP, time, pending(context, intent.putExtra("at", time)));
    }

    private static PendingIntent pending(Context context, Intent intent) {
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
