/*
 * Holds a weather alert, made of five strings (title, description, link, text and source) and a
 * start and end time as longs, and carries it through a Parcel. writeToParcel writes the five
 * strings and then the two longs, and CREATOR reads them back in the same order and passes them to
 * the constructor, which rejects a null string. equals, hashCode and toString each cover all seven
 * fields, so two alerts that are equal also hash alike.
 */
package app.model.weather;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Alert implements Parcelable {
    public final String title;
    public final String description;
    public final String link;
    public final String text;
    public final String source;
    public final long startTime;
    public final long endTime;
    public static final Creator<Alert> CREATOR = new Creator<Alert>() {
        @Override // android.os.Parcelable.Creator
        public Alert createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the reads match the write order; if a
            // readString returns null, the constructor's null check throws.
            return new Alert(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong());
        }

        @Override // android.os.Parcelable.Creator
        public Alert[] newArray(int size) {
            return new Alert[size];
        }
    };

    /**
     * All five strings must be non-null. startTime and endTime are not checked against each other,
     * so an end before the start is accepted.
     */
    public Alert(String title, String description, String link, String text, String source, long startTime, long endTime) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(source, "source");
        this.title = title;
        this.description = description;
        this.link = link;
        this.text = text;
        this.source = source;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Alert)) {
            return false;
        }
        Alert alert = (Alert) obj;
        // The strings are compared with Intrinsics.areEqual, which is null-safe, and the two longs
        // are compared by value.
        if (!Intrinsics.areEqual(this.title, alert.title) || !Intrinsics.areEqual(this.description, alert.description) || !Intrinsics.areEqual(this.link, alert.link) || !Intrinsics.areEqual(this.text, alert.text) || !Intrinsics.areEqual(this.source, alert.source) || this.startTime != alert.startTime || this.endTime != alert.endTime) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = this.source.hashCode();
        // Each long is folded to an int as (int)(x ^ (x >>> 32)), the same as Long.hashCode. For
        // startTime 4294967297 the shift gives 1, the XOR gives 4294967296, and the cast keeps the
        // low 32 bits, which are 0. The chain runs title, description, link, text, source,
        // startTime, endTime, multiplying by 31 at each step.
        return (int) (this.endTime ^ (this.endTime >>> 32)) + (((int) (this.startTime ^ (this.startTime >>> 32)) + ((hashCode + ((this.text.hashCode() + ((this.link.hashCode() + ((this.description.hashCode() + (this.title.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("Alert(title=");
        builder.append(this.title);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", link=");
        builder.append(this.link);
        builder.append(", text=");
        builder.append(this.text);
        builder.append(", source=");
        builder.append(this.source);
        builder.append(", startTime=");
        builder.append(this.startTime);
        builder.append(", endTime=");
        builder.append(this.endTime);
        builder.append(')');
        return builder.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order here is the contract CREATOR reads back; adding a field means changing
        // both places in the same position.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        parcel.writeString(this.link);
        parcel.writeString(this.text);
        parcel.writeString(this.source);
        parcel.writeLong(this.startTime);
        parcel.writeLong(this.endTime);
    }
}
