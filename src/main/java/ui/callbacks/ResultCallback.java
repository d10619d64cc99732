/*
 * Receives a single Pokemon result through one callback method.
 */
package ui.callbacks;

import app.model.Pokemon;

public interface ResultCallback {

	void onResult(Pokemon result);
}
