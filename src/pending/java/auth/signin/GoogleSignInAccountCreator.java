/*
 * Parcelable.Creator that rebuilds a GoogleSignInAccount from a parcel: it reads field headers
 * until the parcel position reaches the end value from b_2.o, stores each recognised field in a
 * local by id, then passes all twelve locals to the constructor. newArray supplies typed arrays of
 * the requested size.
 */
package auth.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import g6.b_2;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Uri uri = null;
        String stringField2 = null;
        String stringField3 = null;
        String stringField4 = null;
        ArrayList scopes = null;
        String stringField5 = null;
        // Fields absent from the parcel keep these starting values, null for objects and 0 for
        // intField1 and longField8.
        long longField8 = 0;
        int end = b_2.o(parcel);
        int intField1 = 0;
        String stringField7 = null;
        String stringField9 = null;
        String stringField11 = null;
        String stringField12 = null;
        // The loop ends only when the position reaches end, so every branch's read has to move the
        // position forward.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header carry the field id
            switch ((char) header) {
                // The char labels '\b', '\t', '\n' and '\f' are ids 8, 9, 10 and 12; a header
                // whose low 16 bits are 6 lands on the uri case whatever its upper bits hold, and
                // a repeated id overwrites the earlier value.
                case 1:
                    intField1 = b_2.k(parcel, header);
                    break;
                case 2:
                    stringField2 = b_2.d(parcel, header);
                    break;
                case 3:
                    stringField3 = b_2.d(parcel, header);
                    break;
                case 4:
                    stringField4 = b_2.d(parcel, header);
                    break;
                case 5:
                    stringField5 = b_2.d(parcel, header);
                    break;
                case 6:
                    uri = b_2.c(parcel, header, Uri.CREATOR);
                    break;
                case 7:
                    stringField7 = b_2.d(parcel, header);
                    break;
                case '\b':
                    longField8 = b_2.l(parcel, header);
                    break;
                case '\t':
                    stringField9 = b_2.d(parcel, header);
                    break;
                case '\n':
                    scopes = b_2.g(parcel, header, Scope.CREATOR);
                    break;
                case 11:
                    stringField11 = b_2.d(parcel, header);
                    break;
                case '\f':
                    stringField12 = b_2.d(parcel, header);
                    break;
                // Ids outside 1 to 12 go to b_2.n rather than to any constructor argument.
                default:
                    b_2.n(parcel, header);
                    break;
            }
        }
        b_2.h(parcel, end);
        return new GoogleSignInAccount(intField1, stringField2, stringField3, stringField4, stringField5, uri, stringField7, longField8, stringField9, scopes, stringField11, stringField12);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of nulls of the given size, typed as GoogleSignInAccount[].
        return new GoogleSignInAccount[size];
    }
}
