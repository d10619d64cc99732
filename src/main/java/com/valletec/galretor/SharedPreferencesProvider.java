/*
 * Supplies SharedPreferences from the Koin container each time it is invoked, resolving it through
 * the stored component callbacks; GalreTorApplication wraps it in a lazy for the work-version key.
 */
package com.valletec.galretor;

import android.content.ComponentCallbacks;
import android.content.SharedPreferences;

import functions.ActionCallback;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.JvmClassMappingKt;
import app.util2.LambdaBase;

public final class SharedPreferencesProvider extends LambdaBase implements ActionCallback {
   public final ComponentCallbacks componentCallbacks;

   public SharedPreferencesProvider(ComponentCallbacks callbacks, Qualifier qualifier, ActionCallback parameters) {
      super(0);
      this.componentCallbacks = callbacks;
   }

   @Override
   public final Object invoke() {
      // Looks up by class with no qualifier or parameters, so the unqualified SharedPreferences
      // definition is returned.
      return ComponentCallbackExtKt.getKoin(this.componentCallbacks).get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
   }
}
