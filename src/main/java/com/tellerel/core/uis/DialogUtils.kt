package com.tellerel.core.uis

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog

object DialogUtils {

    /** Shows a dialog with a title, a message and two buttons, and returns it. */
    fun show(activity: Activity, title: String, message: String, confirm: String, cancel: String,
             onConfirm: () -> Unit, onCancel: () -> Unit): Dialog {
        return AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(confirm) { _, _ -> onConfirm() }
            .setNegativeButton(cancel) { _, _ -> onCancel() }
            .show()
    }
}
