/*
 * Value object for an ability search hit: numeric id, optional name and a required url, with
 * field-wise equality, hashing and text.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import app.util.HashHelper;

import text.TextAppender;

public final class AbilitySearchResult {
    public final int id;
    public final String name;
    public final String url;
    
    /**
     * url must be non-null, while name may be null. equals and hashCode treat a null name
     * consistently through Intrinsics.areEqual and HashHelper.combine.
     */
    public AbilitySearchResult(final int id, final String name, final String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.id = id;
        this.name = name;
        this.url = url;
    }
    
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AbilitySearchResult)) {
            return false;
        }
        else {
            final AbilitySearchResult abilitySearchResult = (AbilitySearchResult)other;
            return this.id == abilitySearchResult.id && Intrinsics.areEqual(this.name, abilitySearchResult.name) && Intrinsics.areEqual(this.url, abilitySearchResult.url);
        }
    }

    public int hashCode() {
        return this.url.hashCode() + HashHelper.combine(this.name, this.id * 31, 31);
    }

    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("AbilitySearchResult(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", url=");
        // TextAppender.appendChar adds the url and the closing parenthesis, and its result is the
        // returned text.
        return TextAppender.appendChar(sb, this.url, ')');
    }
}
