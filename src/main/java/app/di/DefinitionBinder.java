/*
 * Registers a definition as a Koin factory. A FactoryInstanceFactory is saved under the given key,
 * so every lookup builds a new instance.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.definition.BeanDefinition;
public final class DefinitionBinder {
    public static void bind(BeanDefinition definition, Module module, String key, boolean flag) {
        module.saveMapping(key, new FactoryInstanceFactory(definition), flag);
    }
}
