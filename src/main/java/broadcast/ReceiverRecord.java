package broadcast;

import android.content.IntentFilter;

import base.ReceiverKey;

/**
 * One registration in the broadcast registry; dead once its key is removed.
 */
public final class ReceiverRecord {
    public final ReceiverKey key;
    public final IntentFilter filter;
    /**
     * Starts false.
     */
    public boolean dead;

    public ReceiverRecord(ReceiverKey key, IntentFilter filter) {
        this.key = key;
        this.filter = filter;
    }
}
