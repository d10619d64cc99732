/*
 * Configures Glide at registration time so GlideUrl requests load through an OkHttpClient obtained
 * from Koin, replacing Glide's default network loader for that model. The client sits in a Lazy
 * built from an OkHttpClientProvider, which uses this module as its KoinComponent.
 */
package com.valletec.galretor.glide;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.q0_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import okhttp3.OkHttpClient;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

@GlideModule
public final class GalreTorAppGlideModule extends AppGlideModule implements KoinComponent {
   public final Lazy okHttpClient = q0_2.d(LazyThreadSafetyMode.SYNCHRONIZED, new OkHttpClientProvider(this, null, null));

   @Override
   public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
      // The first getValue call runs the provider's Koin lookup.
      OkHttpClient okHttpClient = (OkHttpClient)this.okHttpClient.getValue();
      // A null client leaves Glide's default loader in place.
      if (okHttpClient != null) {
         registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
      }

   }

   @NonNull
   @Override
   public Koin getKoin() {
      // Koin's default implementation returns the globally started Koin instance.
      return KoinComponent.DefaultImpls.getKoin(this);
   }
}
