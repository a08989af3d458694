package app.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import common.ComposeHelpers

// Re-runs the label composable with its original arguments on recomposition
class LabeledContent(
    private val label: String,
    private val changedFlags: Int,
    private val defaultMask: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming changed value is ignored. The flags captured at construction are reused, with
     * the lowest bit set before updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ComposeHelpers.LabelText(label, composer, updateChangedFlags(changedFlags or 1), defaultMask)
    }
}
