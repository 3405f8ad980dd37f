/*
 * Callback that AdCallback and InterstitialLoadCallback fire from ImageShareHelper.dismissListener
 * before setting that field to null.
 */
package ads;

public interface DismissListener {
    void onDismiss();
}
