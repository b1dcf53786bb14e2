package com.tellerel.core.shanyun.activity

import com.tellerel.core.activities.kezi.ui.activity.OpinionActivity

/**
 * The AiWan drawer's settings: the profile screen that the kezi shop has (stored user, logout,
 * password).
 */
class OpinionAiWanActivity : OpinionActivity()
