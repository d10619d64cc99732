// Stand-in: the Firebase transport runtime's EventStore as the uploader sees it (not served), under
// the name the code uses, only the members called (recordFailure, recordNextCallTime, recordSuccess).
package data.migrations;

import c5.WorkItem;

public interface SourceRepository {
    void markSynced(Iterable events);

    void schedule(WorkItem context, long nextCallTime);

    void deleteItems(Iterable events);
}
