/*
 * Owns the text-to-speech engine and the map of languages it supports. The constructor launches
 * TtsInitializer on the given dispatcher, which creates the engine; tts is null until then.
 * supportedLanguages stays empty until TtsInitListener fills it once the engine reports
 * initialization.
 */
package ads;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import app.ext.CoroutineScopeExtKt;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import ads.internal.q7_2;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.CoroutineDispatcher;

public final class TextToSpeechManager {

    /**
     * Keys are the uppercase language followed by the uppercase country, such as ENUS.
     */
    public final Map<String, Locale> supportedLanguages;
    public TextToSpeech tts;

    public final Context context;

    public final CoroutineDispatcher dispatcher;

    public TextToSpeechManager(Context context, CoroutineDispatcher coroutineDispatcher) {
        q7_2.h(context, "context");
        q7_2.h(coroutineDispatcher, "dispatcher");
        this.context = context;
        this.dispatcher = coroutineDispatcher;
        this.supportedLanguages = new LinkedHashMap<>();
        CoroutineScopeExtKt.launchSafelyOn(GlobalScope.INSTANCE, coroutineDispatcher, new TtsInitializer(this, null));
    }
}
