/*
 * Maps scheme names to Scheme instances in a ConcurrentHashMap.
 */
package net.valroza;

import org.apache.http.util.Args;

import java.util.concurrent.ConcurrentHashMap;

@Deprecated
public final class SchemeRegistry {
    public final ConcurrentHashMap<String, Scheme> schemes = new ConcurrentHashMap<>();

    public final Scheme getScheme(String name) {
        Args.notNull(name, "Scheme name");
        // The lookup uses the name exactly as given, while Scheme stores lowercased names, so
        // "HTTP" misses a scheme registered as "http" and the method throws.
        Scheme scheme = this.schemes.get(name);
        if (scheme != null) {
            return scheme;
        }
        throw new IllegalStateException("Scheme '" + name + "' not registered.");
    }

    public final Scheme register(Scheme scheme) {
        // Replaces any scheme with the same name and returns the previous one, or null if there
        // was none.
        return this.schemes.put(scheme.name, scheme);
    }
}
