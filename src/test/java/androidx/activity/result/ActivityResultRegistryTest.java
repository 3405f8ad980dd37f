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
            public void b(int requestCode, com.bumptech.glide.e_2 contract, Object input) {
            }
        };
        for (int i = 0; i < 32; i++) {
            registry.register("key" + i, null, null);
            int code = (Integer) registry.b.get("key" + i);
            assertTrue(code + " is among ordinary request codes", code >= 65536);
        }
    }
}
