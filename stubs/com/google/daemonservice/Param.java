/* Stand-in for the switch-parameter service's context holder. */
package com.google.daemonservice;

import android.content.Context;

public class Param {
    public static Context a;
}
