/*
 * Feeds the drawer list from the categories array, one row per entry, with the row position
 * doubling as item id.
 */
package app.sticker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import category.StickerCategory;

/**
 * The drawer's category rows: icon, title and a "NEW" or label mark.
 */
public final class StickerCategoryAdapter extends BaseAdapter {
    public FragmentActivity activity;
    public StickerCategory[] categories;

    /**
     * activity and categories must be set before the list asks for rows, since getCount reads
     * categories.length.
     */
    @Override
    public int getCount() {
        return categories.length;
    }

    @Override
    public Object getItem(int position) {
        return categories[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are; every field below is reset, so nothing from an
        // earlier category shows.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.sticker_category_row, parent, false);
        }
        StickerCategory category = categories[position];
        ((ImageView) convertView.findViewById(R.id.category_icon)).setImageResource(category.iconRes);
        ((TextView) convertView.findViewById(R.id.category_title)).setText(category.title);
        TextView badge = (TextView) convertView.findViewById(R.id.category_badge);
        // featured wins over labeled, so a featured category shows NEW even when it has a label;
        // neither gives null.
        String mark = category.featured ? "NEW" : category.labeled ? category.label : null;
        badge.setText(mark);
        // A null mark hides the badge entirely instead of leaving an empty box.
        badge.setVisibility(mark == null ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
