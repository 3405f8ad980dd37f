/*
 * Callback that receives the DecorateView of a selected text sticker.
 */
package app.textedit;

public interface TextSelectionListener {
    void onTextSelected(DecorateView textStickerView);
}
