/*
 * Lets a receiver handle paging output through Kotlin suspend-style calls. FlowType says whether
 * the paged-data flow or the page-event flow is meant.
 */
package app.paging2;

import kotlin.Unit;

public interface PagingFlowReceiver
{
    public static enum FlowType
    {
        PAGED_DATA_FLOW, PAGE_EVENT_FLOW;
    }
    
    public Object receiveEvent(FlowType flowType, kotlin.coroutines.Continuation<? super Unit> continuation);
    
    public Object receiveFlow(FlowType flowType, kotlin.coroutines.Continuation<? super Unit> continuation);
    
}
