/*
 * Static holder for process-wide ad state: an untyped map, which BannerListener fills with the
 * loaded banner view under key 0, and a session tag string.
 */
package ads;

import java.util.HashMap;

public abstract class AdRegistry {
    public static final HashMap cache = new HashMap();
    public static String sessionTag = "";
}
