package app.di;

import d0.b_2;
import org.koin.core.module.Module;

public final class AppModule {
    /**
     * Built once, when AppModule is first loaded. Holds every definition registered by
     * AppModuleDefinition.
     */
    public static final Module module = b_2.h(false, AppModuleDefinition.INSTANCE, 1);
}
