/*
 * Handles the response to one post request and passes the outcome back through shared references.
 * result receives an ErrorInfo with requestId, a status number and, on success, the parsed
 * UserCacheBundle. errorMessage receives text for read, parse and HTTP failures. Each path through
 * onResponse and onFailure counts latch down exactly once after writing, so a thread returning
 * from await sees the final values.
 */
package app.parse

import app.data.ErrorInfo
import app.data.UserCacheBundle
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal class PostResponseCallback(private val result: Ref.ObjectRef<ErrorInfo?>, private val requestId: String, private val latch: CountDownLatch, private val errorMessage: Ref.ObjectRef<String?>) : Callback {
    override fun onResponse(call: Call, response: Response) {
        response.use {
            val code = response.code
            if (response.isSuccessful) {
                // A null body writes nothing to result, so it keeps its earlier value; latch is
                // still counted down below.
                response.body?.let { rspBody ->
                    val rspStr = try {
                        rspBody.string()
                    } catch (e: IOException) {
                        errorMessage.element = "read error ${e.message}"
                        result.element = ErrorInfo(requestId, 2008, "", null)
                        latch.countDown()
                        // Because use and let are inline, this return leaves onResponse itself:
                        // the latch is not counted down a second time, and use still closes the
                        // response.
                        return
                    }
                    val meta: UserCacheBundle? = try {
                        val jObj = JSONObject(rspStr)
                        val jArr = jObj.optJSONArray("items")
                        // Only the first element of items is parsed; a missing or empty array
                        // gives status 2006 without setting errorMessage.
                        if (jArr != null && jArr.length() > 0) {
                            val userInfo = jArr[0] as JSONObject
                            MediaParser.parsePost(userInfo)
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        errorMessage.element = "parse error ${e.message}"
                        null
                    }
                    val parseStatus = if (meta != null) 2000 else 2006
                    result.element = ErrorInfo(requestId, parseStatus , "", meta)
                }
            } else {
                errorMessage.element = "code: $code, message: ${response.message}"
                // For unsuccessful responses, the HTTP status code goes into the third ErrorInfo
                // argument as text.
                result.element = ErrorInfo(requestId, 2007, code.toString(), null)
            }
            latch.countDown()
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // A network failure sets status 2008 like a body read error, but leaves errorMessage
        // unchanged.
        result.element = ErrorInfo(requestId, 2008, "", null)
        latch.countDown()
    }
}
