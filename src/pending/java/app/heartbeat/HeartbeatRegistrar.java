/*
 * Builds a HeartbeatController from a dependency container, taking the Context and the set of
 * HeartbeatConsumer instances it holds.
 */
package app.heartbeat;

import android.content.Context;

import components.DependencyContainer;
import components.InstanceFactory;
import components.ScopedContainer;

public final class HeartbeatRegistrar implements InstanceFactory {
    public static final HeartbeatRegistrar INSTANCE = new HeartbeatRegistrar();

    @Override
    public final Object create(DependencyContainer dependencyContainer) {
        ScopedContainer container = (ScopedContainer) dependencyContainer;
        // The container must be a ScopedContainer, or the cast throws ClassCastException. Each
        // call returns a new controller.
        return new HeartbeatController(container.get(Context.class), container.setOf(HeartbeatConsumer.class));
    }
}
