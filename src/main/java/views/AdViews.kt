package views

import android.view.ViewGroup

/** Takes every ad view out of this ad container, once ads are off (AdManager.vipState). */
fun ViewGroup.clearAdViews() = removeAllViews()
