package b.p;

import android.content.Context;
import android.view.InflateException;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Stand-in for AndroidX PreferenceInflater (minified b.p.i): builds the preference tree of an XML
 * file. A tag names a class of androidx.preference, or a full class name; android:key,
 * android:title and android:defaultValue are read.
 */
public class i {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final Context context;

    public i(Context context, j manager) {
        this.context = context;
    }

    /** Inflates the file as a new tree and answers its top; the app passes no root. */
    public Preference c(XmlPullParser parser, PreferenceGroup root) {
        // Root is ignored; AndroidX inflates into a given root and returns it.
        Preference top = null;
        Deque<Preference> open = new ArrayDeque<>();
        try {
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    Preference preference = (Preference) Class.forName(name.contains(".") ? name : "androidx.preference." + name)
                            .getConstructor(Context.class).newInstance(context);
                    preference.key = parser.getAttributeValue(ANDROID, "key");
                    preference.title = parser.getAttributeValue(ANDROID, "title");
                    preference.defaultValue = parser.getAttributeValue(ANDROID, "defaultValue");
                    if (open.isEmpty()) top = preference;
                    else ((PreferenceGroup) open.peek()).children.add(preference);
                    open.push(preference);
                } else if (type == XmlPullParser.END_TAG) {
                    open.pop();
                }
            }
        } catch (Exception e) {
            throw new InflateException(parser.getPositionDescription() + ": " + e, e);
        }
        return top;
    }
}
