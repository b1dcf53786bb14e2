// Hand-written stand-in for the removed kotlin-android-extensions plugin: the names it generated for this layout.
package kotlinx.android.synthetic.main.activity_rebate_content

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.core.R

val Activity.rebate_recycler: RecyclerView get() = findViewById<RecyclerView>(R.id.rebate_recycler)
