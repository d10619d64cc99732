/*
 * Keeps a ServiceFactory provider and an initially empty map from string keys to ServiceProvider.
 * The map's initializer runs before the constructor body, whatever the textual order of the
 * declarations.
 */
package registry;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import services.ServiceProvider;

import inject.Provider;

import factories.ServiceFactory;

public class ServiceRegistry {


    public ServiceRegistry(Context context, Provider<ServiceFactory> provider) {
        this.factory = provider;
    }

    public final Provider<ServiceFactory> factory;
    public final Map<String, ServiceProvider> providers = new HashMap<>();


}
