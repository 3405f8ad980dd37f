/*
 * Caches typefaces loaded from assets by path for the whole process. Each call locks the shared
 * Hashtable, so concurrent callers load each name at most once.
 */
package app.textedit;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public abstract class TypefaceCache {
    public static final Hashtable cache = new Hashtable();

    public static Typeface loadTypeface(Context context, String name) {
        Hashtable hashtable = cache;
        synchronized (hashtable) {
            // A null or empty name returns null without touching the assets.
            if (name != null && name.length() != 0 &&
                    name.compareTo("") != 0) {
                if (!hashtable.containsKey(name)) {
                    try {
                        Typeface typeface = Typeface.createFromAsset(
                                context.getAssets(), name);
                        hashtable.put(name, typeface);
                    } catch (Exception exception) {
                    }
                }
                return (Typeface)hashtable.get(name);
            }
            return null;
        }
    }
}
