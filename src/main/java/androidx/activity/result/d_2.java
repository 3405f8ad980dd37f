package androidx.activity.result;

/**
 * One class with several roles, each with its own constructor: the launcher that
 * ActivityResultRegistry.register hands back.
 */
public final class d_2 implements ads.DismissListener {
    public final Object q;
    public final Object r;
    public final Object s;
    // The sticker picker's host: the canvas that chosen stickers go on.
    public android.view.ViewGroup container;

    public d_2(ActivityResultRegistry registry, String key, com.bumptech.glide.e_2 contract) {
        this.q = registry;
        this.r = key;
        this.s = contract;
    }

    // The sticker picker's host: q = the editor, s = its PickerState; kind is always 20.
    public d_2(app.sticker.PickerState state, android.app.Activity activity, android.view.ViewGroup container, int kind) {
        this.q = activity;
        this.r = null;
        this.s = state;
        this.container = container;
    }

    // Puts one sticker view per chosen sticker on the canvas, then removes the picker.
    public void onStickersChosen(app.sticker.StickerItem[] items) {
        app.sticker.PickerState state = (app.sticker.PickerState) s;
        android.content.res.Resources res = ((android.app.Activity) q).getResources();
        if (state.image == null) {
            state.image = android.graphics.BitmapFactory.decodeResource(res, com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.R.drawable.delete);
        }
        if (state.thumbnail == null) {
            state.thumbnail = android.graphics.BitmapFactory.decodeResource(res, com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.R.drawable.flip);
        }
        for (app.sticker.StickerItem item : items) {
            app.sticker.ZoomableImageView v = new app.sticker.ZoomableImageView((android.app.Activity) q,
                    android.graphics.BitmapFactory.decodeResource(res, item.resourceId), null, state.image, state.thumbnail, item.resourceId, null);
            v.setTextAndStickerSelectedListner(new app.sticker.RotationHandler(container));
            container.addView(v);
        }
        ((androidx.fragment.app.FragmentActivity) q).getSupportFragmentManager().beginTransaction().remove(state.fragment).commitAllowingStateLoss();
    }

    // After the save's interstitial: q = the editor, r = the preview intent, s = the saved path.
    public d_2(android.app.Activity activity, android.content.Intent intent, String path) {
        this.q = activity;
        this.r = intent;
        this.s = path;
    }

    @Override
    public void onDismiss() {
        ((android.content.Intent) r).putExtra("iimage", (String) s);
        ((android.app.Activity) q).startActivity((android.content.Intent) r);
    }
}
