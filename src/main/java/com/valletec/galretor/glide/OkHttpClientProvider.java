/*
 * Supplies an OkHttpClient from Koin as a zero-argument function for a Lazy, resolving against the
 * given component's scope each time it is invoked.
 */
package com.valletec.galretor.glide;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class OkHttpClientProvider extends Lambda implements Function0 {
   public final KoinComponent component;

   @Override
   public final Object invoke() {
      KoinComponent component = this.component;
      // A scoped component resolves from its own scope, anything else from the root scope.
      Scope scope = component instanceof KoinScopeComponent
            ? ((KoinScopeComponent)component).getScope()
            : component.getKoin().getScopeRegistry().getRootScope();
      // A null qualifier and null parameters request the unqualified OkHttpClient definition, and
      // Koin throws if none is declared.
      return scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
   }

   public OkHttpClientProvider(KoinComponent component, Qualifier qualifier, Function0 parameters) {
      // Declares the lambda's arity of zero, matching Function0.
      super(0);
      this.component = component;
   }
}
