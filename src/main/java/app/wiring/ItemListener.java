/*
 * Receives work-item change notifications with an int; updates also carry a boolean flag.
 */
package app.wiring;

import c5.WorkItem;

public interface ItemListener {
    void onItemChanged(WorkItem workItem, int number);

    void onItemUpdated(WorkItem workItem, int number, boolean flag);
}
