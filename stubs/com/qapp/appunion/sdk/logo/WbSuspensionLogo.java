/* Stand-in for the ad SDK's floating logo: a plain view with the ad's text. */
package com.qapp.appunion.sdk.logo;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.qapp.appunion.sdk.LogoListener;

public class WbSuspensionLogo extends TextView {
    private LogoListener listener;

    public WbSuspensionLogo(Context context, String pic, String tag, String desc) {
        super(context);
        setText(desc);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0, 120, 60));
    }

    public void setListener(LogoListener listener) {
        this.listener = listener;
    }
}
