/*
 * Builds the editor fragment, records it in the shared resources, swaps it into the container,
 * then gives it a text helper.
 */
package app.textedit;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

/** Reopens the text editor on the sticker that was tapped, so OK updates that same sticker. */
public final class SingleTapListener {
    public final StickerResources resources;
    public final FragmentActivity activity;
    public final int containerViewId;
    public final ViewGroup parent;

    public SingleTapListener(StickerResources resources, FragmentActivity activity, int containerViewId,
            ViewGroup parent) {
        this.resources = resources;
        this.activity = activity;
        this.containerViewId = containerViewId;
        this.parent = parent;
    }

    public final void onSingleTap(TextSticker sticker) {
        TextEditFragment fragment = new TextEditFragment();
        Bundle args = new Bundle();
        // The editor receives the sticker as a Parcelable argument under text_sticker.
        args.putParcelable("text_sticker", sticker);
        fragment.setArguments(args);
        resources.textLibFragment = fragment;
        // replace removes any fragment already in the container; the commit is scheduled rather
        // than run now, and is allowed even after the activity's state is saved.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerViewId, fragment, "myTextLibFragmentTag").commitAllowingStateLoss();
        fragment.textHelper = resources.createTextHelper(activity, parent, containerViewId);
    }
}
