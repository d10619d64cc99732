/*
 * Immutable holder for ad targeting values exposed through the MediationRequestInfo interface; the
 * constructor stores each value and every getter returns it unchanged.
 */
package ads.internal;

import android.location.Location;

import java.util.Date;
import java.util.Set;

import mediation.MediationRequestInfo;

public final class AdRequestOptions implements MediationRequestInfo {
    public final Date birthday;
    public final int gender;
    public final Set<String> keywords;
    public final Location location;
    public final boolean childDirected;
    public final int maxAdContentRating;
    public final boolean testDevice;

    public AdRequestOptions(Date date, int i, Set set, Location location, boolean z, int i2, boolean z2, String str) {
        this.birthday = date;
        this.gender = i;
        // The keyword set is kept by reference, not copied, so later changes by the caller show
        // through getKeywords, and a null set comes back as null.
        this.keywords = set;
        this.location = location;
        this.childDirected = z;
        this.maxAdContentRating = i2;
        this.testDevice = z2;
    }

    /**
     * Deprecated getters such as this one still return the stored value.
     */
    @Override
    @Deprecated
    public final Date getBirthday() {
        return this.birthday;
    }

    @Override
    @Deprecated
    public final int getGender() {
        return this.gender;
    }

    @Override
    public final Set<String> getKeywords() {
        return this.keywords;
    }

    @Override
    public final Location getLocation() {
        return this.location;
    }

    @Override
    public final boolean isChildDirected() {
        return this.childDirected;
    }

    @Override
    public final int getMaxAdContentRating() {
        return this.maxAdContentRating;
    }

    @Override
    @Deprecated
    public final boolean isTestDevice() {
        return this.testDevice;
    }
}
