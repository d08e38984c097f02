/*
 * Collects the fragment's pageEvents, wrapped by hu0.e and paused below STARTED, and builds a
 * UserPageContentCoroutine for each state on Main.
 */
package app.user

import androidx.lifecycle.flowWithLifecycle
import com.google.android.gms.internal.ads.hu0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun observeUserPageContent(fragment: UserPageContentFragment) {
    hu0.e(fragment.contentViewModel.pageEvents.flowWithLifecycle(fragment.lifecycle)).collect { state ->
        withContext(Dispatchers.Main) {
            UserPageContentCoroutine(fragment, state)
        }
    }
}
