/*
 * Immutable record of one query-text event from a SearchView: the view, the text at that moment,
 * and whether a submit produced it rather than an edit. Equality and hashing take in all three
 * fields, so events built from the same view, text and flag compare equal.
 */
package app.search;

import androidx.appcompat.widget.SearchView;

import ads.internal.q7_2;

public final class SearchViewQueryTextEvent {
    public final SearchView view;
    public final CharSequence queryText;
    public final boolean isSubmitted;

    /**
     * queryText may be null, and hashCode and toString both accept a null queryText.
     */
    public SearchViewQueryTextEvent(SearchView view, CharSequence charSequence, boolean isSubmitted) {
        q7_2.i(view, "view");
        this.view = view;
        this.queryText = charSequence;
        this.isSubmitted = isSubmitted;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SearchViewQueryTextEvent) {
                SearchViewQueryTextEvent other = (SearchViewQueryTextEvent) obj;
                if (q7_2.c(this.view, other.view) && q7_2.c(this.queryText, other.queryText) && this.isSubmitted == other.isSubmitted) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        SearchView view = this.view;
        // Fields are combined with the usual 31 multiplier as (viewHash*31 + textHash)*31 + flag.
        // For example, hashes 5 and 7 with a submit give (5*31+7)*31+1 = 5023.
        int result = (view != null ? view.hashCode() : 0) * 31;
        CharSequence charSequence = this.queryText;
        result = (result + (charSequence != null ? charSequence.hashCode() : 0)) * 31;
        boolean isSubmitted = this.isSubmitted;
        if (isSubmitted) {
            isSubmitted = true;
        }
        return result + (((isSubmitted)) ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SearchViewQueryTextEvent(view=" + this.view + ", queryText=" + ((Object) this.queryText) + ", isSubmitted=" + this.isSubmitted + ")";
    }
}
