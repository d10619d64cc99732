/*
 * Routes five unrelated click actions through one listener class. Each constructor stores a single
 * target and a kind, and onClick switches on kind to cast the target back and act on it. The
 * actions are: launching a block on the addresses screen, forwarding a click to a native ad's
 * call-to-action, opening a fixed article in Custom Tabs, expanding a search view, and calling a
 * callback with -1.
 */
package addresses;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;



import app.ui.binding.NativeAdBinding;
import binding.SearchToolbarBinding;

import com.valletec.galretor.ui.screen.addresses.AddressesActivity;

import androidx.browser.customtabs.CustomTabsIntent;

import app.ext.CoroutineScopeExtKt;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.LifecycleOwnerKt;

public final class TaggedClickListener implements View.OnClickListener {

  /**
   * The target's type must match the kind set beside it, because onClick casts without checking.
   */
  public final Object target;
  public final int kind;

  public TaggedClickListener(AddressesActivity addressesActivity) {
    this.target = addressesActivity;
    this.kind = 0;
  }

  public TaggedClickListener(NativeAdBinding nativeAdBinding) {
    this.target = nativeAdBinding;
    this.kind = 1;
  }

  public TaggedClickListener(Context context) {
    this.target = context;
    this.kind = 2;
  }

  public TaggedClickListener(SearchToolbarBinding searchToolbarBinding) {
    this.target = searchToolbarBinding;
    this.kind = 3;
  }

  public TaggedClickListener(Function1 callback) {
    this.target = callback;
    this.kind = 4;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        AddressesActivity addressesActivity = (AddressesActivity) target;
        // The block runs in the activity's lifecycle scope, so it is cancelled when that activity
        // is destroyed.
        CoroutineScopeExtKt.launchSafely(LifecycleOwnerKt.getLifecycleScope(addressesActivity),
            new AddressesClickBlock(addressesActivity, null));
        break;
      }
      // Forwards the click so that the call-to-action text view's own click handling runs.
      case 1: {
        ((NativeAdBinding) target).nativeAdCtaTextView.performClick();
        break;
      }
      case 2: {
        Context context = (Context) target;
        // Builds a Custom Tabs intent and opens the article in it
        Intent intent = new Intent("android.intent.action.VIEW");
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
          Bundle bundle = new Bundle();
          bundle.putBinder("android.support.customtabs.extra.SESSION", null);
          intent.putExtras(bundle);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        intent.putExtras(new Bundle());
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        // This uses the same Custom Tabs setup as the other listeners, but the article address is
        // fixed in code rather than taken from data.
        CustomTabsIntent customTabsIntent = androidx.browser.customtabs.CustomTabsIntentAccess.create(intent, null);
        Uri uri = Uri.parse("https://en.wikipedia.org/wiki/Humidity");
        customTabsIntent.launchUrl(context, uri);
        break;
      }
      // setIconified(false) expands the search view, just as tapping its icon would.
      case 3: {
        ((SearchToolbarBinding) target).searchView.setIconified(false);
        break;
      }
      // The callback always receives the value -1.
      case 4: {
        ((Function1) target).invoke(-1);
      }
    }
  }
}
