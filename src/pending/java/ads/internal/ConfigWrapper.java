/*
 * Wraps an AdLoaderConfig reference as a ConfigWrapperBase subtype.
 */
package ads.internal;

public final class ConfigWrapper extends ConfigWrapperBase {
    public final AdLoaderConfig config;

    public ConfigWrapper(AdLoaderConfig config) {
        this.config = config;
    }
}
