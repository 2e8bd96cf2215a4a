/* Stand-in for the offers SDK's system helper: the SIM's operator. */
package com.google.extra;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SysManager {
    public static String b(Context context) {
        switch (context.getSystemService(TelephonyManager.class).getSimOperator()) {
            case "46000": case "46002": case "46007": return "SZX";
            case "46001": return "UNICOM";
            case "46003": return "TELECOM";
            default: return "";
        }
    }
}
