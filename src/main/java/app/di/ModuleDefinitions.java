package app.di;

import org.koin.core.module.Module;
public final class ModuleDefinitions {
    /**
     * Built once, when this class initializes, with DatabaseModuleInit as its body.
     */
    public static final Module module = d0.b_2.h(false, DatabaseModuleInit.INSTANCE, 1);
}
