/*
 * Marker interface with no methods; ListenerTask accepts it as its listener type.
 */
package tasks;

public interface OnCanceledListener<ResultT>
{
}
