/*
 * Runs scripts through QuickJsEngine and checks what reaches its callback: a plain string result,
 * and a nested object that jsObjectToMap turns into maps and lists. It is plain JUnit with no
 * Robolectric, so the engine is used directly.
 */
package ig.ins.saver.video.downloader.app.spider

import com.whl.quickjs.wrapper.JSObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class QuickJsEngineTest {
    /**
     * The script's result arrives as the callback's first argument, not as a return value; seen
     * keeps it, and runBlocking waits for evaluate so seen is set before it is returned, or stays
     * null if the callback never runs.
     */
    private fun evaluate(script: String): Any? {
        var seen: Any? = null
        runBlocking {
            QuickJsEngine().evaluate(script, object : JsEngine.JsCallback {
                override fun onCallback(args: Array<Any?>): Any? { seen = args[0]; return null }
            })
        }
        return seen
    }

    @Test
    fun scriptResultReachesTheCallback() {
        assertEquals("https://x.example/a.mp4", evaluate("['https://x.example', 'a.mp4'].join('/')"))
    }

    @Test
    fun nestedObjectsAndArraysBecomeMapsAndLists() {
        val result = evaluate("({url: 'u', sizes: [1, {w: 2}]})") as JSObject
        val map = QuickJsEngine.jsObjectToMap(result)
        assertEquals("u", map["url"])
        val sizes = map["sizes"] as List<*>
        // Read through Number because a JavaScript number may come back as any numeric type; toInt
        // makes 1 and 1.0 compare alike.
        assertEquals(1, (sizes[0] as Number).toInt())
        assertEquals(2, ((sizes[1] as Map<*, *>)["w"] as Number).toInt())
    }
}
