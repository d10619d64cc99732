/*
 * Value object for a language entry: a required display name plus optional language, country code
 * and language code. equals, hashCode and toString cover all four fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import app.util.HashHelper;

import text.TextAppender;

public final class Language {
    public final String name;
    public final String language;
    public final String countryCode;
    public final String languageCode;
    
    /**
     * Only name is checked for null. The other three may be null, and equals compares them
     * null-safely.
     */
    public Language(final String name, final String language, final String countryCode, final String languageCode) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.language = language;
        this.countryCode = countryCode;
        this.languageCode = languageCode;
    }
    
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Language)) {
            return false;
        }
        else {
            final Language language = (Language)o;
            return Intrinsics.areEqual(this.name, language.name) && Intrinsics.areEqual(this.language, language.language) && Intrinsics.areEqual(this.countryCode, language.countryCode) && Intrinsics.areEqual(this.languageCode, language.languageCode);
        }
    }

    public int hashCode() {
        // Chains HashHelper.combine from name hash * 31 through language and countryCode, then
        // adds languageCode's hash, or 0 when it is null.
        return (this.languageCode == null ? 0 : this.languageCode.hashCode()) + HashHelper.combine(this.countryCode, HashHelper.combine(this.language, this.name.hashCode() * 31, 31), 31);
    }

    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Language(name=");
        sb.append(this.name);
        sb.append(", language=");
        sb.append(this.language);
        sb.append(", countryCode=");
        sb.append(this.countryCode);
        sb.append(", languageCode=");
        return TextAppender.appendChar(sb, this.languageCode, ')');
    }
}
