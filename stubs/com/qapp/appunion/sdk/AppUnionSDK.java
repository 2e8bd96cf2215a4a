/* Stand-in for the ad SDK: a plain dialog with the texts it is given; its ad server is not here. */
package com.qapp.appunion.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

public class AppUnionSDK {
    private static final AppUnionSDK instance = new AppUnionSDK();
    private AlertDialog dialog;
    private DialogListener listener;

    public static AppUnionSDK getInstance() {
        return instance;
    }

    public void initSdk(Activity activity, String api) {
        Log.d("AppUnionSDK", "init " + api);
    }

    public void loadDialog(Activity activity, String title, String message, String button, DialogListener listener, boolean cancelable) {
        if (activity.isFinishing()) {
            listener.onDialogFailed("activity is finishing");
            return;
        }
        this.listener = listener;
        dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(button, null)
                .setCancelable(cancelable).setOnDismissListener(d -> listener.onDialogDismissed()).create();
        listener.onDialogReady();
    }

    public void showDialog() {
        dialog.show();
        listener.onDialogPresent();
    }
}
