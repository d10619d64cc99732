/*
 * Parcelable carrying one int in a header-framed block that ParcelableIntCreator reads back.
 */
package ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelableBase;
import writer.ParcelWriter;

public final class IntParcelable extends ParcelableBase {
    public static final Parcelable.Creator<IntParcelable> CREATOR = new ParcelableIntCreator();
    public final int value;

    public IntParcelable(int i) {
        this.value = i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The incoming flags are replaced by beginHeader's marker, which finishHeader needs to
        // close the block.
        i = ParcelWriter.beginHeader(parcel, 20293);
        int i2 = this.value;
        parcel.writeInt(262146);
        parcel.writeInt(i2);
        ParcelWriter.finishHeader(parcel, i);
    }
}
