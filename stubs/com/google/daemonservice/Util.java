/* Stand-in for the switch-parameter service's helper: its context, the app's meta-data and the app id in it ("app_id"). */
package com.google.daemonservice;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Util {
    public static Context a;

    /** The app's meta-data, empty when it has none. */
    public static Bundle settings() {
        try {
            Bundle settings = a.getPackageManager().getApplicationInfo(a.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return settings == null ? new Bundle() : settings;
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    public static int c() {
        return settings().getInt("app_id");
    }
}
