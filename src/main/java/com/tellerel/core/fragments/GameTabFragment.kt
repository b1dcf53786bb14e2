package com.tellerel.core.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.core.R
import com.tellerel.core.utils.MyRecyclerView.XLinearLayoutManager

/** A tab of a game's pages: a list, and a text under it (or in its place when the list is empty). */
abstract class GameTabFragment : BaseGameFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_game_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = load()

    abstract fun load()

    /** Shows the list, or the text alone when the list is empty; nothing once the page is gone. */
    fun show(adapter: RecyclerView.Adapter<*>?, text: CharSequence, orientation: Int = RecyclerView.VERTICAL) {
        val page = view ?: return
        val list = page.findViewById<RecyclerView>(R.id.tab_list)
        list.layoutManager = XLinearLayoutManager(context, orientation, false)
        list.adapter = adapter
        page.findViewById<TextView>(R.id.tab_text).text = text
    }
}
