/* Stand-in for the offers SDK's dialog: a title over its content. */
package com.google.extra;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WebDialog extends Dialog {
    public WebDialog(Context context, int theme, String title, String content) {
        super(context, theme);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (String text : new String[] {title, content}) {
            TextView view = new TextView(context);
            view.setText(text);
            layout.addView(view);
        }
        setContentView(layout);
    }
}
