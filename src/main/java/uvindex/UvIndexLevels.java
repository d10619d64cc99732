/*
 * Builds the UV index scale on construction: five fixed index ranges, one color resource per
 * range, and a list of IndexItem entries. Each entry pairs a range with its level name,
 * bold-labelled description and recommendation, range label and resolved color. The lists run in
 * parallel, indexed 0 to 4, so each string array must hold at least five entries in the same order
 * as the ranges.
 */
package uvindex;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Range;

import app.chart.IndexItem;

import com.valletec.galretor.R;

import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class UvIndexLevels {

    public final List<Range<Integer>> uvIndexRanges;

    public final List<Integer> levelColors;

    public final List<IndexItem> levels;

    public UvIndexLevels(Context context) {
        @SuppressWarnings("unchecked")
        Range<Integer>[] ranges = new Range[5];
        // Ranges are inclusive at both ends and do not overlap: 0–2, 3–5, 6–7, 8–10, then 11
        // upward, with Integer.MAX_VALUE as the open top.
        ranges[0] = new Range<>(0, 2);
        ranges[1] = new Range<>(3, 5);
        ranges[2] = new Range<>(6, 7);
        ranges[3] = new Range<>(8, 10);
        ranges[4] = new Range<>(11, Integer.MAX_VALUE);
        uvIndexRanges = CollectionsKt.listOf(ranges);

        // color resources, one per UV index level
        levelColors = CollectionsKt.listOf(new Integer[]{
                2131100018,
                2131100019,
                2131100017,
                2131100020,
                2131100016
        });

        List<IndexItem> list = new ArrayList<>();

        String[] levels = context.getResources().getStringArray(R.array.uv_index_levels);
        String[] descriptions =
                context.getResources().getStringArray(R.array.uv_index_index_descriptions);
        String[] recommendations =
                context.getResources().getStringArray(R.array.uv_index_index_recommendations);

        // The bound 5 matches the five ranges; a resource array shorter than five throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 5; i++) {
            SpannableStringBuilder builder1 = new SpannableStringBuilder();
            StyleSpan span1 = new StyleSpan(Typeface.BOLD);
            // start1 is 0 for the fresh builder, so the bold span covers just the label.
            // SPAN_INCLUSIVE_EXCLUSIVE does not grow at its end, so the description appended next
            // stays plain.
            int start1 = builder1.length();
            builder1.append(context.getString(R.string.uv_index_bottom_sheet_description));
            builder1.setSpan(span1, start1, builder1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // append returns the same builder, so text1 is builder1 holding the bold label
            // followed by the description.
            SpannableStringBuilder text1 = builder1.append(descriptions[i]);

            SpannableStringBuilder builder2 = new SpannableStringBuilder();
            StyleSpan span2 = new StyleSpan(Typeface.BOLD);
            int start2 = builder2.length();
            builder2.append(context.getString(R.string.uv_index_bottom_sheet_recommendation));
            builder2.setSpan(span2, start2, builder2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder text2 = builder2.append(recommendations[i]);

            Range<Integer> uvIndexRange = uvIndexRanges.get(i);

            String rangeText;
            // The last range has no real upper bound, so it gets the fixed label "> 11" instead of
            // the template filled with Integer.MAX_VALUE.
            if (i == 4) {
                rangeText = "> 11";
            } else {
                // For example, i = 1 passes 3 and 5 into the template.
                rangeText = context.getString(
                        R.string.aqi_range_template,
                        uvIndexRange.getLower(),
                        uvIndexRange.getUpper()
                );
            }

            String level = levels[i];
            // levelColors holds resource ids, and getColor resolves each one into an actual color
            // value.
            int color = ContextCompat.getColor(context, levelColors.get(i));

            list.add(
                    new IndexItem(
                            level,
                            text1,
                            text2,
                            uvIndexRange,
                            rangeText,
                            color
                    )
            );
        }

        this.levels = list;
    }
}
