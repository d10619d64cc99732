/*
 * Runs one of two jobs, chosen by the kind set in its constructor. Kind 0 performs one upload
 * attempt for a transport context: it cleans the event store under the Uploader's guard, then
 * uploads if a network is connected or schedules the next attempt if not, and always runs the
 * completion callback. Kind 1 syncs a windmill animation with the view holder's wind state and
 * slides the view into place.
 */
package app.wiring;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewPropertyAnimator;

import kotlin.jvm.internal.Ref.IntRef;
import app.wind.ui.WindmillViewHolder;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import persistence.EventStore;
import synchronization.SynchronizationException;
import transport.TransportContext;

public final class DispatchRunnable implements Runnable
{
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Holds the completion callback for kind 0 or the animation view for kind 1; index likewise
     * holds the attempt number or the horizontal offset.
     */
    public final Object extra;
    public final int index;

    // Upload attempt (kind 0).
    public DispatchRunnable(final Uploader instance, final TransportContext pricing,
                            final int attempt, final Runnable callback)
    {
        this.kind = 0;
        this.first = instance;
        this.second = pricing;
        this.index = attempt;
        this.extra = callback;
    }

    // Windmill animation (kind 1).
    public DispatchRunnable(final IntRef beaufortNumber,
                            final WindmillViewHolder viewHolder,
                            final LottieAnimationView animationView,
                            final int offset)
    {
        this.kind = 1;
        this.first = beaufortNumber;
        this.second = viewHolder;
        this.extra = animationView;
        this.index = offset;
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
            case 0:
            {
                final Uploader instance = (Uploader) this.first;
                final TransportContext pricing = (TransportContext) this.second;
                final int attempt = this.index;
                final Runnable callback = (Runnable) this.extra;
                Objects.requireNonNull(instance);
                try
                {
                    final EventStore eventStore = instance.eventStore;
                    Objects.requireNonNull(eventStore);
                    // Cleanup runs first, inside the guard, so the store is tidied before any
                    // upload or retry decision.
                    instance.guard.runCriticalSection(new CallbackDispatcher(eventStore));
                    final NetworkInfo activeNetworkInfo = ((ConnectivityManager) instance.context
                            .getSystemService(Context.CONNECTIVITY_SERVICE))
                            .getActiveNetworkInfo();
                    // Having no active network, or one not yet connected, counts as offline.
                    final boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                    if (!connected)
                    {
                        // When offline, the retry is scheduled through the guard with the attempt
                        // incremented, so attempt 2 schedules attempt 3.
                        instance.guard.runCriticalSection(new RetryTask(instance, pricing, attempt));
                    }
                    else
                    {
                        instance.upload(pricing, attempt);
                    }
                }
                catch (SynchronizationException exception)
                {
                    // If the guard cannot be entered, the next attempt is scheduled directly
                    // without it.
                    instance.workScheduler.schedule(pricing, attempt + 1);
                }
                finally
                {
                    // The callback runs on every path. Exceptions other than
                    // SynchronizationException still propagate, but only after it runs.
                    callback.run();
                }
                break;
            }
            default:
            {
                final IntRef beaufortNumber = (IntRef) this.first;
                final WindmillViewHolder viewHolder = (WindmillViewHolder) this.second;
                final LottieAnimationView animationView = (LottieAnimationView) this.extra;
                final int offset = this.index;

                final int initialValue = WindmillViewHolder.INITIAL_VALUE;

                Intrinsics.checkNotNullParameter(beaufortNumber, "$beaufortScaleNumber");
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(animationView, "$animationView");

                // The current Beaufort number is written into the shared IntRef, so anyone holding
                // that reference sees the same value that sets the speed.
                beaufortNumber.element = viewHolder.windState.beaufortScaleNumber;
                animationView.setSpeed(viewHolder.getWindmillSpeed(beaufortNumber.element));
                // The view starts shifted left by offset pixels and slides back to 0 over 300 ms;
                // for example, offset 40 starts at -40.
                animationView.setTranslationX(-offset);
                final ViewPropertyAnimator animator = animationView.animate();
                final ViewPropertyAnimator duration = animator.setDuration(300L);
                final ViewPropertyAnimator translation = duration.translationX(0f);
                Intrinsics.checkNotNullExpressionValue(translation, "animationView.animate()\n                                    .setDuration(ANIMATION_DURATION_IN_MILLIS)\n                                    .translationX(0.0f)");
                // The builder calls return this same animator, so the one started and stored here
                // carries the duration and target set above.
                animator.start();
                viewHolder.windAnimator = animator;
                break;
            }
        }
    }
}
