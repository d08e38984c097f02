package app.utils

import ipinfo.IpInfoRepository
import java.util.Locale

/**
 * Tells whether the device's address belongs to an ad platform's own network (its reviewers), as
 * the IP lookups found it. Such users skip the cold-start ad. Unknown addresses count as ordinary
 * users.
 */
object AdEnvironmentChecker {
    private val adPlatformNetworks = listOf("google", "facebook")

    @JvmStatic
    fun isAdPlatformUser(): Boolean {
        val network = (IpInfoRepository.getOrg() + " " + IpInfoRepository.getIsp()).lowercase(Locale.ENGLISH)
        return adPlatformNetworks.any { network.contains(it) }
    }
}
