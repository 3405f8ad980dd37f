/*
 * Builds the colour list for a swatch grid and turns each position into a fixed-size square
 * ImageView. The list holds the constructor's colour at position 0, then six hue ramps, then a
 * gray ramp. Position 0 is drawn as an undo icon on a transparent background. Every other position
 * paints its colour as the view background. Each returned view carries its position as its id.
 */
package app.textedit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/** Color palette: the given color first, then hue gradients and a gray ramp. */
public final class ColorPaletteAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<Integer> colors = new ArrayList();
    public final int swatchSize;

    public ColorPaletteAdapter(Activity context, int tailColor) {
        this.context = context;
        colors.add(tailColor);
        // The swatch width and height in pixels, truncated from the dimension resource.
        swatchSize = (int)context.getResources().getDimension(R.dimen.conatact_colums_padding);
        int i = 0;
        // Each ascending ramp takes 0, 16, ..., 240, which is 16 values, so it never reaches 255.
        // Each descending ramp takes 255, 239, ..., 15, also 16 values. Together the six hue ramps
        // add 96 entries.
        for (; i <= 255; i += 16) {
            colors.add(Color.rgb(255, i, 0));
        }
        for (i = 255; i >= 0; i -= 16) {
            colors.add(Color.rgb(i, 255, 0));
        }
        for (i = 0; i <= 255; i += 16) {
            colors.add(Color.rgb(0, 255, i));
        }
        for (i = 255; i >= 0; i -= 16) {
            colors.add(Color.rgb(0, i, 255));
        }
        for (i = 0; i <= 255; i += 16) {
            colors.add(Color.rgb(i, 0, 255));
        }
        for (i = 255; i >= 0; i -= 16) {
            colors.add(Color.rgb(255, 0, i));
        }
        // The gray ramp steps by 11 from 255 down to 2, giving 24 entries and 121 colours in all.
        for (i = 255; i >= 0; i -= 11) {
            colors.add(Color.rgb(i, i, i));
        }
    }

    @Override
    public final int getCount() {
        return colors.size();
    }

    @Override
    public final Object getItem(int position) {
        return colors.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every position reports id 0, so the item id cannot tell swatches apart. The position is
        // exposed through the view id set in getView instead.
        return 0;
    }

    @Override
    public final View getView(int position, View v, ViewGroup parent) {
        // A new view is created only when none is recycled. Because of this, both branches below
        // must reset the image and the background.
        if (v == null) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(swatchSize, swatchSize));
            v = imageView;
        }

        if (position == 0) {
            ((ImageView)v).setImageResource(R.drawable.ic_undo);
            // A recycled swatch view loses its colour behind the undo icon.
            ((ImageView)v).setBackgroundColor(Color.TRANSPARENT);
        }
        else {
            ((ImageView)v).setImageResource(android.R.color.transparent);
            ((ImageView)v).setBackgroundColor(colors.get(position));
        }
        v.setId(position);
        return v;
    }
}
