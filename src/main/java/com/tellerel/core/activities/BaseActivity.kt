/*
 * Common parent of several screens here; it adds nothing to AppCompatActivity.
 */
package com.tellerel.core.activities

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
