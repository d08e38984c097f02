/*
 * Runs one link-parse request for a URL. It stops early if linkCache already holds a code-1000
 * entry for the URL or the media DAO already has a row for it; otherwise it writes that entry and
 * tries parseLinkItems first. A non-null result goes either to resultCallback (code 2000 with a
 * cause) or to parseByApiEncrypt. A null result is routed by InstagramLinks.detectType to the
 * encrypted API, GraphQL or dealExemptSuccessData. Each step pushes a DownloadRequest state
 * through updateState, and the code-1000 entry is removed when the try block finishes or throws an
 * Exception.
 */
package app.home

import android.os.SystemClock
import app.data.ErrorInfo
import app.dialog.parser.DownloadRequest
import app.analytics2.AnalyticsHub
import app.analytics2.InsEventTracker
import app.api.ApiException
import app.instagram.InstagramLinks.LinkParser as InstagramLinks
import ads3.LoadAdFlowBean
import com.bumptech.glide.manager.g_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import ins.freevideodownload.pro.R

/**
 * link 请求 — 检查解析中/已下载 → 标记解析中 → 按链接类型解析 → 清理缓存
 */
internal suspend fun LinkViewModel.linkRequestCoroutine(url: String, requestTime: Long, context: android.content.Context) {
    updateState(DownloadRequest(1000, url, requestTime))
    var linkError = linkCache[url]
    Logger.tag("LinkViewModel").log(3, "doRequest: sourceUrl: $url, result: $linkError, code: ${linkError?.code}")

    // A code-1000 entry is the marker this function writes below, so a second call for the same
    // URL while the first is still parsing stops here with state 3000.
    if (linkError != null && linkError.code == 1000) {
        withContext(Dispatchers.Main) { g_2.o(context, R.string.parsing_link) }
        updateState(DownloadRequest(3000, url, requestTime))
        return
    }

    // This check runs only after the marker test: a URL already stored in the media table counts
    // as a repeat and ends with state 3000 without touching linkCache.
    val existingData = insMediaRepository.mediaDao.queryBySourceUrl(url)
    Logger.tag("LinkViewModel").log(3, "doRequest: sourceUrl: $url, insMedia: $existingData")

    if (existingData != null) {
        withContext(Dispatchers.Main) { g_2.o(context, R.string.download_repeat_tips) }
        updateState(DownloadRequest(3000, url, requestTime))
        return
    }

    // The marker is stored before any suspending parse call, so later calls for this URL see it
    // until one of the removals below runs.
    lastUrlData.value = url; pasteTextData.value = url; linkCache[url] = ErrorInfo("", 1000, "", null)
    Logger.print("need check ac send parse request")

    try {
        InsEventTracker.reportStartResolve(InstagramLinks.typeLabel(url), url, "link")
        updateState(DownloadRequest(1001, url, requestTime))
        pendingResult.value = LoadAdFlowBean(SystemClock.elapsedRealtime())
        updateState(DownloadRequest(1003, url, requestTime))
        val errorInfo = parseLinkItems(url)

        if (errorInfo != null) {
            val cacheBundle = errorInfo.cause
            // Only code 2000 with a non-null cause goes to resultCallback tagged "login"; any
            // other non-null result, including 2000 without a cause, retries through
            // parseByApiEncrypt.
            if (errorInfo.code == 2000 && cacheBundle != null) {
                resultCallback(url, cacheBundle, requestTime, "login")
            } else {
                try {
                    parseByApiEncrypt(url, requestTime)
                } catch (e: Exception) {
                    e.printStackTrace()
                    var processedUrl = url
                    if (url.contains("?igshid=")) processedUrl = processedUrl.split("?igshid=")[0] + "?chaining=true"
                    chainingUrlData.value = processedUrl
                    updateState(DownloadRequest(1006, url, requestTime))
                }
            }
        } else {
            // Reached only when parseLinkItems returns null, so a no-reason failure is reported
            // before the type-specific fallback runs.
            InsEventTracker.reportResolveFailNoReason(InstagramLinks.typeLabel(url), url)
            val linkParseType = InstagramLinks.detectType(url)

            when (linkParseType) {
                3 -> {
                    try {
                        parseByApiEncrypt(url, requestTime)
                        InsEventTracker.reportResolveSuccess(InstagramLinks.typeLabel(url), url)
                    } catch (e: ApiException) {
                        e.printStackTrace()
                        val code = e.code
                        // Codes 1101 and 3301 take the same chaining fallback as the non-null
                        // branch, and any other ApiException code ends in state 1005. This clause
                        // must stay ahead of the general Exception clause, or these codes would
                        // never be inspected.
                        if (code != 1101 && code != 3301) {
                            InsEventTracker.reportResolveFail(InstagramLinks.typeLabel(url), url)
                            updateState(DownloadRequest(1005, url, requestTime))
                        } else {
                            var processedUrl = url
                            if (url.contains("?igshid=")) processedUrl = processedUrl.split("?igshid=")[0] + "?chaining=true"
                            chainingUrlData.value = processedUrl
                            updateState(DownloadRequest(1006, url, requestTime))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Records the wrapped cause when there is one, and otherwise the exception
                        // itself.
                        AnalyticsHub.recordException(e.cause ?: e)
                        InsEventTracker.reportResolveFail(InstagramLinks.typeLabel(url), url)
                        updateState(DownloadRequest(1005, url, requestTime))
                    }
                }
                2, 6 -> {
                    // Unlike type 3, errors here are not caught locally: they reach the outer
                    // catch, which removes the marker and sets state 1005, and no success event is
                    // sent.
                    parseByGraphql(url, requestTime)
                    InsEventTracker.reportResolveSuccess(InstagramLinks.typeLabel(url), url)
                }
                else -> {
                    dealExemptSuccessData(url, requestTime)
                    InsEventTracker.reportResolveSuccess(InstagramLinks.typeLabel(url), url)
                }
            }
        }
        // Removal runs after every branch, including those that already set 1005 or 1006, so the
        // same URL can be requested again.
        linkCache.remove(url)
    } catch (e: Exception) { e.printStackTrace(); linkCache.remove(url); updateState(DownloadRequest(1005, url, requestTime)) }
}
