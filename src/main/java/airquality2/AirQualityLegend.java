/*
 * Builds the six rows of an air quality index legend. The constructor loads three localized string
 * arrays and, for each band in turn, makes two texts that each start with a bold label, a range
 * label and a resolved color. It stores each row as an IndexItem in entries. Band position i
 * indexes all the lists in parallel: the string arrays, aqiRanges and colors. Field initializers
 * run before the constructor body, so both lists already exist when the loop reads them.
 */
package airquality2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Range;

import app.chart.IndexItem;

import com.valletec.galretor.R;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import checks.NullChecks;

import androidx.core.content.ContextCompat;

public final class AirQualityLegend {
    /**
     * The constructor fills this with six items in band order, so entries.get(i) matches
     * aqiRanges.get(i) and colors.get(i).
     */
    public final List<IndexItem> entries = new ArrayList<>();
    /**
     * Neighbouring bands share endpoints, for example 50 is the upper bound of band 0 and the
     * lower bound of band 1. The last upper bound is Integer.MAX_VALUE, so its label is written by
     * hand below.
     */
    public final List<Range<Integer>> aqiRanges = CollectionsKt.listOf(new Range[]{new Range<>(0, 50), new Range<>(50, 100), new Range<>(100, 150), new Range<>(150, 200), new Range<>(200, 300), new Range<>(300, Integer.MAX_VALUE)});
    // color resource ids, one per AQI band
    public final List<Integer> colors = CollectionsKt.listOf(new Integer[]{R.color.air_quality_good, R.color.air_quality_moderate, R.color.air_quality_unhealthy_sensitive, R.color.air_quality_unhealthy, R.color.air_quality_very_unhealthy, R.color.air_quality_hazardous});

    public AirQualityLegend(Context context) {



        // Each of these arrays is read at indexes 0 to 5, so each needs at least six items or the
        // loop throws ArrayIndexOutOfBoundsException.
        String[] levelNames = context.getResources().getStringArray(R.array.air_quality_index_levels);
        NullChecks.requireValue(levelNames, "context.resources.getStringArray(R.array.air_quality_index_levels)");
        String[] implications = context.getResources().getStringArray(R.array.air_quality_index_implications);
        NullChecks.requireValue(implications, "context.resources.getStringArray(R.array.air_quality_index_implications)");
        String[] statements = context.getResources().getStringArray(R.array.air_quality_index_statements);
        NullChecks.requireValue(statements, "context.resources.getStringArray(R.array.air_quality_index_statements)");

        // The bound 6 matches the sizes of aqiRanges and colors.
        for (int i = 0; i < 6; i++) {
            SpannableStringBuilder assess = new SpannableStringBuilder();
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            // The builder is empty here, so length is 0 and the bold span covers exactly the
            // label. With SPAN_INCLUSIVE_EXCLUSIVE, text appended at the span's end is not bolded,
            // so the implication text stays plain.
            int length = assess.length();
            assess.append(context.getString(R.string.aqi_health_implications_label));
            assess.setSpan(boldSpan, length, assess.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            String stateil = implications[i];
            // SpannableStringBuilder.append returns the same builder, so appended and assess are
            // one object.
            SpannableStringBuilder appended = assess.append(stateil);
            SpannableStringBuilder state = new SpannableStringBuilder();
            StyleSpan boldSpan2 = new StyleSpan(Typeface.BOLD);
            int length2 = state.length();
            state.append(context.getString(R.string.aqi_cautionary_statement_label));
            state.setSpan(boldSpan2, length2 , state.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder stateil1 = state.append(statements[i]);
            Range aqiRange = this.aqiRanges.get(i);
            String aqiRangeStr;
            // The last band's upper bound is Integer.MAX_VALUE, which the template would print
            // literally.
            if(i == 5)
            {
                aqiRangeStr = "> 300";
            }else {
                // For example, band 1 fills the template with 50 and 100.
                aqiRangeStr = context.getString(
                        R.string.aqi_range_template,
                        aqiRange.getLower(),
                        aqiRange.getUpper()
                );
                NullChecks.requireValue(aqiRangeStr, "{\n" +
                        "                    context.getString(\n" +
                        "                        R.string.aqi_range_template,\n" +
                        "                        aqiRange.lower,\n" +
                        "                        aqiRange.upper\n" +
                        "                    )\n" +
                        "                }");
            }
            // The list holds color resource ids, not colors. ContextCompat.getColor below turns
            // each id into a color int for the current theme.
            int color =  ((Number) this.colors.get(i)).intValue();

            String leveli = levelNames[i];
            NullChecks.requireValue(leveli, "levels[i]");
            NullChecks.requireValue(appended, "text1");
            NullChecks.requireValue(stateil1, "text2");
            this.entries.add(new IndexItem(leveli, appended, stateil1, aqiRange, aqiRangeStr, ContextCompat.getColor(context, color)));
        }
    }
}
