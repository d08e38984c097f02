/*
 * After timeout milliseconds, pops the view model's oldest queued parse state.
 */
package app.home

import kotlinx.coroutines.delay

internal suspend fun DelayPopQueueCoroutine(timeout: Long, that: LinkViewModel, fromResume: Boolean) {
    delay(timeout)
    that.popQueueData(fromResume)
}
