/*
 * Answers device feature questions through the package manager and keeps each answer in a static
 * Boolean. A null field means the feature has not been checked yet. After the first check, the
 * stored value is reused for the life of the class, even if a different Context is passed later.
 */
package platform.device;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/** Cached checks of the device's system features. */
public final class DeviceFeatureChecker {
   public static Boolean watchCache;
   public static Boolean cnGoogleCache;
   public static Boolean extraFeatureCache;
   public static Boolean otherFeatureCache;

   @TargetApi(20)
   public static boolean isWatch(Context context) {
      PackageManager pkgMgr = context.getPackageManager();
      if (watchCache == null) {
         watchCache = pkgMgr.hasSystemFeature("android.hardware.type.watch");
      }

      return watchCache;
   }

   @TargetApi(26)
   public static boolean isCnWatch(Context context) {
      boolean watch = isWatch(context);
      boolean cnWatch = watch;
      if (watch) {
         int sdkInt = Build.VERSION.SDK_INT;
         if (sdkInt >= 24) {
            if (cnGoogleCache == null) {
               PackageManager pkgMgr = context.getPackageManager();
               cnGoogleCache = pkgMgr.hasSystemFeature("cn.google");
            }

            // Returns true only when the cached cn.google feature is present and
            // RegionUtils.isRestricted returns false.
            cnWatch = cnGoogleCache && !RegionUtils.isRestricted();
         }
      }

      return cnWatch;
   }
}
