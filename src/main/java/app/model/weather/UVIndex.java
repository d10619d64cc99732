/*
 * Holds a UV index reading as an int value, a text label and a colorRes int. It has value equality
 * over all three fields and no null checks in the constructor.
 */
package app.model.weather;

import kotlin.jvm.internal.Intrinsics;

import app.util.HashHelper;

public final class UVIndex {

    public final int value;
    public final String text;
    public final int colorRes;

    public UVIndex(int value, String text, int colorRes) {
        this.value = value;
        this.text = text;
        this.colorRes = colorRes;
    }

    /**
     * text is compared with Intrinsics.areEqual, so two null labels count as equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UVIndex)){
            return false;
        }

        UVIndex o = (UVIndex) other;

        if (this.value != o.value) {
            return false;
        }

        if (!Intrinsics.areEqual(this.text, o.text)){
            return false;
        }

        if (this.colorRes != o.colorRes) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // The running value starts as value and then becomes whatever HashHelper.combineHash
        // returns for text. Finally colorRes is added without a further multiply by 31.
        int result = value;
        result = HashHelper.combineHash(text, 31 * result, 31);
        return result + colorRes;
    }

    public String toString() {
        StringBuilder local = new StringBuilder("UVIndex(value=");
        local.append(value);
        local.append(", text=");
        local.append(text);
        local.append(", colorRes=");
        local.append(colorRes);

        local.append(')');
        return local.toString();
    }
}
