/*
 * Exposes the Koin module whose bindings AppModuleDefinition declares.
 */
package app.di;

import org.koin.dsl.ModuleDSLKt;
import org.koin.core.module.Module;

public final class AppModule {
    public static final Module module = ModuleDSLKt.module(false, AppModuleDefinition.INSTANCE);
}
