/*
 * Describes one level of the wind scale as an immutable value: its index, text, speed range,
 * display text for that range, and colour. Equality and hashing use all six fields, and toString
 * lists them in declaration order.
 */
package wind.scale;

import android.util.Range;

import format.ColorResFormatter;

import kotlin.jvm.internal.Intrinsics;

import app.util.HashHelper;

public final class BeaufortScaleItem {
    /**
     * A resolved colour value: BeaufortScaleTable stores the result of ContextCompat.getColor
     * here, not the resource id.
     */
    public final int color;
    public final String conditions;
    public final String description;
    public final int number;
    /**
     * Speed bounds in the units the table was built for: m/s for metric, mph for imperial.
     */
    public final Range<Float> windSpeedRange;
    public final String windSpeedRangeText;

    /**
     * Only windSpeedRange is checked for null. The string fields may be null, and equals and
     * hashCode both handle that.
     */
    public BeaufortScaleItem(int number, String description, String conditions, Range<Float> windSpeedRange, String windSpeedRangeText, int color) {
        Intrinsics.checkNotNullParameter(windSpeedRange, "windSpeedRange");
        this.number = number;
        this.description = description;
        this.conditions = conditions;
        this.windSpeedRange = windSpeedRange;
        this.windSpeedRangeText = windSpeedRangeText;
        this.color = color;
    }

    /**
     * Identity short-circuits to true. Otherwise all six fields must match, and the strings and
     * range are compared null-safely.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BeaufortScaleItem)) {
                return false;
            }
            BeaufortScaleItem beaufortScaleItem = (BeaufortScaleItem) obj;
            if (this.number != beaufortScaleItem.number || !Intrinsics.areEqual(this.description, beaufortScaleItem.description) || !Intrinsics.areEqual(this.conditions, beaufortScaleItem.conditions) || !Intrinsics.areEqual(this.windSpeedRange, beaufortScaleItem.windSpeedRange) || !Intrinsics.areEqual(this.windSpeedRangeText, beaufortScaleItem.windSpeedRangeText) || this.color != beaufortScaleItem.color) {
                return false;
            }
        }
        return true;
    }

    /**
     * Combines number, description, conditions, windSpeedRange, windSpeedRangeText and color,
     * multiplying by 31 between fields. windSpeedRange.hashCode() is called directly, which relies
     * on the constructor's non-null check.
     */
    public int hashCode() {
        return HashHelper.combineHash(this.windSpeedRangeText, (HashHelper.combineHash(this.conditions, HashHelper.combineHash(this.description, this.number * 31, 31), 31) + this.windSpeedRange.hashCode()) * 31, 31) + this.color;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("BeaufortScaleItem(number=");
        builder.append(this.number);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", conditions=");
        builder.append(this.conditions);
        builder.append(", windSpeedRange=");
        builder.append(this.windSpeedRange);
        builder.append(", windSpeedRangeText=");
        builder.append(this.windSpeedRangeText);
        builder.append(", color=");
        // The colour is written last, and the closing ')' ends the text.
        return ColorResFormatter.appendValue(builder, this.color, ')');
    }
}
