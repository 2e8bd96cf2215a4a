/* Stand-in for the ad SDK's dialog listener. */
package com.qapp.appunion.sdk;

public interface DialogListener {
    void onDialogDismissed();

    void onDialogFailed(String error);

    void onDialogPresent();

    void onDialogReady();
}
