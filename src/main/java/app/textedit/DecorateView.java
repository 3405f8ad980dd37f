/*
 * Base view for decorations. Subclasses override the data, matrix, touch-up, selection and removal
 * hooks, which do nothing here, and must implement isInteractive. showDeleteConfirm asks for
 * confirmation. On yes, a DialogClickHandler detaches the given view and then calls
 * onStickerRemoved on this decoration.
 */
package app.textedit;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * Base class of the app's decoration views; offers a confirmation dialog
 * that removes a view from its parent.
 */
public abstract class DecorateView extends View {

    public DecorateView(Context context) {
        super(context);
    }

    public SerializableParcelable getData() {
        // The default has no data to save and returns null.
        return null;
    }

    public void setMatrix(ParcelableMatrix matrix) {
    }

    public void setOnDecorateViewTouchUp(TouchUpListener mOnStiView) {
    }

    public void setDecorateViewSelected(boolean selected) {
    }

    public void onStickerRemoved() {
    }

    /**
     * The view passed in is the one removed from its parent, which need not be this decoration.
     * The negative button gets its own listener class.
     */
    public final void showDeleteConfirm(Context context, View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.str_delete_sticker).setCancelable(true)
                .setPositiveButton(context.getString(android.R.string.yes),
                        new DialogClickHandler(this, view)).setNegativeButton(
                        context.getString(android.R.string.no),
                        new NoOpDialogClickListener());
        builder.create().show();
    }

    public abstract boolean isInteractive();
}
