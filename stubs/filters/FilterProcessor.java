// Stand-in for GPUImage's off-screen renderer (renamed FilterProcessor): without a GPU it hands the bitmap back as it is.
package filters;

import android.content.Context;
import android.graphics.Bitmap;

public class FilterProcessor {
    private EffectFilter filter;

    public FilterProcessor(Context context) {
    }

    public void setFilterIndex(EffectFilter filter) {
        this.filter = filter;
    }

    public Bitmap processBitmap(Bitmap bitmap) {
        return bitmap;
    }
}
