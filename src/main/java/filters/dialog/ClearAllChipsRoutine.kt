/*
 * Unchecks each checked chip one at a time, with a suspending delay after each.
 */
package filters.dialog

import app.ui.delay
import com.google.android.material.chip.Chip

class ClearAllChipsRoutine(private val chips: Sequence<Chip>) {
  suspend operator fun invoke() = chips
    .filter { it.isChecked }
    .forEach { chip ->
      chip.isChecked = false
      delay(10L)
    }
}
