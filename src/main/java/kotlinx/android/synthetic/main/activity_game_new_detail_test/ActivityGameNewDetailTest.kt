// Hand-written stand-in for the removed kotlin-android-extensions plugin: the names it generated for this layout.
package kotlinx.android.synthetic.main.activity_game_new_detail_test

import android.app.Activity
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.core.R

val Activity.closeImg: ImageView get() = findViewById<ImageView>(R.id.closeImg)
val Activity.viewpagers: ViewPager get() = findViewById<ViewPager>(R.id.viewpagers)
