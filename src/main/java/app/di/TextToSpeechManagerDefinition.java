/*
 * Koin definition that builds a TextToSpeechManager from the Context and the CoroutineDispatcher
 * bound in the scope; the call parameters are checked for null but otherwise unused.
 */
package app.di;

import ads.TextToSpeechManager;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import app.util2.LambdaBase;
import app.util2.Reflection;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class TextToSpeechManagerDefinition extends LambdaBase implements Function2 {
public static final TextToSpeechManagerDefinition INSTANCE = new TextToSpeechManagerDefinition();

  @Override
  public Object invoke(Object p1, Object p2) {
    Scope scope = (Scope) p1;
    ParametersHolder parameters = (ParametersHolder) p2;
    Intrinsics.checkNotNullParameter(scope, "$this$single");
    Intrinsics.checkNotNullParameter(parameters, "it");
    // Both lookups are unqualified, so the default binding of each type is taken, and Koin throws
    // if either is missing.
    return new TextToSpeechManager((Context) scope.get(Reflection.of(Context.class), null, null), (CoroutineDispatcher) scope.get(Reflection.of(CoroutineDispatcher.class), null, null));
  }

    public TextToSpeechManagerDefinition() {
        super(2);
    }
}
