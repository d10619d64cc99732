/*
 * Couples a Speed with a direction string and makes the pair Parcelable. writeToParcel lets the
 * Speed write its float and unit name first, then appends the direction. WindCreator reads in the
 * same order, through Speed.CREATOR and then the string, so the parcel layout is shared with
 * Speed.
 */
package app.model.weather;

import android.os.Parcel;
import android.os.Parcelable;

import text.TextAppender;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wind speed and direction
 * speed, direction
 */
public final class Wind implements Parcelable {
    public final Speed speed;
    public final String direction;

    public static final Creator<Wind> CREATOR = (Creator<Wind>) new WindCreator();

    public Wind(Speed speed, String direction) {
        Intrinsics.checkNotNullParameter(speed, "speed");
        Intrinsics.checkNotNullParameter(direction, "direction");
        this.speed = speed;
        this.direction = direction;
    }

    public int describeContents() {return 0;}

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        this.speed.writeToParcel(out, flags);
        out.writeString(this.direction);
    }

    /**
     * speed is compared through Speed.equals via Intrinsics.areEqual, and direction is compared as
     * a string.
     */
    public boolean equals(Object other) {
        if (this == other) { return true;}
        if (!(other instanceof Wind)) {return false;}

        Wind o = (Wind)other;

        if(!Intrinsics.areEqual(this.speed, o.speed)){ return false;}
        if (!Intrinsics.areEqual(this.direction, o.direction)) {return false;}

        return true;
    }

    public int hashCode() {
        // The constructor's checks make both fields non-null, so their hashCode is called
        // directly.
        int result = speed.hashCode();
        return 31 * result + direction.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Wind(speed=");
        sb.append(this.speed);
        sb.append(", direction=");
        return TextAppender.appendChar(sb, this.direction, ')');
    }


    static class WindCreator implements Creator<Wind>
    {
        public Wind createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // If the parcel yields a null direction, the Wind constructor's check throws rather
            // than storing it.
            Wind local = new Wind(
                Speed.CREATOR.createFromParcel(parcel),
                parcel.readString()
            );

            return local;
        }

        public Wind[] newArray(int size) {return new Wind[size];}
    }
}
