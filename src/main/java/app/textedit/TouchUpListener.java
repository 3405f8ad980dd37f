package app.textedit;

/** Told when a touch on a decorate view ends. */
public interface TouchUpListener {
}
