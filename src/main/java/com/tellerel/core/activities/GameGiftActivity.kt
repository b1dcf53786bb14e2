package com.tellerel.core.activities

import android.os.Bundle
import com.core.R
import com.tellerel.core.fragments.GiftFragment
import com.tellerel.core.uis.TitleView
import com.tellerel.core.utils.ImageUtils

/** The gift packs of the game being looked at, under its icon (the "icon" extra). */
class GameGiftActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_gift)
        findViewById<TitleView>(R.id.titleView).setText("游戏礼包")
        ImageUtils.loadImage(findViewById(R.id.gift_icon), intent.getStringExtra("icon"))
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.gift_container, GiftFragment()).commit()
        }
    }
}
