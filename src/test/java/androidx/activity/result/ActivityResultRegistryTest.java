/*
 * Registers 32 keys on an activity-result registry whose launch does nothing. It checks that each
 * request code stored in keyToCode is at least 65536, above the 16-bit range.
 */
package androidx.activity.result;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityResultRegistryTest {
    @Test
    public void requestCodesStayAboveTheSixteenBitRange() {
        ActivityResultRegistry registry = new ActivityResultRegistry() {
            @Override
            public void onLaunch(int requestCode, com.bumptech.glide.ActivityResultContract contract, Object input) {
            }
        };
        // 32 registrations give many random draws, so a code that lands low is likely to be
        // caught.
        for (int i = 0; i < 32; i++) {
            registry.register("key" + i, null, null);
            // The cast assumes that keyToCode maps each key to a boxed Integer.
            int code = (Integer) registry.keyToCode.get("key" + i);
            assertTrue(code + " is among ordinary request codes", code >= 65536);
        }
    }
}
