/*
 * Routes button clicks for two screens through one listener whose int type and Object target are
 * fixed at construction. Types 0 to 2 act on a crop activity. Type 0 hands back the cropped bitmap
 * through a static field and finishes the activity, and types 1 and 2 mirror the working bitmap
 * horizontally or vertically. Any other type reads the clicked view's id and acts on a text editor
 * fragment: it opens the style, font or colour panel, turns on editing, cycles the alignment, or
 * commits the sticker text. Committing adds or updates a TextStickerView in the session's
 * container, then removes the editor fragment.
 */
package app.textedit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telvivo.mytext.CropImageActivity;

import app.callbacks.TextSelectionAdapter;
import session.TextEditSession;

// Handles the crop screen buttons (types 0-2) and the text editor buttons (any other type)
public final class ClickDispatcher
implements View.OnClickListener {
/**
 * Chooses the branch in onClick; 0, 1 and 2 are the crop actions, and every other value falls
 * through to the id-based editor handling.
 */
public final int type;
/**
 * Each branch casts this to the type it expects, a CropImageActivity or a TextEditFragment, so a
 * target that does not match type throws ClassCastException at click time.
 */
public final Object target;

public ClickDispatcher(int type, Object target) {
  this.type = type;
  this.target = target;
}

@Override // android.view.View$OnClickListener
public final void onClick(View view) {
  Object obj = this.target;
  switch (this.type) {
    case 0:
      CropImageActivity cropImageActivity = (CropImageActivity)obj;
      // The result travels in a static field, not in the intent, which stays empty; the receiver
      // must read CropImageActivity.sourceBitmap after RESULT_OK.
      CropImageActivity.sourceBitmap = cropImageActivity.cropView.getCroppedImage();
      Intent intent = new Intent();
      // An activity embedded in a parent reports its result through the parent, otherwise through
      // itself; finish then closes the screen and delivers the result.
      if (cropImageActivity.getParent() == null) {
        cropImageActivity.setResult(Activity.RESULT_OK, intent);
      } else {
        cropImageActivity.getParent().setResult(Activity.RESULT_OK, intent);
      }
      cropImageActivity.finish();
      return;
    case 1:
      Matrix matrix = new Matrix();
      // A scale of -1 on x mirrors left to right; createBitmap builds a new filtered bitmap of the
      // same size, and it replaces scaledBitmap, which the crop view then shows.
      matrix.preScale(-1.0f, 1.0f);
      CropImageActivity cropImageActivity2 = (CropImageActivity)obj;
      Bitmap bitmap = cropImageActivity2.scaledBitmap;
      cropImageActivity2.scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), cropImageActivity2.scaledBitmap.getHeight(), matrix, true);
      cropImageActivity2.cropView.setImageBitmap(cropImageActivity2.scaledBitmap);
      return;
    case 2:
      Matrix matrix2 = new Matrix();
      // Same as the mirror above, but with -1 on y, so the image flips top to bottom.
      matrix2.preScale(1.0f, -1.0f);
      CropImageActivity cropImageActivity3 = (CropImageActivity)obj;
      Bitmap bitmap2 = cropImageActivity3.scaledBitmap;
      cropImageActivity3.scaledBitmap = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), cropImageActivity3.scaledBitmap.getHeight(), matrix2, true);
      cropImageActivity3.cropView.setImageBitmap(cropImageActivity3.scaledBitmap);
      return;
    default:
      // Only the ids tested below do anything; a click from any other view reaches the final
      // return and is ignored.
      int id = view.getId();
      if (id == 2131296921) {
        TextEditFragment textLibFragment = (TextEditFragment)obj;
        textLibFragment.showPanel(textLibFragment.stylePanel);
        return;
      } else if (id == 2131296922) {
        TextEditFragment textLibFragment = (TextEditFragment)obj;
        textLibFragment.editText.setMovementMethod(new ScrollingMovementMethod());
        textLibFragment.editText.bringToFront();
        // Turns on editing: the text scrolls, sits above its siblings and gets focus and touch
        // handlers, showPanel is called with 0, and the soft keyboard opens with the cursor shown.
        textLibFragment.editText.setOnFocusChangeListener(new FocusHideKeyboardListener(textLibFragment));
        textLibFragment.editText.setOnTouchListener(new EditorTouchListener(textLibFragment));
        textLibFragment.showPanel(0);
        textLibFragment.keyboardHelper.showKeyboard(textLibFragment.editText);
        textLibFragment.editText.setCursorVisible(true);
        return;
      } else if (id == 2131296918) {
        TextEditFragment textLibFragment = (TextEditFragment)obj;
        textLibFragment.showPanel(textLibFragment.fontPanel);
        return;
      } else if (id == 2131296917) {
        TextEditFragment textLibFragment = (TextEditFragment)obj;
        textLibFragment.showPanel(textLibFragment.colorPanel);
        return;
      } else if (id == 2131296916) {
        TextEditFragment textLibFragment = (TextEditFragment)obj;
        // The prefix increment runs before the modulo, so the field keeps counting while the value
        // passed cycles; for example, an index of 2 becomes 3 and setAlignment receives 0, then 1,
        // then 2.
        textLibFragment.setAlignment(++textLibFragment.alignmentIndex % 3);
        return;
      } else {
        if (id == 2131296924) {
          TextEditFragment textLibFragment = (TextEditFragment)obj;
          String text = textLibFragment.textSticker.text;
          // Only non-empty text that is not the placeholder, compared without regard to case, is
          // committed; anything else falls through to the toast below.
          if (text.compareToIgnoreCase("Preview Text") != 0 && text.length() != 0) {
            if (text.length() == 0) {
              textLibFragment.textSticker.text = "Preview Text";
            } else {
              textLibFragment.textSticker.text = text;
            }
            // With no session, nothing is placed and the editor stays open, and the method still
            // returns without a toast.
            TextEditSession textHelper = textLibFragment.textHelper;
            if (textHelper != null) {
              TextSticker sticker = textLibFragment.textSticker;
              // Each control icon is decoded once and cached on the shared StickerResources, so
              // later commits reuse the same bitmaps.
              if (textHelper.stickerResources.flipHorizontalIconBitmap == null) {
                textHelper.stickerResources.flipHorizontalIconBitmap = BitmapFactory.decodeResource(textHelper.activity.getResources(), 2131166303);
              }
              if (textHelper.stickerResources.flipVerticalIconBitmap == null) {
                textHelper.stickerResources.flipVerticalIconBitmap = BitmapFactory.decodeResource(textHelper.activity.getResources(), 2131166306);
              }
              if (textHelper.stickerResources.rotateIconBitmap == null) {
                textHelper.stickerResources.rotateIconBitmap = BitmapFactory.decodeResource(textHelper.activity.getResources(), 2131166011);
              }
              if (textHelper.stickerResources.resizeIconBitmap == null) {
                textHelper.stickerResources.resizeIconBitmap = BitmapFactory.decodeResource(textHelper.activity.getResources(), 2131166012);
              }
              if (textHelper.stickerResources.deleteIconBitmap == null) {
                textHelper.stickerResources.deleteIconBitmap = BitmapFactory.decodeResource(textHelper.activity.getResources(), 2131165999);
              }
              TextStickerView textStickerView = null;
              // Find an existing view that already shows this sticker
              for (int i = 0; i < textHelper.container.getChildCount(); ++i) {
                View child = textHelper.container.getChildAt(i);
                if (!(child instanceof TextStickerView)) continue;
                TextStickerView textStickerView2 = (TextStickerView)child;
                // Matches by uuid; the loop does not stop at a hit, so if several children match,
                // the last one wins.
                if (textStickerView2.textSticker.uuid.compareTo(sticker.uuid) != 0) continue;
                textStickerView = textStickerView2;
              }
              if (textStickerView == null) {
                Rect rect = new Rect();
                // Measures the text line by line, and maxWidth ends as the widest line's bounds,
                // which is used to centre the sticker horizontally.
                String[] lines = sticker.text.split("\n");
                int height = 0;
                int maxWidth = 0;
                for (String line : lines) {
                  float lineAscent = -sticker.paint.ascent();
                  height = (int)(height - (sticker.paint.descent() + lineAscent));
                  sticker.paint.getTextBounds(line, 0, line.length(), rect);
                  if (rect.width() > maxWidth) {
                    maxWidth = rect.width();
                  }
                }
                float ascent = -sticker.paint.ascent();
                int textHeight = (int)(sticker.paint.descent() + ascent + height);
                Log.e("A", "height " + textHeight);
                float screenHeight = textHelper.activity.getResources().getDisplayMetrics().heightPixels;
                // Horizontal centring halves maxWidth with integer division; on a 1080 pixel wide
                // screen with maxWidth 301 this gives 540 - 150 = 390.
                sticker.positionX = textHelper.activity.getResources().getDisplayMetrics().widthPixels / 2.0f - maxWidth / 2;
                // The vertical start is the screen height divided by 3.5, less textHeight; for a
                // 1920 pixel screen the first term is about 548.6.
                sticker.positionY = screenHeight / 3.5f - textHeight;
                StickerResources stickerResources = textHelper.stickerResources;
                textStickerView = new TextStickerView(textHelper.activity, sticker, stickerResources.flipHorizontalIconBitmap, stickerResources.flipVerticalIconBitmap, stickerResources.rotateIconBitmap, stickerResources.resizeIconBitmap, stickerResources.deleteIconBitmap);
                StickerResources selectionResources = textHelper.stickerResources;
                ViewGroup container = textHelper.container;
                // The selection adapter, and the single-tap listener below, are attached only when
                // the values they need are non-null; otherwise the view gets a null listener.
                textStickerView.setTextAndStickerViewSelectedListener(container == null ? null : new TextSelectionAdapter(selectionResources, container, 29));
                StickerResources tapResources = textHelper.stickerResources;
                FragmentActivity activity = textHelper.activity;
                ViewGroup parent = textHelper.container;
                int requestCode = textHelper.requestCode;
                textStickerView.setSingleTapListener(activity != null && parent != null ? new SingleTapListener(tapResources, activity, requestCode, parent) : null);
                // Adding the view to the session container is what makes the new sticker visible.
                textHelper.container.addView(textStickerView);
              } else {
                // An existing view keeps its identity and takes the edited values by copy. The
                // font is then reloaded by name, and a null typeface from the cache leaves the
                // paint's current one.
                textStickerView.textSticker.copyFrom(sticker);
                String fontName = sticker.fontName;
                if (fontName != null) {
                  TextSticker viewSticker = textStickerView.textSticker;
                  FragmentActivity activity = textHelper.activity;
                  viewSticker.fontName = fontName;
                  Typeface typeface = TypefaceCache.loadTypeface(activity, fontName);
                  if (typeface != null) {
                    viewSticker.paint.setTypeface(typeface);
                  }
                }
              }
              // Redraws in both cases, since the sticker's text or paint changed in place.
              textStickerView.invalidate();
              FragmentManager fragmentManager = textHelper.fragmentManager;
              FragmentTransaction transaction = fragmentManager.beginTransaction();
              transaction.remove(textHelper.stickerResources.textLibFragment);
              // Closes the editor by removing its fragment; commitAllowingStateLoss lets this run
              // even after the activity has saved its state, at the cost that the removal can be
              // lost on restore.
              transaction.commitAllowingStateLoss();
            }
            return;
          }
          // The context is filled in lazily from the host activity before the toast needs it.
          if (textLibFragment.context == null) {
            textLibFragment.context = textLibFragment.getActivity();
          }
          Toast toast = Toast.makeText(textLibFragment.context, textLibFragment.getString(2131820584), Toast.LENGTH_LONG);
          // The toast is centred, with half the default offsets.
          toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
          toast.show();
          return;
        }
        return;
      }
  }
}
}
