package app.user

import androidx.activity.t_2
import app.parse.InsRequests
import app.userparse.FirstPageParser
import app.userparse.LiveCache
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The page a logged-out visitor sees of a saved user: the profile's public first page, loaded into
 * [viewModel]'s pageEvents for the grid under the login guide.
 */
fun UserPageViewModel.loadContent(name: String, viewModel: UserPageViewModel) {
    if (name.isEmpty()) return
    viewModel.pageEvents.value = t_2.h(InsRequests.firstPage(name, LiveCache.getCookies(), "Mozilla/5.0"), FirstPageParser(name))
}

/**
 * Keeps a saved user's page in step with the app's login settings: each time the page is resumed
 * it checks the Instagram login again (a login in the browser tab or a logout in Settings may have
 * changed it) and shows the pages or the login guide.
 */
suspend fun collectSettings(fragment: UserPageFragment) = withContext(Dispatchers.Main) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        fragment.refreshContent()
    }
}
