/*
 * Holds an immutable snapshot of the loaded pages, an optional anchor position, the config and the
 * number of placeholders before the first page. getItem maps an absolute position to a loaded
 * item: it skips the leading placeholders, walks the page sizes, and clamps positions outside the
 * loaded range to the nearest loaded item. equals, hashCode and toString use all four fields.
 */
package app.paging2;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class PagingState<Key,Value>
{
    public final Integer anchorPosition;
    public final PagingConfig config;
    public final int leadingPlaceholderCount;
    public final List<PageSource.LoadResult.Page<Key,Value>> pages;

public PagingState(final List<PageSource.LoadResult.Page<Key, Value>> pages, final Integer anchorPosition, final PagingConfig config, final int leadingPlaceholderCount) {
        super();
        // Only config is null-checked; pages and anchorPosition are stored as given.
        Intrinsics.checkNotNull(config, "config");
        this.pages = pages;
        this.anchorPosition = anchorPosition;
        this.config = config;
        this.leadingPlaceholderCount = leadingPlaceholderCount;
    }

    // Returns the item at the given position, clamped to the first or last loaded item; null if nothing is loaded.
    public Value getItem(final int n) {
        final List<PageSource.LoadResult.Page<Key, Value>> pages = this.pages;
        int n2 = 1;
        // n2 becomes 0 when some page has data; an empty page list or all-empty pages leave it at
        // 1, and the method returns null.
        anyNonEmpty: {
            if (!(pages instanceof Collection) || !pages.isEmpty()) {
                for (final PageSource.LoadResult.Page<Key, Value> page : pages) {
                    if (!page.data.isEmpty()) {
                        n2 = 0;
                        break anyNonEmpty;
                    }
                }
            }
            n2 = 1;
        }
        if (n2 != 0) {
            return null;
        }
        // This turns the position into an offset from the first page. With 2 placeholders and page
        // sizes [3, 2], position 4 gives offset 2, within page 0 (last index 2), so page 0 item 2
        // is returned. Position 6 gives offset 4, so 3 is subtracted and page 1 item 1 is
        // returned.
        int leadingPlaceholderCount = n - this.leadingPlaceholderCount;
        int n3 = 0;
        // The walk stops at the last page even when the offset is still too large, which the clamp
        // below handles. Empty pages have last index -1, so any non-negative offset passes them
        // with nothing subtracted.
        while (n3 < CollectionsKt.getLastIndex(this.pages) && leadingPlaceholderCount > CollectionsKt.getLastIndex(this.pages.get(n3).data)) {
            leadingPlaceholderCount -= this.pages.get(n3).data.size();
            ++n3;
        }
        for (final PageSource.LoadResult.Page<Key, Value> firstPage : this.pages) {
            if (!firstPage.data.isEmpty()) {
                final List<PageSource.LoadResult.Page<Key, Value>> pages2 = this.pages;
                final ListIterator<PageSource.LoadResult.Page<Key, Value>> listIterator = pages2.listIterator(pages2.size());
                while (listIterator.hasPrevious()) {
                    final PageSource.LoadResult.Page<Key, Value> previous = listIterator.previous();
                    if (!previous.data.isEmpty()) {
                        // A negative offset lies in the leading placeholders; in the example,
                        // position 1 gives offset -1 and returns the first item of the first
                        // non-empty page.
                        if (leadingPlaceholderCount < 0) {
                            return (Value) CollectionsKt.first(firstPage.data);
                        }
                        // This clamps past the end: position 8 in the example leaves offset 3 on
                        // page 1 (last index 1), so the last item of the last non-empty page is
                        // returned.
                        if (n3 == CollectionsKt.getLastIndex(this.pages) && leadingPlaceholderCount > CollectionsKt.getLastIndex(CollectionsKt.last(this.pages).data)) {
                            return (Value) CollectionsKt.last(previous.data);
                        }
                        return this.pages.get(n3).data.get(leadingPlaceholderCount);
                    }
                }
                throw new NoSuchElementException("List contains no element matching the predicate.");
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    @Override
    public boolean equals(final Object o) {
        boolean b = true;
        if (o instanceof PagingState) {
            final List<PageSource.LoadResult.Page<Key, Value>> pages = this.pages;
            final PagingState pagingState = (PagingState)o;
            if (!Intrinsics.areEqual(pages, pagingState.pages) || !Intrinsics.areEqual(this.anchorPosition, pagingState.anchorPosition) || !Intrinsics.areEqual(this.config, pagingState.config) || this.leadingPlaceholderCount != pagingState.leadingPlaceholderCount) {
                b = false;
            }
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public int hashCode() {
        // The field hashes are summed, with a null anchor counting as 0, so states that are equal
        // under equals get equal hashes.
        return this.pages.hashCode() + (this.anchorPosition != null ? this.anchorPosition.hashCode() : 0) + this.config.hashCode() + this.leadingPlaceholderCount;
    }


    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("PagingState(pages=");
        sb.append(this.pages);
        sb.append(", anchorPosition=");
        sb.append(this.anchorPosition);
        sb.append(", config=");
        sb.append((Object)this.config);
        sb.append(", leadingPlaceholderCount=");
        sb.append(this.leadingPlaceholderCount);
        sb.append(')');
        return sb.toString();
    }
}
