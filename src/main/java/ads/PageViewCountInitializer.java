/*
 * Loads three launch guideline configs and three stored launch records into PageViewCountManager,
 * then resets the page view counter once. Each guideline string is read from Firebase Remote
 * Config under its own key, or taken from a fallback supplied by RemoteConfigManager.Companion. It
 * is then parsed with one shared Moshi adapter, with DEFAULT_LAUNCH_GUIDELINES as the default.
 * Each launch record is read from SharedPreferences, with the JSON of emptyLaunchInfo as the
 * default. All the work happens inside invokeSuspend, which never suspends; m and create only
 * build a fresh instance around the same manager.
 */
package ads;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import app.ext.JsonAdapterExt;

import com.valletec.galretor.manager.PageViewCountManager;

import ads.internal.q7_2;

import app.concurrency.ConcurrencyUtilsKt;
import timber.log.Timber;

@DebugMetadata(c = "com.valletec.galretor.manager.PageViewCountManager$initialize$1", f = "PageViewCountManager.kt", l = {}, m = "invokeSuspend")
public final class PageViewCountInitializer extends SuspendLambda implements mh.p_2<Object, Object, Object> {

    // Every result of invokeSuspend is written into fields of this manager rather than returned.
    public final PageViewCountManager manager;

    public PageViewCountInitializer(PageViewCountManager pageViewCountManager, Continuation<? super PageViewCountInitializer> continuation) {
        super(2, (Continuation) continuation);
        this.manager = pageViewCountManager;
    }

