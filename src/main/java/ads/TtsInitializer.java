/*
 * Coroutine body that creates the TextToSpeech engine for TextToSpeechManager on the dispatcher it
 * was launched on. The engine is built with the manager's context and a TtsInitListener, and is
 * stored in manager.tts. Android finishes engine setup asynchronously and reports to that
 * listener, which reads manager.tts back.
 */
package ads;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.speech.tts.TextToSpeech;

import app.concurrency.ConcurrencyUtilsKt;

@DebugMetadata(c = "com.valletec.galretor.manager.TextToSpeechManager$initialize$1", f = "TextToSpeechManager.kt", l = {}, m = "invokeSuspend")
public final class TtsInitializer extends SuspendLambda implements mh.p_2<Object, Object, Object> {

    public final TextToSpeechManager manager;

    public TtsInitializer(TextToSpeechManager textToSpeechManager, Continuation<? super TtsInitializer> continuation) {
        super(2, (Continuation) continuation);
        this.manager = textToSpeechManager;
    }

    @Override
    public Object m(Object obj, Object continuation) {
        // Runs the body at once on a new instance bound to the same manager and returns Unit,
        // ignoring the first argument.
        TtsInitializer initializer = new TtsInitializer(this.manager, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        initializer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TtsInitializer(this.manager, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ConcurrencyUtilsKt.throwOnFailure(obj);
        // Assigned on the manager so the listener can read the engine back when onInit fires.
        this.manager.tts = new TextToSpeech(this.manager.context, new TtsInitListener(this.manager));
        return dh.n_2.a;
    }
}
