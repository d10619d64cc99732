/*
 * Registers a definition as a Koin singleton by saving a SingleInstanceFactory under the key. It
 * returns that factory so callers can add it to the module's eager instances.
 */
package app.di;

import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.definition.BeanDefinition;
public final class DefinitionRegistrar {
    public static SingleInstanceFactory register(BeanDefinition definition, Module module, String key, boolean flag) {
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory(definition);
        module.saveMapping(key, instanceFactory, flag);
        return instanceFactory;
    }
}
