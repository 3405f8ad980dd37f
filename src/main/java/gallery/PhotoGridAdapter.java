/*
 * Backs a grid of saved pictures with a list of file paths that callers fill. Each cell is a
 * square ImageView; Glide loads its image from the path, and the cell's tag carries that path. The
 * adapter itself is the click listener for every cell. On a tap it reads the path back from the
 * tapped view's tag and opens the full-size screen with it under the extra key iimage.
 */
package gallery;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telvivo.creationlibrary.LargeImageActivity;
import com.telvivo.creationlibrary.MyPhotos;

import java.util.ArrayList;

/**
 * The My Photos grid: one square cell per saved picture; a tap opens it in the preview.
 */
public final class PhotoGridAdapter extends BaseAdapter implements View.OnClickListener {
    public final Context context;
    public final MyPhotos host;
    public final ArrayList<String> photoPaths = new ArrayList<>();

    public PhotoGridAdapter(Context context, MyPhotos host) {
        this.context = context;
        this.host = host;
    }

    @Override
    public int getCount() {
        return photoPaths.size();
    }

    @Override
    public Object getItem(int position) {
        return photoPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only new cells need their scale type and listener set, because recycled cells keep them.
        // The cast relies on every recycled view having been made by this method.
        ImageView cell = (ImageView) convertView;
        if (cell == null) {
            cell = new ImageView(context) {
                @Override
                protected void onMeasure(int widthSpec, int heightSpec) {
                    // Passing the width spec as the height spec makes each cell as tall as it is
                    // wide, whatever the picture's own shape.
                    super.onMeasure(widthSpec, widthSpec);
                }
            };
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.setOnClickListener(this);
        }
        String path = photoPaths.get(position);
        // The tag must be reset on every bind, because a recycled cell still holds the path of the
        // item it showed before.
        cell.setTag(path);
        // The load is tied to the host screen's lifecycle. Starting a new load into the same cell
        // replaces that cell's earlier request.
        Glide.with(host).load(path).into(cell);
        return cell;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(context, LargeImageActivity.class);
        // Uses the same key iimage that the preview screen is given the path under.
        intent.putExtra("iimage", (String) view.getTag());
        context.startActivity(intent);
    }
}
