/*
 * Marker interface with no methods, passed to PlanningInfoLoader as its callback.
 */
package tech.melsavio.ttqhhcm.new_ui.search.callback;

public interface SearchCallback {
}
