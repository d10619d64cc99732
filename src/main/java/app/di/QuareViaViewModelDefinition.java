/*
 * The Integer parameter is checked before the PokemonDao lookup, so a call without it fails with
 * DefinitionParameterException and the scope is never used; rethrow passes every throwable up
 * unchanged.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.error.DefinitionParameterException;
import app.util2.s_2;
import app.pokemon2.PokemonDao;
import app.quarevia.QuareViaViewModel;

/**
 * Creates QuareViaViewModel from an Integer parameter and PokemonDao.
 */
public final class QuareViaViewModelDefinition extends nh.i_2 implements mh.p_2 {
	public static final QuareViaViewModelDefinition INSTANCE = new QuareViaViewModelDefinition();

	@Override
	public Object m(Object $this$viewModel, Object parameters) {
		try {
			Object intParameter = ((ParametersHolder) parameters).getOrNull(s_2.a(Integer.class));
			if (intParameter == null) {
				String describeType = TypeDescriber.describeType(Integer.class, new StringBuilder("No value found for type '"), '\'');
				throw new DefinitionParameterException(describeType);
			}
			// The parameter is read as a Number and narrowed to int; for example an Integer 7
			// gives intValue 7.
			int intValue = ((Number) intParameter).intValue();
			Object pokemonDao = ((Scope) $this$viewModel).get(s_2.a(PokemonDao.class), null, null);
			return new QuareViaViewModel(intValue, (PokemonDao) pokemonDao);
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	public QuareViaViewModelDefinition() {
		super(2);
	}

	/**
	 * The unchecked cast lets any throwable escape m without wrapping.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
