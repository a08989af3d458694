package common

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.navigation.LabeledContent

object ComposeHelpers {
    private val labelContent: @Composable (String) -> Unit = { label ->
        Text(label, style = MaterialTheme.typography.labelLarge)
    }

    /**
     * A form label, written in the compiler's form with an explicit composer so that LabeledContent
     * can restart it with its original arguments.
     */
    @JvmStatic
    fun LabelText(label: String, composer: Composer, changed: Int, defaultMask: Int) {
        val restartComposer = composer.startRestartGroup(-1503745318)
        (labelContent as ComposableLambda)(label, restartComposer, changed and 0xe)
        restartComposer.endRestartGroup()?.updateScope(LabeledContent(label, changed, defaultMask))
    }
}
