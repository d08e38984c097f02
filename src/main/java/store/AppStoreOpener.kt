package store

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens an app's page in the store: the market app first, else the store's web page. */
object AppStoreOpener {
    /** [packageName] names the app; an empty one stands for this app. */
    @JvmStatic
    fun openStore(context: Context, packageName: String) {
        val target = packageName.ifEmpty { context.packageName }
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$target"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(market)
        } catch (e: ActivityNotFoundException) {
            val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$target"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(web)
            } catch (e2: ActivityNotFoundException) {
                e2.printStackTrace()
            }
        }
    }
}
