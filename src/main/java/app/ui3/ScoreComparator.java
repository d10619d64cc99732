/*
 * Sorts kotlin Pairs in ascending order of their second element, read as a long, so (a, 3) comes
 * before (b, 10).
 */
package app.ui3;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ScoreComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((Number) ((Pair) t).getSecond()).longValue(), ((Number) ((Pair) t2).getSecond()).longValue());
    }
}
