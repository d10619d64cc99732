/*
 * Fills TextToSpeechManager.supportedLanguages once the engine reports initialization. It first
 * logs whether status was 0, the success code. It then keeps each available engine locale whose
 * uppercase language is a key of DefaultPokemonIds.languageLocales and whose uppercase country
 * equals that mapped locale's country. Each kept locale is stored under the joined language and
 * country, with the mapped locale as the value. The filtering runs even on a failed status; a null
 * engine or null language set leaves nothing to iterate.
 */
package ads;

import android.speech.tts.TextToSpeech;

import app.pokemon.DefaultPokemonIds;

import java.util.Locale;
import java.util.Set;

import ads.internal.q7_2;
import timber.log.Timber;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final TextToSpeechManager manager;

    public TtsInitListener(TextToSpeechManager textToSpeechManager) {
        this.manager = textToSpeechManager;
    }

    @Override
    public final void onInit(int status) {
        TextToSpeechManager textToSpeechManager = this.manager;
        Timber.d(q7_2.n("Initialized TTS successfully: ", status == 0));
        TextToSpeech textToSpeech = textToSpeechManager.tts;
        Set<Locale> availableLanguages = textToSpeech == null ? null : textToSpeech.getAvailableLanguages();
        Iterable<Locale> languages = availableLanguages == null ? (Iterable<Locale>) kotlin.collections.EmptyList.INSTANCE : availableLanguages;
        for (Locale locale : languages) {
            String language = locale.getLanguage();
            q7_2.g(language, "it.language");
            // Locale.ROOT makes the uppercase conversion independent of the device locale.
            Locale locale2 = Locale.ROOT;
            q7_2.g(locale2, "ROOT");
            String upperCase = language.toUpperCase(locale2);
            q7_2.g(upperCase, "(this as java.lang.String).toUpperCase(locale)");
            String country = locale.getCountry();
            q7_2.g(country, "it.country");
            q7_2.g(locale2, "ROOT");
            String upperCase2 = country.toUpperCase(locale2);
            q7_2.g(upperCase2, "(this as java.lang.String).toUpperCase(locale)");
            // Example: an engine locale en_US becomes EN and US, and is kept only if
            // languageLocales maps EN to a locale whose country is US; it is then stored under
            // ENUS.
            if (DefaultPokemonIds.languageLocales.containsKey(upperCase) && q7_2.c(upperCase2, kotlin.collections.MapsKt.getValue(DefaultPokemonIds.languageLocales, upperCase).getCountry())) {
                textToSpeechManager.supportedLanguages.put(q7_2.n(upperCase, upperCase2), kotlin.collections.MapsKt.getValue(DefaultPokemonIds.languageLocales, upperCase));
            }
        }
        StringBuilder builder = new StringBuilder("Found ");
        builder.append(textToSpeechManager.supportedLanguages.size());
        builder.append(" supported languages: ");
        builder.append(textToSpeechManager.supportedLanguages);
        Timber.d(builder.toString());
    }
}
