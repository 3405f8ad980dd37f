package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import ads.DismissListener;

import app.sticker.PickerState;
import app.sticker.RotationHandler;
import app.sticker.StickerItem;
import app.sticker.ZoomableImageView;

import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.R;
import com.bumptech.glide.ActivityResultContract;

/**
 * One class with several roles, each with its own constructor: the launcher that
 * ActivityResultRegistry.register hands back, the sticker picker's host, and the step after the
 * save's interstitial.
 */
public final class HostAction implements DismissListener {
    /**
     * What the three fields hold depends on the constructor used. Each method casts them to what
     * its own constructor stored, so calling one on an instance built by another constructor
     * throws ClassCastException.
     */
    public final Object owner;
    public final Object extra;
    public final Object value;
    // The sticker picker's host: the canvas that chosen stickers go on.
    public ViewGroup container;

    /**
     * Launcher role: owner is the registry, extra is the key, value is the contract.
     */
    public HostAction(ActivityResultRegistry registry, String key, ActivityResultContract contract) {
        this.owner = registry;
        this.extra = key;
        this.value = contract;
    }

    // The sticker picker's host: owner = the editor, value = its PickerState; kind is always 20.
    public HostAction(PickerState state, Activity activity, ViewGroup container, int kind) {
        // The kind argument is not stored.
        this.owner = activity;
        this.extra = null;
        this.value = state;
        this.container = container;
    }

    // Puts one sticker view per chosen sticker on the canvas, then removes the picker.
    public void onStickersChosen(StickerItem[] items) {
        PickerState state = (PickerState) value;
        Resources res = ((Activity) owner).getResources();
        // The two control bitmaps are decoded only on first use and kept on the state, so later
        // batches reuse them.
        if (state.image == null) {
            state.image = BitmapFactory.decodeResource(res, R.drawable.delete);
        }
        if (state.thumbnail == null) {
            state.thumbnail = BitmapFactory.decodeResource(res, R.drawable.flip);
        }
        // An empty array adds no views but still removes the picker.
        for (StickerItem item : items) {
            ZoomableImageView v = new ZoomableImageView((Activity) owner,
                    BitmapFactory.decodeResource(res, item.resourceId), null, state.image, state.thumbnail, item.resourceId, null);
            v.setTextAndStickerSelectedListner(new RotationHandler(container));
            container.addView(v);
        }
        ((FragmentActivity) owner).getSupportFragmentManager().beginTransaction().remove(state.fragment).commitAllowingStateLoss();
    }

    // After the save's interstitial: owner = the editor, extra = the preview intent, value = the
    // saved path.
    public HostAction(Activity activity, Intent intent, String path) {
        this.owner = activity;
        this.extra = intent;
        this.value = path;
    }

    @Override
    public void onDismiss() {
        ((Intent) extra).putExtra("iimage", (String) value);
        ((Activity) owner).startActivity((Intent) extra);
    }
}
