package androidx.fragment.app;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A saved fragment manager: fragments, added names, back stack, back-stack index, primary
 * fragment, result keys, results and launched-for-result entries, in the order a_2 kind 6 reads.
 */
public class I_2 implements Parcelable {
    public static final Parcelable.Creator<I_2> CREATOR = new androidx.activity.result.a_2(6);
    public ArrayList p;
    public ArrayList<String> q;
    public b_2[] r;
    public int s;
    public String t;
    public ArrayList<String> u;
    public ArrayList<Bundle> v;
    public ArrayList w;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(this.p);
        parcel.writeStringList(this.q);
        parcel.writeTypedArray(this.r, flags);
        parcel.writeInt(this.s);
        parcel.writeString(this.t);
        parcel.writeStringList(this.u);
        parcel.writeTypedList(this.v);
        parcel.writeTypedList(this.w);
    }
}
