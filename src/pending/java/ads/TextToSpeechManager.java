package ads;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import app.ext.CoroutineScopeExtKt;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import ads.internal.q7_2;

import wh.b1_2;
import wh.d0_2;

/**
 * supportedLanguages stays empty until onInit runs. Its keys are upper-case language plus country,
 * such as "ENUS".
 */
public final class TextToSpeechManager {

    public final Map<String, Locale> supportedLanguages;
    public TextToSpeech tts;

    public final Context context;

    public final d0_2 dispatcher;

    public TextToSpeechManager(Context context, d0_2 coroutineDispatcher) {
        q7_2.h(context, "context");
        q7_2.h(coroutineDispatcher, "dispatcher");
        this.context = context;
        this.dispatcher = coroutineDispatcher;
        this.supportedLanguages = new LinkedHashMap<>();
        CoroutineScopeExtKt.launchSafelyOn(b1_2.p, coroutineDispatcher, new TtsInitializer(this, null));
    }
}
