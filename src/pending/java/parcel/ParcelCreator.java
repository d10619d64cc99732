/*
 * Rebuilds a ParcelableBundle from a field-tagged parcel: it reads headers up to the recorded end
 * position, fills one of five local values for each known field id, and builds the bundle from
 * them. Fields absent from the parcel keep the defaults 0, null or false.
 */
package parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import payload.ParcelablePayload;

import safeparcel.ParcelReader;

public final class ParcelCreator implements Parcelable.Creator<ParcelableBundle> {
    @Override
    public final ParcelableBundle createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        int intValue = 0;
        IBinder iBinder = null;
        ParcelablePayload parcelablePayload = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the header's low 16 bits as the field id, so a header of 0x00080004
            // selects field 4.
            switch ((char) header) {
                case 1:
                    intValue = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    iBinder = ParcelReader.readBinder(parcel, header);
                    break;
                case 3:
                    parcelablePayload = ParcelReader.readParcelable(parcel, header, ParcelablePayload.CREATOR);
                    break;
                case 4:
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unknown field ids are skipped rather than rejected, so parcels that carry
                    // extra fields still read.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new ParcelableBundle(intValue, iBinder, parcelablePayload, firstFlag, secondFlag);
    }

    @Override
    public final ParcelableBundle[] newArray(int size) {
        return new ParcelableBundle[size];
    }
}
