// Hand-written stand-in for the removed kotlin-android-extensions plugin: the names it generated for this layout.
package kotlinx.android.synthetic.main.activity_vouchers

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.core.R

val Activity.vouch_recycler: RecyclerView get() = findViewById<RecyclerView>(R.id.vouch_recycler)
