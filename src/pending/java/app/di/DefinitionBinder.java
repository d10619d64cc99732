package app.di;

public final class DefinitionBinder {
    /**
     * Wraps the definition in hj.a_2 and returns nothing. Here it is used only for Factory beans,
     * which never reach module.b.
     */
    public static void bind(fj.a_2 definition, jj.a_2 module, String key, boolean flag) {
        module.a(key, new hj.a_2(definition), flag);
    }
}
