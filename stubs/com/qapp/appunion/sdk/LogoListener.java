/* Stand-in for the ad SDK's logo listener. */
package com.qapp.appunion.sdk;

public interface LogoListener {
}
