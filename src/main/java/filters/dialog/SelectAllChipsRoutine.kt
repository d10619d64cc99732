/*
 * Checks each unchecked chip one at a time, with a suspending delay after each.
 */
package filters.dialog

import app.ui.delay
import com.google.android.material.chip.Chip

class SelectAllChipsRoutine(private val chips: Sequence<Chip>) {
  suspend operator fun invoke() = chips
    .filter { !it.isChecked }
    .forEach { chip ->
      chip.isChecked = true
      delay(10L)
    }
}
