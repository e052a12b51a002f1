/*
 * Rebuilds an AitEntry from a Parcel by reading the URL string, then the control code, in the same
 * order as AitEntry.writeToParcel; a null URL string makes createFromParcel throw
 * NullPointerException.
 */
package app.ait;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

final class AitEntryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String string = parcel.readString();
        Objects.requireNonNull(string);
        return new AitEntry(parcel.readInt(), string);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AitEntry[i];
    }
}
