/*
 * Loads the card media off the main thread and shares it through ShareHelper with the fragment's
 * context; a null result shares nothing.
 */
package app.home

import app.share.ShareHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeDownloadResultNotifier(private val fragment: HomeFragment) {

    suspend fun notifyResult() {
        val homeViewModel = fragment.homeViewModel

        val cardData = withContext(Dispatchers.IO) { homeViewModel.cardMediaData() }
        if (cardData != null) {
            ShareHelper.shareMedia(fragment.requireContext(), cardData)
        }
    }
}
