/* Stand-in for the offers SDK's platform helper: the MM channel id, from the app's meta-data "mm_id". */
package com.google.extra.platform;

import com.google.daemonservice.Util;

public class Utils {
    public static String get_mmid() {
        Object id = Util.settings().get("mm_id");
        return id == null ? "" : id.toString();
    }
}
