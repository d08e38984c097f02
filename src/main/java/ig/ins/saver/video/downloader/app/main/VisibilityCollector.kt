package ig.ins.saver.video.downloader.app.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import premium.PremiumFeatures
import util.ViewVisibility

// Refreshes the menu on every change; once the flag is set, updates the view
// models, hides the discount banner and starts the follow-up work.
internal class VisibilityCollector(private val activity: HomeActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // This runs for false too, so the menu also refreshes when the flag clears.
        activity.invalidateOptionsMenu()
        if (value) {
            PremiumFeatures.init()
            activity.homeViewModel.discountVisible.value = true
            activity.webViewModel.flag.value = true
        }
        if (value) {
            ViewVisibility.hide(activity.binding.appBarMain.discountCl)
            // Tied to the activity's lifecycle scope, so the animation work is cancelled with it.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                activity.showDiscountAnimation()
            }
        }
    }
}
