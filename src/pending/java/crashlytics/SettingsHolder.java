/*
 * Wraps a single ParcelableBundle of settings that is fixed at construction.
 */
package crashlytics;

import concurrency.ParcelableBundle;

public class SettingsHolder {
    public final ParcelableBundle settingsStore;

    public SettingsHolder(ParcelableBundle settingsStore) {
        this.settingsStore = settingsStore;
    }
}
