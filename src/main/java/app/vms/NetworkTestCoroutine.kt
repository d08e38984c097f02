/*
 * Checks connectivity and storage on the IO dispatcher and posts both results to the view model.
 * Up to two HTTP probes are made. The loading flag is set when no probe succeeds. The refreshing
 * flag is set when the data partition has less than 300 MiB free.
 */
package app.vms

import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import app.vms.BooleanStateViewModel as NetworkViewModel

suspend fun doNetworkTest(viewModel: NetworkViewModel) {
  withContext(Dispatchers.IO) {
    val number = 2
    var gResult: Boolean? = null
    var i = 0
    // Runs at most twice and stops as soon as a probe yields true; a thrown exception leaves
    // gResult unchanged, so the next attempt still runs.
    while (if (gResult == true) false else i < number) {
      i++
      var connection: HttpURLConnection? = null
      try {
        connection = URL("http", "www.google.com", "/generate_204").openConnection() as HttpURLConnection
        connection.apply {
          connectTimeout = 10_000
          readTimeout = 10_000
          setRequestProperty("Connection", "close")
          instanceFollowRedirects = false
          useCaches = false
          val start = SystemClock.elapsedRealtime()
          // Reading responseCode is what sends the request, so the time measured around it is the
          // round trip.
          val responseCode = responseCode
          val time = SystemClock.elapsedRealtime() - start
          // Any code below 500 counts as reachable; because redirects are not followed, a 3xx or
          // 4xx reply also passes.
          gResult = responseCode < 500
          Logger.debug("test network result = $gResult, code = $responseCode, time = $time")
        }
      } catch (e: Exception) {
        e.printStackTrace()
      } finally {
        connection?.disconnect()
      }
    }
    val conn = gResult == true
    // Posts true only when both attempts failed or threw.
    viewModel.mutableLoading.postValue(!conn)
    gResult = Environment.getDataDirectory().run {
      val smallest = 300L * 1024 * 1024
      val stat = StatFs(path)
      // For example, 4,096-byte blocks times 50,000 free blocks is 204,800,000 bytes, which is
      // below 314,572,800, so the result is true.
      stat.blockSizeLong * stat.availableBlocksLong < smallest
    }
    viewModel.mutableRefreshing.postValue(gResult)
    Logger.debug("check network....conn = $conn, storage = $gResult")
  }
}
