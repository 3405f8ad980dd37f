/*
 * An ArrayAdapter whose count and rows come from the public typefaces list rather than its own
 * array. Each row inflates text_type_face_item and sets contentTV's typeface to the list entry at
 * that position. typefaces must be assigned before the adapter is queried, since getCount reads it
 * directly.
 */
package app.textedit;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class TypefaceAdapter extends ArrayAdapter {
    public ArrayList typefaces;

    public TypefaceAdapter(Context context, int i) {
        super(context, i);
    }

    @Override
    public final int getCount() {
        return typefaces.size();
    }

    @Override
    public final View getView(int pos, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and only their typeface is reset.
        if (convertView == null)
            convertView = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.text_type_face_item, parent, false);
        ((TextView)convertView.findViewById(R.id.contentTV))
        .setTypeface((Typeface)typefaces.get(pos));
        return convertView;
    }
}
