/*
 * Holds the Koin module that DatabaseModuleInit fills, created with createdAtStart false.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;
public final class ModuleDefinitions {
    public static final Module module = ModuleDSLKt.module(false, DatabaseModuleInit.INSTANCE);
}
