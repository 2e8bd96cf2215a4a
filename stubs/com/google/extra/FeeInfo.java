/* Stand-in for the offers SDK's fee table: the <fee> entries of an asset such as feedata.xml. */
package com.google.extra;

import android.content.Context;
import android.util.Xml;

import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class FeeInfo {
    private String text;
    private final List<i> entries = new ArrayList<>();

    public void a(Context context, String asset) {
        try (InputStream in = context.getAssets().open(asset)) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(text));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("fee")) {
                    entries.add(new i(Integer.parseInt(parser.getAttributeValue(null, "payId")),
                            Integer.parseInt(parser.getAttributeValue(null, "price")),
                            parser.getAttributeValue(null, "code"), parser.getAttributeValue(null, "name")));
                }
            }
        } catch (Exception e) {
            Debug.a("fee table " + asset + ": " + e);
        }
    }

    public String a() {
        return text;
    }

    public int c() {
        return entries.size();
    }

    public i a(int index) {
        return entries.get(index);
    }

    public i b(int payId) {
        for (i entry : entries) {
            if (entry.d() == payId) {
                return entry;
            }
        }
        return null;
    }
}
