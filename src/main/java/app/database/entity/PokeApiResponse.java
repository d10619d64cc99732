/*
 * Immutable cache record that pairs a request url with its json body and the time it was stored,
 * in milliseconds. The constructor rejects a null url or json. equals, hashCode and toString use
 * all three fields, so two records match only when every field matches.
 */
package app.database.entity;

import kotlin.jvm.internal.Intrinsics;

public final class PokeApiResponse {
    public final String url;
    public final String json;
    public final long lastUpdatedInMillis;

    public PokeApiResponse(String url, String json, long lastUpdatedInMillis) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(json, "json");
        this.url = url;
        this.json = json;
        this.lastUpdatedInMillis = lastUpdatedInMillis;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PokeApiResponse)) {
            return false;
        }
        PokeApiResponse pokeApiResponse = (PokeApiResponse) obj;
        return Intrinsics.areEqual(this.url, pokeApiResponse.url) && Intrinsics.areEqual(this.json, pokeApiResponse.json) && this.lastUpdatedInMillis == pokeApiResponse.lastUpdatedInMillis;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with multiplier 31. The long goes through Long.hashCode, so a
        // lastUpdatedInMillis of 1 adds 1 to the last step.
        return ((((this.url.hashCode() * 31) + this.json.hashCode()) * 31) + Long.hashCode(this.lastUpdatedInMillis));
    }

    @Override
    public String toString() {
        return "DBPokeApiResponse(url=" + this.url + ", json=" + this.json + ", lastUpdatedInMillis=" + this.lastUpdatedInMillis + ')';
    }
}
