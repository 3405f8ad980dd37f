/*
 * Supplies a GridView with one cell per StickerItem, loading each sticker's drawable through
 * Picasso with placeholder and error images. A badge is shown on items whose state is above zero.
 * Views are recycled through a GridViewHolder kept as each view's tag.
 */
package app.sticker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public final class StickerGridAdapter extends BaseAdapter {
   public GridViewHolder holder;
   public LayoutInflater inflater;
   /**
    * Must be assigned before the adapter is attached, since getCount reads its length directly.
    */
   public StickerItem[] items;

   public int getCount() {
      return this.items.length;
   }

   public Object getItem(int position) {
      return this.items[position];
   }

   public long getItemId(int position) {
      return (long)position;
   }

   /**
    * A new cell is inflated only when there is nothing to recycle; otherwise the holder stored on
    * the recycled view is reused, and the shared holder field is overwritten on every call.
    */
   public View getView(int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
         convertView = this.inflater.inflate(R.layout.stirck_item_view, null);
         this.holder = new GridViewHolder();
         this.holder.icon = (ImageView)convertView.findViewById(R.id.icon);
         this.holder.badge = (ImageView)convertView.findViewById(R.id.badge);
         convertView.setTag(this.holder);
      } else {
         this.holder = (GridViewHolder)convertView.getTag();
      }

      int resourceId = this.items[position].resourceId;
      // A zero ID is rejected before it reaches Picasso.
      if (resourceId == 0) {
         throw new IllegalArgumentException("Resource ID must not be zero.");
      }
      Picasso.get().load(resourceId).placeholder(2131166298).error(2131165850).into(this.holder.icon);
      // Visibility codes 4 and 0 are INVISIBLE and VISIBLE; the badge is switched only from the
      // opposite state, so a GONE badge is left as is.
      if (this.items[position].state > 0) {
         if (this.holder.badge.getVisibility() == 4) {
            this.holder.badge.setVisibility(View.VISIBLE);
         }
      } else if (this.holder.badge.getVisibility() == 0) {
         this.holder.badge.setVisibility(View.INVISIBLE);
      }

      return convertView;
   }
}
