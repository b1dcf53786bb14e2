// Hand-written stand-in for the removed kotlin-android-extensions plugin: the names it generated for this layout.
package kotlinx.android.synthetic.main.activity_recover_notes

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.core.R
import com.google.android.material.tabs.TabLayout

val Activity.viewpager_vip: ViewPager get() = findViewById<ViewPager>(R.id.viewpager_vip)
val Activity.tabs_vip: TabLayout get() = findViewById<TabLayout>(R.id.tabs_vip)
