// Test host support (not app code): a device's text-to-speech engine calls the app's OnInitListener
// once it is bound, and getAvailableLanguages lists the locales of its voices. Robolectric's
// ShadowTextToSpeech does neither (initTts only answers SUCCESS, and the real getAvailableLanguages
// finds no engine), so this shadow adds both: onInit(SUCCESS) is posted to the main thread, and the
// languages are those of the voices a test adds with ShadowTextToSpeech.addVoice. What the app
// speaks is still recorded by ShadowTextToSpeech.
package host;

import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextToSpeech;

@Implements(TextToSpeech.class)
public class ShadowHostTextToSpeech extends ShadowTextToSpeech {
    @Implementation
    @Override
    protected int initTts() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (getOnInitListener() != null) getOnInitListener().onInit(TextToSpeech.SUCCESS);
        });
        return TextToSpeech.SUCCESS;
    }

    @Implementation
    protected Set<Locale> getAvailableLanguages() {
        Set<Locale> locales = new HashSet<>();
        for (Voice voice : getVoices()) locales.add(voice.getLocale());
        return locales;
    }
}
