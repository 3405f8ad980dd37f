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

/**
 * One class with several roles, each with its own constructor: the launcher that
 * ActivityResultRegistry.register hands back, the sticker picker's host, and the step after the
 * save's interstitial.
 */
public final class d_2 implements DismissListener {
    public final Object q;
    public final Object r;
    public final Object s;
    // The sticker picker's host: the canvas that chosen stickers go on.
    public ViewGroup container;

    public d_2(ActivityResultRegistry registry, String key, com.bumptech.glide.ActivityResultContract contract) {
        this.q = registry;
        this.r = key;
        this.s = contract;
    }

    // The sticker picker's host: q = the editor, s = its PickerState; kind is always 20.
    public d_2(PickerState state, Activity activity, ViewGroup container, int kind) {
        this.q = activity;
        this.r = null;
        this.s = state;
        this.container = container;
    }

    // Puts one sticker view per chosen sticker on the canvas, then removes the picker.
    public void onStickersChosen(StickerItem[] items) {
        PickerState state = (PickerState) s;
        Resources res = ((Activity) q).getResources();
        if (state.image == null) {
            state.image = BitmapFactory.decodeResource(res, R.drawable.delete);
        }
        if (state.thumbnail == null) {
            state.thumbnail = BitmapFactory.decodeResource(res, R.drawable.flip);
        }
        for (StickerItem item : items) {
            ZoomableImageView v = new ZoomableImageView((Activity) q,
                    BitmapFactory.decodeResource(res, item.resourceId), null, state.image, state.thumbnail, item.resourceId, null);
            v.setTextAndStickerSelectedListner(new RotationHandler(container));
            container.addView(v);
        }
        ((FragmentActivity) q).getSupportFragmentManager().beginTransaction().remove(state.fragment).commitAllowingStateLoss();
    }

    // After the save's interstitial: q = the editor, r = the preview intent, s = the saved path.
    public d_2(Activity activity, Intent intent, String path) {
        this.q = activity;
        this.r = intent;
        this.s = path;
    }

    @Override
    public void onDismiss() {
        ((Intent) r).putExtra("iimage", (String) s);
        ((Activity) q).startActivity((Intent) r);
    }
}
