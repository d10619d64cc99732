/*
 * Immutable value holder for one index row: a level name, two texts, an integer range with its
 * display text, and a color. equals and hashCode cover all six fields, so two items with the same
 * content compare equal. IndexRowItem relies on this to skip payloads that change nothing.
 */
package app.chart;

import android.util.Range;

import kotlin.jvm.internal.Intrinsics;

public final class IndexItem {
    public final Range<Integer> range;
    public final String rangeText;
    public final int color;
    public final String level;
    public final CharSequence text1;
    public final CharSequence text2;

    public IndexItem(
            String level,
            CharSequence text1,
            CharSequence text2,
            Range<Integer> range,
            String rangeText,
            int color
    ) {
        // Only range is null-checked; the other reference fields are stored as given.
        Intrinsics.checkNotNullParameter(range, "range");
        this.level = level;
        this.text1 = text1;
        this.text2 = text2;
        this.range = range;
        this.rangeText = rangeText;
        this.color = color;
    }

    @Override
    public String toString() {
        return "IndexItem(" +
                "level=" + level + ", " +
                "text1=" + text1 + ", " +
                "text2=" + text2 + ", " +
                "range=" + range + ", " +
                "rangeText=" + rangeText + ", " +
                "color=" + color +
                ')';
    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals compares, using the usual multiplier of 31, with
        // color added last as a raw int.
        int result = level.hashCode();
        result = 31 * result + text1.hashCode();
        result = 31 * result + text2.hashCode();
        result = 31 * result + range.hashCode();
        result = 31 * result + rangeText.hashCode();
        return result * 31 + color;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so this instanceof check matches only IndexItem objects.
        if (!(other instanceof IndexItem)) return false;

        IndexItem iv = (IndexItem) other;
        return Intrinsics.areEqual(level, iv.level) &&
                Intrinsics.areEqual(text1, iv.text1) &&
                Intrinsics.areEqual(text2, iv.text2) &&
                Intrinsics.areEqual(range, iv.range) &&
                Intrinsics.areEqual(rangeText, iv.rangeText) &&
                color == iv.color;
    }
}
