/*
 * Wraps an IBinder in a new Bundle under the given key and merges that bundle into the intent's
 * extras.
 */
package app.clicks;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public final class BinderExtras {
  public static void putBinderExtra(String paramString, IBinder paramIBinder,
      Intent paramIntent) {
    Bundle bundle1 = new Bundle();
    bundle1.putBinder(paramString, paramIBinder);
    paramIntent.putExtras(bundle1);
  }
}
