/*
 * Holds what the text sticker feature shares across one screen: the editor fragment, one lazily
 * built TextEditSession that points back here, and the five control icon bitmaps filled in on the
 * first commit. createTextHelper builds the session once and returns the same instance afterwards.
 */
package app.textedit;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import session.TextEditSession;

public final class StickerResources {
  public TextEditFragment textLibFragment;
  public TextEditSession textHelper;
  public Bitmap flipHorizontalIconBitmap;
  public Bitmap flipVerticalIconBitmap;
  public Bitmap rotateIconBitmap;
  public Bitmap resizeIconBitmap;
  public Bitmap deleteIconBitmap;
  /**
   * Asset paths of 35 fonts; hindi7 uses an upper-case TTF extension, and asset names must match
   * exactly.
   */
  public static final String[] fontPaths = {
    "fonts/hindi1.ttf",
    "fonts/hindi2.ttf",
    "fonts/hindi3.ttf",
    "fonts/hindi4.ttf",
    "fonts/hindi5.ttf",
    "fonts/hindi6.ttf",
    "fonts/hindi7.TTF",
    "fonts/hindi8.ttf",
    "fonts/hindi9.ttf",
    "fonts/hindi10.ttf",
    "fonts/hindi11.ttf",
    "fonts/hindi12.ttf",
    "fonts/hindi13.ttf",
    "fonts/hindi14.ttf",
    "fonts/hindi15.ttf",
    "fonts/hindi16.ttf",
    "fonts/hindi17.ttf",
    "fonts/hindi18.ttf",
    "fonts/hindi19.ttf",
    "fonts/hindi20.ttf",
    "fonts/hindi21.ttf",
    "fonts/hindi22.ttf",
    "fonts/hindi23.ttf",
    "fonts/hindi24.ttf",
    "fonts/hindi25.ttf",
    "fonts/hindi26.ttf",
    "fonts/hindi27.ttf",
    "fonts/hindi28.ttf",
    "fonts/hindi29.ttf",
    "fonts/hindi30.ttf",
    "fonts/hindi31.ttf",
    "fonts/hindi32.ttf",
    "fonts/hindi33.ttf",
    "fonts/hindi34.ttf",
    "fonts/hindi35.ttf",
  };

  public StickerResources() {}

  /**
   * Returns null when either argument is null. Otherwise the first call builds the session from
   * its arguments, and later calls return that session unchanged, ignoring any new arguments.
   */
  public final TextEditSession createTextHelper(
      FragmentActivity activity, ViewGroup parentView, int i) {
    if (activity == null || parentView == null) {
      return null;
    }
    FragmentManager fragmentManager = activity.getSupportFragmentManager();
    // The fragment is looked up by tag only while the field is null, so a miss is retried on the
    // next call.
    if (this.textLibFragment == null) {
      this.textLibFragment =
          (TextEditFragment) fragmentManager.findFragmentByTag("myTextLibFragmentTag");
    }

    if (this.textHelper == null) {
      TextEditSession textEditSession = new TextEditSession();
      textEditSession.stickerResources = this;
      textEditSession.activity = activity;
      textEditSession.container = parentView;
      textEditSession.requestCode = i;
      textEditSession.fragmentManager = fragmentManager;
      this.textHelper = textEditSession;
    }
    return this.textHelper;
  }

}
