package broadcast;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app's in-process broadcast registry: records by receiver key and by action. receiversByKey
 * is also the lock for both maps.
 */
public final class BroadcastRegistry {
    private static BroadcastRegistry instance;

    /**
     * Hold the lock on this map while reading or changing either map.
     */
    public final HashMap<Object, ArrayList<ReceiverRecord>> receiversByKey = new HashMap<>();
    public final HashMap<String, ArrayList<ReceiverRecord>> receiversByAction = new HashMap<>();

    /**
     * Synchronized so threads racing here still get a single instance.
     */
    public static synchronized BroadcastRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new BroadcastRegistry();
        }
        return instance;
    }
}
