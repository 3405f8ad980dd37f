// Stand-in for the Google Mobile Ads SDK's parcelled error.
package adparcel;

import android.os.IBinder;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

public class ErrorParcel {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(23);

    public ErrorParcel(int code, String message, String domain, ErrorParcel cause, IBinder binder) {
    }
}
