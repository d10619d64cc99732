/*
 * Decides when to show three prompts, a widget pin request, an in-app review flow and an ad-free
 * purchase dialog, based on a page view count that starts from SharedPreferences. Each prompt
 * pairs a LaunchGuidelines with a LaunchInfo, and isEligible checks them against the current
 * count. onActivityCreated tries the widget first and returns if it was requested. Otherwise it
 * suspends on the review flow and falls back to launchGoAdFreeDialog when no review was launched.
 * launchInfoAdapter must be assigned before a widget launch is saved.
 */
package com.valletec.galretor.manager

import ads.AdFreeLaunchInfoSaver
import ads.BillingManager
import ads.PageViewCountInitializer
import ads.PageViewDialogClickListener
import ads.RemoteConfigManager
import ads.ReviewFlowListener
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Parcelable
import androidx.core.content.ContextCompat
import app.billing.ProductType
import app.ext.launchSafelyOn
import com.valletec.galretor.R
import com.valletec.galretor.ui.screen.main.MainActivity
import com.valletec.galretor.widget.currentweather.CurrentWeatherAppWidgetProvider
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.parcelize.Parcelize
import java.util.concurrent.atomic.AtomicLong
import logging.Logger2
import util.resumeSafely

class PageViewCountManager(
        val context: Context,
        @JvmField val prefs: SharedPreferences,
        val billingManager: BillingManager,
        @JvmField val remoteConfigManager: RemoteConfigManager,
        @JvmField val moshi: Moshi,
        val dispatcher: CoroutineDispatcher
) {
    /**
     * Built from the application context, or from the given context when that is null.
     */
    @JvmField val reviewManager = g8.d_2(g8.h_2(context.applicationContext ?: context))
    /**
     * Resumes from the value stored under PAGE_VIEW_COUNT, or from 0 when nothing is stored.
     */
    @JvmField var pageViewCount = AtomicLong(prefs.getLong("PAGE_VIEW_COUNT", 0L))
    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException;
     * onActivityCreated uses it to serialize widgetLaunchInfo.
     */
    lateinit var launchInfoAdapter: JsonAdapter<LaunchInfo>
    /**
     * All three guidelines start at the shared defaults and are vars, so they can be replaced
     * without rebuilding the manager.
     */
    @JvmField var widgetGuidelines = DEFAULT_LAUNCH_GUIDELINES
    @JvmField var reviewGuidelines = DEFAULT_LAUNCH_GUIDELINES
    @JvmField var adFreeGuidelines = DEFAULT_LAUNCH_GUIDELINES
    @JvmField var widgetLaunchInfo = LaunchInfo(0, 0)
    @JvmField var reviewLaunchInfo = LaunchInfo(0, 0)
    @JvmField var adFreeLaunchInfo = LaunchInfo(0, 0)

    init {
        // Starts PageViewCountInitializer on the given dispatcher in GlobalScope, so the
        // constructor does not wait for it and the work is tied to no lifecycle.
        GlobalScope.launchSafelyOn(dispatcher, PageViewCountInitializer(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    suspend fun launchGoAdFreeDialog(activity: Activity) {
        // Nothing is shown when the ad-free product is already bought or the ad-free guidelines
        // are not met.
        if (billingManager.isPurchased(ProductType.AD_FREE) ||
            !adFreeGuidelines.isEligible(pageViewCount.get(), adFreeLaunchInfo))
            return

        // A null SKU result also shows nothing; otherwise its price is formatted into the message.
        billingManager.getSkuDetails(ProductType.AD_FREE)?.let { skuDetails ->
            with(com.google.android.material.dialog.MaterialAlertDialogBuilder(activity)) {
                setIcon(R.drawable.vd_insert_emoticon)
                setMessage(this@PageViewCountManager.context.getString(R.string.ad_free_entreaty_msg, skuDetails.price))
                setTitle(R.string.ad_free_entreaty_title)
                setNegativeButton(android.R.string.cancel, null)
                setPositiveButton(R.string.action_go_ad_free,
                    PageViewDialogClickListener(activity, this@PageViewCountManager))
                create().run {
                    // Saving is tied to the dialog being shown, not to its creation.
                    setOnShowListener(AdFreeLaunchInfoSaver(this@PageViewCountManager))
                    show()
                }
            }
        }
    }

    suspend fun onActivityCreated(activity: Activity) {
        // Exact class comparison, so a subclass of MainActivity does not get the widget prompt.
        if (activity::class.javaObjectType == MainActivity::class.java &&
            widgetGuidelines.isEligible(pageViewCount.get(), widgetLaunchInfo)) {
            val appWidgetManager = ContextCompat.getSystemService(context, AppWidgetManager::class.java)
            val provider = ComponentName(context, CurrentWeatherAppWidgetProvider::class.java)
            // Pinning is requested only when no widget of this provider exists yet, on API 26 or
            // later, and when the launcher supports pin requests.
            if (appWidgetManager != null && appWidgetManager.getAppWidgetIds(provider).isEmpty() &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && appWidgetManager.isRequestPinAppWidgetSupported) {
                Logger2.log("Launching widget preview!")
                appWidgetManager.requestPinAppWidget(provider, null, null)
                // The launch is stamped with the current page count and saved as JSON, and the
                // return skips the review and ad-free prompts.
                widgetLaunchInfo.recordLaunch(pageViewCount.get())
                prefs.edit().putString("WIDGET_LAUNCH_INFO",
                    launchInfoAdapter.toJson(widgetLaunchInfo)).apply()
                return
            }
        }

        // Suspends until the continuation is resumed, either at once with false when review is not
        // eligible or through ReviewFlowListener.
        val isReviewLaunched = suspendCancellableCoroutine<Boolean> {
            if (reviewGuidelines.isEligible(pageViewCount.get(), reviewLaunchInfo)) {
                Logger2.log("Requesting review flow!")
                // Ask the Play Store service for a review flow; fails right away when the service is unavailable
                val reviewService = reviewManager.a
                val logger = g8.h_2.c
                logger.d("requestInAppReview (%s)", reviewService.b)
                val task: j8.l_2<Any>
                if (reviewService.a == null) {
                    logger.b("Play Store app is either not installed or not the official version")
                    task = j8.l_2()
                    task.c(b8.a_2(-1, 1))
                } else {
                    val taskSource = j8.i_2<Any>()
                    reviewService.a.b(g8.f_2(reviewService, taskSource, taskSource), taskSource)
                    task = taskSource.a
                }
                // ReviewFlowListener receives the activity and the continuation, so on this branch
                // the Boolean result comes from it.
                task.b.d(j8.f_2(j8.e_2.a, ReviewFlowListener(this, activity, it)))
                task.e()
            } else {
                it.resumeSafely(false)
            }
        }

        // The ad-free dialog is tried only when no review flow was launched, and that method still
        // applies its own checks.
        if (!isReviewLaunched)
            launchGoAdFreeDialog(activity)
    }

    @JsonClass(generateAdapter = true)
    class LaunchGuidelines(
        @Json(name = "minimum_threshold") val minimumThreshold: Int,
        @Json(name = "maximum_launches") val maximumLaunches: Int,
        @Json(name = "period_between_launches") val periodBetweenLaunches: Int
    ) {
        /**
         * Indicates whether the app meets the conditions for launching a certain app flow.
         *
         * @param pageViewCount The current page view count.
         * @return `true` if the guidelines are met, `false` otherwise.
         */
        fun isEligible(pageViewCount: Long, launchInfo: LaunchInfo): Boolean {
            val launchCount = launchInfo.launchCount
            // Counts page views since the last launch, clamped at 0 so a count below
            // lastLaunchTime gives 0 instead of a negative gap.
            val nextLaunchTime = 0L.coerceAtLeast(pageViewCount - launchInfo.lastLaunchTime)
            // Example: threshold 20, at most 3 launches, period 10, one launch at 30. At count 35
            // the gap is 5, so the result is false; at 40 it becomes true.
            return pageViewCount >= minimumThreshold && launchCount < maximumLaunches &&
                    nextLaunchTime >= periodBetweenLaunches
        }
    }

    @Parcelize @JsonClass(generateAdapter = true) class LaunchInfo(
        var lastLaunchTime: Long,
        var launchCount: Int
    ) : Parcelable {
        /**
         * Stores the page count, not a clock time, because isEligible subtracts it from the count
         * to get the gap.
         */
        fun recordLaunch(pageViewCount: Long) {
            lastLaunchTime = pageViewCount
            ++launchCount
        }
    }

    companion object {
        /**
         * With a period of Int.MAX_VALUE, a first launch needs a count of at least 2147483647. At
         * count 25 with nothing recorded, the count passes threshold 20 but fails the period
         * check.
         */
        @JvmField
        val DEFAULT_LAUNCH_GUIDELINES: LaunchGuidelines = LaunchGuidelines(20, 1, Int.MAX_VALUE)

        @JvmField
        val emptyLaunchInfo: LaunchInfo = LaunchInfo(0, 0)
    }
}
