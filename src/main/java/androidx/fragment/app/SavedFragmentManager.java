/*
 * Holds a fragment manager's saved state as plain fields and writes them to a Parcel; writing is
 * its only behaviour.
 */
package androidx.fragment.app;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

import java.util.ArrayList;

/**
 * A saved fragment manager: fragments, added names, back stack, back-stack index, primary
 * fragment, result keys, results and launched-for-result entries, in the order ParcelCreator
 * kind 6 reads.
 */
public class SavedFragmentManager implements Parcelable {
    public static final Parcelable.Creator<SavedFragmentManager> CREATOR = new ParcelCreator(6);
    public ArrayList fragments;
    public ArrayList<String> added;
    public SavedBackStackEntry[] backStack;
    public int backStackIndex;
    public String primaryFragment;
    public ArrayList<String> resultKeys;
    public ArrayList<Bundle> results;
    public ArrayList launchedForResult;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The eight writes must stay in this exact order, since the reader takes fields by
        // position; a null list or array is written as a -1 length rather than failing.
        parcel.writeTypedList(this.fragments);
        parcel.writeStringList(this.added);
        parcel.writeTypedArray(this.backStack, flags);
        parcel.writeInt(this.backStackIndex);
        parcel.writeString(this.primaryFragment);
        parcel.writeStringList(this.resultKeys);
        parcel.writeTypedList(this.results);
        parcel.writeTypedList(this.launchedForResult);
    }
}
