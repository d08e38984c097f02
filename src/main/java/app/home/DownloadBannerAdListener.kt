package app.home

import com.google.android.gms.internal.ads.d92

/** Run once the download banner ad has loaded: the home screen marks a parse in progress, as when the ad was ready at once. */
class DownloadBannerAdListener(private val fragment: HomeFragment) : d92() {
    override fun c() {
        fragment.setParsingLoading(true)
    }
}
