// Stand-in for androidx.activity:activity-ktx, which no registry here serves: the viewModels()
// delegate, over the served ViewModelProvider.
package androidx.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified VM : ViewModel> ComponentActivity.viewModels(): Lazy<VM> =
    lazy { ViewModelProvider(this).get(VM::class.java) }
