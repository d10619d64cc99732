package app.di;

public final class ModuleDefinitions {
    /**
     * Built once, when this class initializes, with DatabaseModuleInit as its body.
     */
    public static final jj.a_2 module = d0.b_2.h(false, DatabaseModuleInit.INSTANCE, 1);
}
