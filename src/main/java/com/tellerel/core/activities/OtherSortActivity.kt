/*
 * Lists one category's games: the type extra goes to ActionDispatcher.getSortGames, and the reply
 * either builds the list with the top-games row adapter or is shown as a toast.
 */
package com.tellerel.core.activities

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shared.core.http.request.ActionDispatcher
import com.core.R
import com.tellerel.core.fragments.games.TopGameFragment
import com.tellerel.core.uis.TitleView
import com.tellerel.core.utils.GameRouter

/** The games of one category ("type" extra), titled by its "name". */
class OtherSortActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_list)
        findViewById<TitleView>(R.id.titleView).setText(intent.getStringExtra("name") ?: "")
        // The block runs with the reply as receiver, so code, data and message are its fields and
        // the activity has to be named as this@OtherSortActivity.
        ActionDispatcher.getSortGames(intent.getStringExtra("type") ?: "") {
            if (code == 1) {
                val list = findViewById<RecyclerView>(R.id.game_list)
                list.layoutManager = LinearLayoutManager(this@OtherSortActivity)
                val adapter = TopGameFragment.GameTopAdapter(R.layout.item_game_top, data)
                // The tapped position indexes data, the list the adapter shows, to find the game
                // id.
                adapter.setOnItemClickListener { _, _, position -> GameRouter.openGameDetail(this@OtherSortActivity, data[position].id) }
                list.adapter = adapter
            } else {
                GameRouter.showToast(message)
            }
        }
    }
}
