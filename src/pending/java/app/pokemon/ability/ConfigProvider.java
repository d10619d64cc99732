package app.pokemon.ability;

import ads.SettingsManager;

import android.content.ComponentCallbacks;

import h0.f_2;

import app.util2.i_2;
import app.util2.s_2;

/**
 * Resolves SettingsManager through f_2.k(callbacks) with no qualifier or parameters. The qualifier
 * and parameters given to the constructor are not stored.
 */
public final class ConfigProvider extends i_2 implements mh.a_2 {
  public final ComponentCallbacks callbacks;

  public ConfigProvider(ComponentCallbacks componentCallbacks, lj.a_2 qualifier, mh.a_2 parameters) {
    super(0);
    this.callbacks = componentCallbacks;
  }

  @Override
  public final Object e() {
    ComponentCallbacks componentCallbacks = this.callbacks;
    return f_2.k(componentCallbacks).a(s_2.a(SettingsManager.class), null, null);
  }
}
