/*
 * Placeholder tab. It uses the plain page layout and only sets its title to 功能; nothing else is
 * shown.
 */
package com.tellerel.core.shanyun.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.core.R

class FunctionFragment : Fragment(R.layout.plain_page) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.page_title).text = "功能"
    }
}
