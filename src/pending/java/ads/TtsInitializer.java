package ads;

import android.speech.tts.TextToSpeech;

import app.concurrency.l0_2;

/**
 * Coroutine body that creates the TextToSpeech engine on the manager's dispatcher.
 */
@hh.e_2(c = "com.valletec.galretor.manager.TextToSpeechManager$initialize$1", f = "TextToSpeechManager.kt", l = {}, m = "invokeSuspend")
public final class TtsInitializer extends hh.i_2 implements mh.p_2 {

    public final TextToSpeechManager manager;

    public TtsInitializer(TextToSpeechManager textToSpeechManager, fh.d_2<? super TtsInitializer> continuation) {
        super(2, (fh.d_2) continuation);
        this.manager = textToSpeechManager;
    }

    @Override
    public Object m(Object obj, Object continuation) {
        TtsInitializer initializer = new TtsInitializer(this.manager, (fh.d_2) continuation);
        dh.n_2 unit = dh.n_2.a;
        initializer.y(unit);
        return unit;
    }

    @Override
    public final fh.d_2<dh.n_2> w(Object obj, fh.d_2<?> continuation) {
        return (fh.d_2<dh.n_2>) (fh.d_2) new TtsInitializer(this.manager, (fh.d_2) continuation);
    }

    @Override
    public final Object y(Object obj) {
        l0_2.q(obj);
        // The field is assigned only after the constructor returns. The listener may therefore see
        // tts as null.
        this.manager.tts = new TextToSpeech(this.manager.context, new TtsInitListener(this.manager));
        return dh.n_2.a;
    }
}
