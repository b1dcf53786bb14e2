package com.tellerel.core.utils

import android.content.Context

/** Opens the detail page of game id. */
fun openGame(context: Context, id: String) = GameRouter.openGameDetail(context, id)
