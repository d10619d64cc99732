package app.ui3;

import b8.x0_2;

import java.util.Comparator;

public final class ScoreComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // Every element must be a dh.g_2 holding a Number in q. Values are compared after
        // truncation to long.
        return x0_2.f(((Number) ((dh.g_2) t).q).longValue(), ((Number) ((dh.g_2) t2).q).longValue());
    }
}
