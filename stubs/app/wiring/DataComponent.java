// Stand-in: the Firebase transport runtime's Uploader (not served) under the other name the code uses,
// only the members ViewCallback and ColorAnimationTask read: repository = eventStore, reporter =
// clientHealthMetricsStore.
package app.wiring;

import metrics.ClientHealthMetricsStore;
import persistence.EventStore;

public class DataComponent {
    public final EventStore repository;
    public final ClientHealthMetricsStore reporter;

    public DataComponent(EventStore repository, ClientHealthMetricsStore reporter) {
        this.repository = repository;
        this.reporter = reporter;
    }
}
