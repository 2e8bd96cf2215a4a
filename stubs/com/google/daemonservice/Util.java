/* Stand-in for the switch-parameter service's helper: its context and the app id of the meta-data "app_id". */
package com.google.daemonservice;

import android.content.Context;
import android.content.pm.PackageManager;

public class Util {
    public static Context a;

    public static int c() {
        try {
            return a.getPackageManager().getApplicationInfo(a.getPackageName(), PackageManager.GET_META_DATA).metaData.getInt("app_id");
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
