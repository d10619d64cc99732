/*
 * Builds the 13 levels of the Beaufort wind scale for one unit system. Fixed speed boundaries in
 * m/s form 13 adjacent ranges, and for imperial units they are converted to mph. Each level then
 * takes the same index from the range list, the colour list and two localized string arrays. From
 * these it builds a BeaufortScaleItem with formatted range text. The context is used only during
 * construction.
 */
package wind.scale;

import android.content.Context;
import android.util.Range;

import com.valletec.galretor.R;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import model.units.UnitSystem;

import androidx.core.content.ContextCompat;

public final class BeaufortScaleTable {
    /**
     * Exactly 13 items in scale order, built from the possibly converted ranges.
     */
    public final List<BeaufortScaleItem> items;
    /**
     * Colour resource ids, index-aligned with windSpeedRanges and with the items.
     */
    public final List<Integer> colors;
    /**
     * Always in m/s, even for imperial tables, because the conversion writes to a separate list.
     */
    public final List<Range<Float>> windSpeedRanges;

    public BeaufortScaleTable(Context context, UnitSystem units) {
        // Boundaries in m/s. Each range's upper bound is the next range's lower bound, and the
        // last range runs up to Float.MAX_VALUE.
        Float valueOf = Float.valueOf(0.0f);
        Float valueOf2 = Float.valueOf(0.5f);
        Float valueOf3 = Float.valueOf(1.5f);
        Float valueOf4 = Float.valueOf(3.3f);
        Float valueOf5 = Float.valueOf(5.5f);
        Float valueOf6 = Float.valueOf(7.9f);
        Float valueOf7 = Float.valueOf(10.7f);
        Float valueOf8 = Float.valueOf(13.8f);
        Float valueOf9 = Float.valueOf(17.1f);
        Float valueOf10 = Float.valueOf(20.7f);
        Float valueOf11 = Float.valueOf(24.4f);
        Float valueOf12 = Float.valueOf(28.4f);
        Float valueOf13 = Float.valueOf(32.6f);
        Intrinsics.checkNotNullParameter(units, "units");
        this.windSpeedRanges = ArraysKt.asList(new Range[]{new Range<>(valueOf, valueOf2), new Range<>(valueOf2, valueOf3), new Range<>(valueOf3, valueOf4), new Range<>(valueOf4, valueOf5), new Range<>(valueOf5, valueOf6), new Range<>(valueOf6, valueOf7), new Range<>(valueOf7, valueOf8), new Range<>(valueOf8, valueOf9), new Range<>(valueOf9, valueOf10), new Range<>(valueOf10, valueOf11), new Range<>(valueOf11, valueOf12), new Range<>(valueOf12, valueOf13), new Range<>(valueOf13, Float.valueOf(Float.MAX_VALUE))});
        this.colors = ArraysKt.asList(new Integer[]{Integer.valueOf(R.color.beaufort_0), Integer.valueOf(R.color.beaufort_1), Integer.valueOf(R.color.beaufort_2), Integer.valueOf(R.color.beaufort_3), Integer.valueOf(R.color.beaufort_4), Integer.valueOf(R.color.beaufort_5), Integer.valueOf(R.color.beaufort_6), Integer.valueOf(R.color.beaufort_7), Integer.valueOf(R.color.beaufort_8), Integer.valueOf(R.color.beaufort_9), Integer.valueOf(R.color.beaufort_10), Integer.valueOf(R.color.beaufort_11), Integer.valueOf(R.color.beaufort_12)});
        ArrayList arrayList = new ArrayList();
        // Both arrays are indexed 0 to 12, so each resource must hold at least 13 entries or the
        // loop throws ArrayIndexOutOfBoundsException.
        String[] stringArray = context.getResources().getStringArray(R.array.beaufort_scale_descriptions);
        Intrinsics.checkNotNullExpressionValue(stringArray, "context.resources.getStringArray(R.array.beaufort_scale_descriptions)");
        String[] stringArray2 = context.getResources().getStringArray(R.array.beaufort_scale_conditions);
        Intrinsics.checkNotNullExpressionValue(stringArray2, "context.resources.getStringArray(R.array.beaufort_scale_conditions)");
        // Defaults to the metric ranges; it is replaced only for imperial units.
        List arrayList2 = this.windSpeedRanges;
        if (units == UnitSystem.IMPERIAL) {
            List list = this.windSpeedRanges;
            int size = CollectionsKt.collectionSizeOrDefault(list, 10);
            ArrayList converted = new ArrayList(size);
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Range range = (Range) it.next();
                UnitSystem.Companion companion = UnitSystem.Companion;
                Object lower = range.getLower();
                Intrinsics.checkNotNullExpressionValue(lower, "range.lower");
                // Example: the range [0.5, 1.5] m/s becomes about [1.118, 3.355] mph. For the last
                // range the upper bound Float.MAX_VALUE * 2.23694 overflows to Infinity, but only
                // its lower bound (about 72.92 mph) is ever shown.
                float floatValue = ((Number) lower).floatValue();
                Objects.requireNonNull(companion);
                Object upper = range.getUpper();
                Intrinsics.checkNotNullExpressionValue(upper, "range.upper");
                // m/s to mph
                converted.add(new Range(Float.valueOf(floatValue * 2.23694f), Float.valueOf(((Number) upper).floatValue() * 2.23694f)));
            }
            arrayList2 = converted;
        }
        // The unit label is appended to every range text below.
        String string = context.getString(units == UnitSystem.IMPERIAL ? R.string.wind_speed_imperial : R.string.wind_speed_metric);
        Intrinsics.checkNotNullExpressionValue(string, "if (units == Units.IMPERIAL) {\n            context.getString(R.string.wind_speed_imperial)\n        } else {\n            context.getString(R.string.wind_speed_metric)\n        }");
        // i2 walks the indices 0 to 12. The loop exits only through the check at the end of the
        // body.
        int i2 = 0;
        while (true) {
            int next = i2 + 1;
            Range range2 = (Range) arrayList2.get(i2);
            // Index 0 shows only its upper bound, as "< 0.5 " plus the label (metric); index 12
            // shows only its lower bound, as "> 32.6 " plus the label. Every other index uses the
            // localized template with lower, upper and the label. String.format uses the default
            // locale, so the decimal separator can differ by device.
            String format = i2 != 0 ? i2 != 12 ? context.getString(R.string.wind_speed_range_template, range2.getLower(), range2.getUpper(), string) : String.format("> %.1f %s", Arrays.copyOf(new Object[]{range2.getLower(), string}, 2)) : String.format("< %.1f %s", Arrays.copyOf(new Object[]{range2.getUpper(), string}, 2));
            Intrinsics.checkNotNullExpressionValue(format, i2 != 0 && i2 != 12 ? "{\n                    context.getString(\n                        R.string.wind_speed_range_template,\n                        range.lower,\n                        range.upper,\n                        unitsText\n                    )\n                }" : "java.lang.String.format(this, *args)");
            // Resolves the colour resource to a colour value, which can follow the current theme,
            // before storing it in the item.
            int color = ContextCompat.getColor(context, this.colors.get(i2).intValue());
            String str = stringArray[i2];
            Intrinsics.checkNotNullExpressionValue(str, "descriptions[i]");
            String str2 = stringArray2[i2];
            Intrinsics.checkNotNullExpressionValue(str2, "conditions[i]");
            // The item's number is the scale index i2, from 0 to 12.
            arrayList.add(new BeaufortScaleItem(i2, str, str2, range2, format, color));
            // After the 13th item the list is published and the constructor returns. items is
            // assigned only here.
            if (next >= 13) {
                this.items = arrayList;
                return;
            }
            i2 = next;
        }
    }
}
