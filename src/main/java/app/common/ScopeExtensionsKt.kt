/*
 * Shortcuts that launch a suspend block in the lifecycle-bound coroutine scope of a ViewModel,
 * activity or fragment, so the coroutine is cancelled when that owner is cleared or destroyed.
 */
package app.common

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun ViewModel.launchInViewModelScope(block: suspend CoroutineScope.() -> Unit) {
    viewModelScope.launch { block() }
}

fun AppCompatActivity.launchInLifecycleScope(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch { block() }
}

fun Fragment.launchInFragmentScope(block: suspend CoroutineScope.() -> Unit) {
    // Uses the fragment's own lifecycle, not its view's, so the coroutine can outlive a destroyed
    // view.
    lifecycleScope.launch { block() }
}
