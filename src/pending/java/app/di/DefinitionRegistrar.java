package app.di;

public final class DefinitionRegistrar {
    /**
     * Wraps the definition in hj.d_2 and returns it so callers can also add it to module.b.
     */
    public static hj.d_2 register(fj.a_2 definition, jj.a_2 module, String key, boolean flag) {
        hj.d_2 instanceFactory = new hj.d_2(definition);
        module.a(key, instanceFactory, flag);
        return instanceFactory;
    }
}
