/*
 * Returns Kotlin's IO dispatcher, a CoroutineDispatcher, the type the other definitions here ask
 * the scope for.
 */
package app.di;

import kotlinx.coroutines.Dispatchers;
import org.koin.core.module.Module;
public final class DispatcherDefinition extends nh.i_2 implements mh.p_2 {
	public static final DispatcherDefinition INSTANCE = new DispatcherDefinition();

	@Override
	public Object m(Object $this$single, Object it) {
		Module module = AppModule.module;
		return Dispatchers.getIO();
	}

	public DispatcherDefinition() {
		super(2);
	}
}
