/*
 * Resolves the TextToSpeechManager from the Koin scope of the given callbacks each time e() is
 * called. PokemonAbilityFragment wraps this provider in a synchronized lazy, so the lookup runs at
 * most once per fragment.
 */
package app.pokemon.ability;

import org.koin.core.qualifier.Qualifier;
import ads.TextToSpeechManager;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import app.util2.i_2;
import app.util2.s_2;

public final class TextToSpeechManagerProvider extends i_2 implements mh.a_2 {
  public final ComponentCallbacks callbacks;

  public TextToSpeechManagerProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, mh.a_2 parameters) {
    super(0);
    this.callbacks = componentCallbacks;
  }

  @Override
  public final Object e() {
    ComponentCallbacks componentCallbacks = this.callbacks;
    // No qualifier and no parameters are passed, so Koin resolves by the TextToSpeechManager type
    // alone.
    return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(s_2.a(TextToSpeechManager.class), null, null);
  }
}
