// Stand-in for the Kotlin-side base of the Google Mobile Ads SDK's measurement adapter.
package measurement;

import android.net.Uri;
import android.view.InputEvent;

import resume.SuspendTarget;

public abstract class MeasurementBase {
    public abstract Object M(Uri uri, InputEvent inputEvent, SuspendTarget continuation);

    public abstract Object N(Uri uri, SuspendTarget continuation);

    public abstract Object x(SuspendTarget continuation);
}
