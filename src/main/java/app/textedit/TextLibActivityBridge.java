package app.textedit;

import callback.ActivityCallback;

import com.telvivo.mytext.TextLibTestActivity;

import listener.ActivityListener;

/**
 * Lets the activity be passed where the callback and listener types are expected.
 */
public final class TextLibActivityBridge implements ActivityCallback, ActivityListener {
  public final TextLibTestActivity activity;

  public TextLibActivityBridge(TextLibTestActivity activity) {
    this.activity = activity;
  }

}
