/* Stand-in for the offers SDK's platform helper: the MM channel id, from the app's meta-data "mm_id". */
package com.google.extra.platform;

import android.content.pm.PackageManager;

import com.google.daemonservice.Util;

public class Utils {
    public static String get_mmid() {
        try {
            Object id = Util.a.getPackageManager().getApplicationInfo(Util.a.getPackageName(), PackageManager.GET_META_DATA).metaData.get("mm_id");
            return id == null ? "" : id.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
