package com.tellerel.core.utils

import android.content.Context
import android.view.View

/** Runs block when view is tapped by a logged-in user; otherwise opens the login page. */
fun onClick(view: View, context: Context, block: () -> Unit) = view.setOnClickListener {
    if (GameRouter.checkLogin(context)) block()
}
