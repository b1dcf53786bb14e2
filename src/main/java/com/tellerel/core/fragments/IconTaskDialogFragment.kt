/*
 * Dialog for one privilege of the save-money card. newInstance stores the grid position in the
 * arguments. onCreateView then fetches the card and fills the icon, title and content from
 * icon_list at that position. The button only dismisses the dialog.
 */
package com.tellerel.core.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.shared.core.http.request.ActionDispatcher
import com.core.binding.SaveMoneyContentBinding
import com.tellerel.core.utils.ImageUtils

/** One privilege of the save-money card, the one at position of its grid: what it is and what it gives. */
class IconTaskDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SaveMoneyContentBinding.inflate(inflater, container, false)
        // requireArguments throws when the dialog was built without arguments, so create it
        // through newInstance. A missing key reads as 0, which picks the first privilege.
        val position = requireArguments().getInt("position")
        ActionDispatcher.getSaveMoneyCard {
            val icon = it.icon_list[position]
            ImageUtils.loadImage(binding.titleIcon, icon.icon)
            binding.topTv.text = icon.title
            binding.bottomTv.text = icon.content
        }
        binding.goBtn.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        fun newInstance(position: Int) = IconTaskDialogFragment().apply { arguments = Bundle().apply { putInt("position", position) } }
    }
}
