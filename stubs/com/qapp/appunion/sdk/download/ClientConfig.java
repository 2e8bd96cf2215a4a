/* Stand-in for the ad SDK's config: the domain of its server. */
package com.qapp.appunion.sdk.download;

public class ClientConfig {
    public static String Domain = "";

    public static void loadDomain(String domain) {
        Domain = domain == null ? "" : domain;
    }
}
