/*
 * Reads an IntParcelable back from its framed block, keeping field 2 and skipping all the others.
 */
package ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class ParcelableIntCreator implements Parcelable.Creator {
    public ParcelableIntCreator() {
    }

    @Override
    public final Object[] newArray(int i) {
        return new IntParcelable[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the header's low 16 bits; a missing field 2 leaves the value at
            // 0, and a repeated one keeps the last value read.
            if ((char) readInt != 2) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                i = ParcelReader.readInt(parcel, readInt);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new IntParcelable(i);
    }
}
