package shared.ui

import android.app.AlertDialog
import android.content.Context

/** Shows a text with a close button; onClose runs when it is closed. */
object ContentDialog {

    fun show(context: Context, content: String, onClose: () -> Unit) {
        AlertDialog.Builder(context)
            .setMessage(content)
            .setPositiveButton("我知道了") { _, _ -> onClose() }
            .show()
    }
}
