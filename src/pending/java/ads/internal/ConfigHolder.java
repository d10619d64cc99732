/*
 * Holds an AdLoaderConfig reference as a ConfigHolderBase subtype.
 */
package ads.internal;

public final class ConfigHolder extends ConfigHolderBase {
    public final AdLoaderConfig config;

    public ConfigHolder(AdLoaderConfig config) {
        this.config = config;
    }
}