    @Override
    public Object m(Object obj, Object continuation) {
        // Runs the body at once on a new instance, with Unit as the resumed value, and returns
        // Unit; the first argument is ignored.
        PageViewCountInitializer initializer = new PageViewCountInitializer(this.manager, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        initializer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance bound to the same manager, discarding the first argument.
        return (Continuation<Unit>) (Continuation) new PageViewCountInitializer(this.manager, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ConcurrencyUtilsKt.throwOnFailure(obj);
        // One guidelines adapter is built here and reused for all three keys.
        com.squareup.moshi.JsonAdapter guidelinesAdapter = this.manager.moshi.adapter(PageViewCountManager.LaunchGuidelines.class);
        PageViewCountManager pageViewCountManager = this.manager;
        FirebaseRemoteConfig remoteConfig = pageViewCountManager.remoteConfigManager.remoteConfig;
        // Fallback JSON for the widget preview key; it stays in place when the remote value is
        // static or when reading it throws.
        String str = RemoteConfigManager.Companion.getLowThresholdPromptConfig();
        FirebaseRemoteConfigValue configValue = remoteConfig.getValue("widget_preview_launch_guidelines");
        // Source 0 is the static source named in the log: Remote Config holds neither a fetched
        // nor a default value for the key, so the fallback is kept.
        if (configValue.getSource() == 0) {
            Timber.d("Source was VALUE_SOURCE_STATIC, returning " + str + " for key: widget_preview_launch_guidelines!");
        } else {
            try {
                Object result;
                // Since str is declared as a String, only the String branch can match a non-null
                // fallback. A null fallback matches none of them, the IllegalStateException is
                // caught below, and null goes on to parsing.
                if ((Object) str instanceof Boolean) {
                    result = configValue.asBoolean();
                } else if ((Object) str instanceof Double) {
                    result = configValue.asDouble();
                } else if ((Object) str instanceof Float) {
                    result = (float) configValue.asDouble();
                } else if ((Object) str instanceof Integer) {
                    result = (int) configValue.asLong();
                } else if ((Object) str instanceof Long) {
                    result = configValue.asLong();
                } else {
                    if (!(str instanceof String)) {
                        throw new IllegalStateException("Unsupported type for key: widget_preview_launch_guidelines!");
                    }
                    result = configValue.asString();
                    q7_2.g(result, "value.asString()");
                }
                str = (String) result;
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        // The parsed result replaces widgetGuidelines on the manager.
        Object widgetGuidelines = JsonAdapterExt.fromJsonOrDefault(guidelinesAdapter, str, PageViewCountManager.DEFAULT_LAUNCH_GUIDELINES);
        q7_2.g(widgetGuidelines, "guidelinesAdapter.fromJsonOrDefault(\n                json = remoteConfigManager.getWidgetPreviewLaunchGuidelines(),\n                default = DEFAULT_LAUNCH_GUIDELINES\n            )");
        pageViewCountManager.widgetGuidelines = (PageViewCountManager.LaunchGuidelines) widgetGuidelines;
        PageViewCountManager pageViewCountManager2 = this.manager;
        FirebaseRemoteConfig remoteConfig2 = pageViewCountManager2.remoteConfigManager.remoteConfig;
        String str2 = RemoteConfigManager.Companion.getHighThresholdPromptConfig();
        // Same steps as above for the in-app review key, with the high threshold config as the
        // fallback.
        FirebaseRemoteConfigValue configValue2 = remoteConfig2.getValue("in_app_review_launch_guidelines");
        if (configValue2.getSource() == 0) {
            Timber.d("Source was VALUE_SOURCE_STATIC, returning " + str2 + " for key: in_app_review_launch_guidelines!");
        } else {
            try {
                Object result;
                if ((Object) str2 instanceof Boolean) {
                    result = configValue2.asBoolean();
                } else if ((Object) str2 instanceof Double) {
                    result = configValue2.asDouble();
                } else if ((Object) str2 instanceof Float) {
                    result = (float) configValue2.asDouble();
                } else if ((Object) str2 instanceof Integer) {
                    result = (int) configValue2.asLong();
                } else if ((Object) str2 instanceof Long) {
                    result = configValue2.asLong();
                } else {
                    if (!(str2 instanceof String)) {
                        throw new IllegalStateException("Unsupported type for key: in_app_review_launch_guidelines!");
                    }
                    result = configValue2.asString();
                    q7_2.g(result, "value.asString()");
                }
                str2 = (String) result;
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        Object reviewGuidelines = JsonAdapterExt.fromJsonOrDefault(guidelinesAdapter, str2, PageViewCountManager.DEFAULT_LAUNCH_GUIDELINES);
        q7_2.g(reviewGuidelines, "guidelinesAdapter.fromJsonOrDefault(\n                json = remoteConfigManager.getInAppReviewLaunchGuidelines(),\n                default = DEFAULT_LAUNCH_GUIDELINES\n            )");
        pageViewCountManager2.reviewGuidelines = (PageViewCountManager.LaunchGuidelines) reviewGuidelines;
        PageViewCountManager pageViewCountManager3 = this.manager;
        FirebaseRemoteConfig remoteConfig3 = pageViewCountManager3.remoteConfigManager.remoteConfig;
        String str3 = RemoteConfigManager.Companion.getMediumThresholdPromptConfig();
        // Same steps again for the ad free key, with the medium threshold config as the fallback.
        FirebaseRemoteConfigValue configValue3 = remoteConfig3.getValue("ad_free_launch_guidelines");
        if (configValue3.getSource() == 0) {
            Timber.d("Source was VALUE_SOURCE_STATIC, returning " + str3 + " for key: ad_free_launch_guidelines!");
        } else {
            try {
                Object result;
                if ((Object) str3 instanceof Boolean) {
                    result = configValue3.asBoolean();
                } else if ((Object) str3 instanceof Double) {
                    result = configValue3.asDouble();
                } else if ((Object) str3 instanceof Float) {
                    result = (float) configValue3.asDouble();
                } else if ((Object) str3 instanceof Integer) {
                    result = (int) configValue3.asLong();
                } else if ((Object) str3 instanceof Long) {
                    result = configValue3.asLong();
                } else {
                    if (!(str3 instanceof String)) {
                        throw new IllegalStateException("Unsupported type for key: ad_free_launch_guidelines!");
                    }
                    result = configValue3.asString();
                    q7_2.g(result, "value.asString()");
                }
                str3 = (String) result;
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        Object adFreeGuidelines = JsonAdapterExt.fromJsonOrDefault(guidelinesAdapter, str3, PageViewCountManager.DEFAULT_LAUNCH_GUIDELINES);
        q7_2.g(adFreeGuidelines, "guidelinesAdapter.fromJsonOrDefault(\n                json = remoteConfigManager.getAdFreeLaunchGuidelines(),\n                default = DEFAULT_LAUNCH_GUIDELINES\n            )");
        pageViewCountManager3.adFreeGuidelines = (PageViewCountManager.LaunchGuidelines) adFreeGuidelines;
        PageViewCountManager pageViewCountManager4 = this.manager;
        // Stored on the manager because the three reads below and ReviewFlowListener all fetch the
        // adapter from this field.
        pageViewCountManager4.launchInfoAdapter = pageViewCountManager4.moshi.adapter(PageViewCountManager.LaunchInfo.class);
        com.squareup.moshi.JsonAdapter<PageViewCountManager.LaunchInfo> launchInfoAdapter = this.manager.launchInfoAdapter;
        if (launchInfoAdapter == null) {
            q7_2.p("launchInfoAdapter");
            throw null;
        }
        PageViewCountManager.LaunchInfo launchInfo = PageViewCountManager.emptyLaunchInfo;
        // The empty record's JSON is the preferences default for all three keys, so a key that was
        // never saved yields the JSON of emptyLaunchInfo.
        String str4 = launchInfoAdapter.toJson(launchInfo);
        PageViewCountManager pageViewCountManager5 = this.manager;
        com.squareup.moshi.JsonAdapter<PageViewCountManager.LaunchInfo> adapter5 = pageViewCountManager5.launchInfoAdapter;
        if (adapter5 == null) {
            q7_2.p("launchInfoAdapter");
            throw null;
        }
        String str5 = pageViewCountManager5.prefs.getString("WIDGET_LAUNCH_INFO", str4);
        if (str5 == null) str5 = str4;
        // emptyLaunchInfo is also passed as the parsing default for each of the three records.
        pageViewCountManager5.widgetLaunchInfo = JsonAdapterExt.fromJsonOrDefault(adapter5, str5, launchInfo);
        PageViewCountManager pageViewCountManager6 = this.manager;
        com.squareup.moshi.JsonAdapter<PageViewCountManager.LaunchInfo> adapter6 = pageViewCountManager6.launchInfoAdapter;
        if (adapter6 == null) {
            q7_2.p("launchInfoAdapter");
            throw null;
        }
        String str6 = pageViewCountManager6.prefs.getString("REVIEW_LAUNCH_INFO", str4);
        if (str6 == null) str6 = str4;
        pageViewCountManager6.reviewLaunchInfo = JsonAdapterExt.fromJsonOrDefault(adapter6, str6, launchInfo);
        PageViewCountManager pageViewCountManager7 = this.manager;
        com.squareup.moshi.JsonAdapter<PageViewCountManager.LaunchInfo> adapter7 = pageViewCountManager7.launchInfoAdapter;
        if (adapter7 == null) {
            q7_2.p("launchInfoAdapter");
            throw null;
        }
        String str7 = pageViewCountManager7.prefs.getString("AD_FREE_LAUNCH_INFO", str4);
        if (str7 != null) str4 = str7;
        pageViewCountManager7.adFreeLaunchInfo = JsonAdapterExt.fromJsonOrDefault(adapter7, str4, launchInfo);
        // The flag makes this reset run only once. The first run zeroes both the in-memory counter
        // and the stored PAGE_VIEW_COUNT and sets the flag in the same edit, so later runs skip
        // it.
        if (!this.manager.prefs.getBoolean("CLEAR_PAGE_VIEW_COUNT_KEY", false)) {
            this.manager.pageViewCount.set(0);
            this.manager.prefs.edit().putLong("PAGE_VIEW_COUNT", 0).putBoolean("CLEAR_PAGE_VIEW_COUNT_KEY", true).apply();
        }
        return dh.n_2.a;
    }
}
