package app.di;

/**
 * Every request gets the same static wh.o0_2.b value.
 */
public final class DispatcherDefinition extends nh.i_2 implements mh.p_2 {
	public static final DispatcherDefinition INSTANCE = new DispatcherDefinition();

	@Override
	public Object m(Object $this$single, Object it) {
		jj.a_2 module = AppModule.module;
		return wh.o0_2.b;
	}

	public DispatcherDefinition() {
		super(2);
	}
}
