// Stand-in for the Google Mobile Ads SDK's field reader for its header-delimited parcels.
package parcelio;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A block is a header int and a size, then fields up to the end. A field is a header int whose
 * low 16 bits are its id and high 16 bits its size, or 0xFFFF there and the size in the next int.
 */
public final class FieldReader {
    private static int size(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >>> 16) : parcel.readInt();
    }

    /** Reads a block's header and returns the position where the block ends. */
    public static int readHeader(Parcel parcel) {
        // Unlike SafeParcelReader, the block's id goes unchecked here.
        int size = size(parcel, parcel.readInt());
        return parcel.dataPosition() + size;
    }

    public static void skipField(Parcel parcel, int header) {
        int size = size(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void checkEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        // The size is ignored here; SafeParcelReader throws unless it is 4.
        size(parcel, header);
        return parcel.readInt() != 0;
    }

    public static int readInt(Parcel parcel, int header) {
        size(parcel, header);
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int header) {
        size(parcel, header);
        return parcel.readLong();
    }

    public static IBinder readBinder(Parcel parcel, int header) {
        int end = size(parcel, header) + parcel.dataPosition();
        IBinder binder = parcel.readStrongBinder();
        parcel.setDataPosition(end);
        return binder;
    }

    public static String readString(Parcel parcel, int header) {
        int end = size(parcel, header) + parcel.dataPosition();
        // Size 0 still reads here; SafeParcelReader gives null.
        String value = parcel.readString();
        parcel.setDataPosition(end);
        return value;
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        int end = size(parcel, header) + parcel.dataPosition();
        Bundle value = parcel.readBundle(FieldReader.class.getClassLoader());
        parcel.setDataPosition(end);
        return value;
    }

    public static ArrayList readList(Parcel parcel, int header) {
        int end = size(parcel, header) + parcel.dataPosition();
        ArrayList value = parcel.readArrayList(FieldReader.class.getClassLoader());
        parcel.setDataPosition(end);
        return value;
    }

    public static Object readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        int end = size(parcel, header) + parcel.dataPosition();
        Object value = creator.createFromParcel(parcel);
        parcel.setDataPosition(end);
        return value;
    }

    public static Object[] readTypedArray(Parcel parcel, int header, Parcelable.Creator creator) {
        int end = size(parcel, header) + parcel.dataPosition();
        Object[] value = parcel.createTypedArray(creator);
        parcel.setDataPosition(end);
        return value;
    }
}
