/*
 * Runs scripts in a QuickJS context and converts values between Kotlin maps and lists and
 * JavaScript objects and arrays. evaluate switches to a shared EngineDispatcher and creates the
 * context on first use. It then evaluates the script and hands the raw result to a JsCallback,
 * whose return value becomes its own result. The Kotlin-to-JS converters read that context and
 * raise an error while it is null, so they work only after evaluate has run once. The companion's
 * JS-to-Kotlin converters need no context and recurse through nested arrays and objects, producing
 * plain maps and lists.
 */
package ig.ins.saver.video.downloader.app.spider

import androidx.annotation.Keep

import com.whl.quickjs.wrapper.JSArray
import com.whl.quickjs.wrapper.JSObject
import com.whl.quickjs.wrapper.QuickJSContext

import dispatcher.EngineDispatcher

import initializer.ValueInitializer
import kotlin.lazy as LazyValue

import kotlinx.coroutines.withContext

import messages.MessageBuilder

internal class QuickJsEngine {
    private var globalObject: JSObject? = null
    /**
     * Created inside evaluate on its first call and reused by later evaluations and by both
     * Kotlin-to-JS converters.
     */
    private var context: QuickJSContext? = null

    @Keep
    private fun convertToJSArray(collection: List<Any>): JSArray {
        val context = this.context ?: error(MessageBuilder.build("", ""))
        val array = context.createNewJSArray()
        collection.forEachIndexed { index, value ->
            if (value is Double) {
                array.set(value, index)
            } else if (value is Map<*, *>) {
                array.set(convertToJSObject(value as Map<String, Any>), index)
            } else if (value is List<*>) {
                array.set(convertToJSArray(value as List<Any>), index)
            } else if (value is JsEngine.JsCallback) {
                array.set(CallbackFunction(value), index)
            } else {
                array.set(value.toString(), index)
            }
        }
        return array
    }

    @Keep
    private fun convertToJSObject(map: Map<String, Any>): JSObject {
        val context = this.context ?: error(MessageBuilder.build("", ""))
        val jsObject = context.createNewJSObject()
        for ((key, value) in map) {
            // Unlike the array path, these scalar types are set directly through the context, so
            // an Int property stays numeric rather than becoming a string.
            if (value is String || value is Int || value is Long || value is Boolean || value is Double) {
                context.setProperty(jsObject, key, value)
                continue
            }
            if (value is Map<*, *>) {
                jsObject.setProperty(key, convertToJSObject(value as Map<String, Any>))
                continue
            }
            if (value is List<*>) {
                jsObject.setProperty(key, convertToJSArray(value as List<Any>))
                continue
            }
            if (value is JsEngine.JsCallback) {
                jsObject.setProperty(key, CallbackFunction(value))
                continue
            }
            // Any other value type is stored as its toString form.
            jsObject.setProperty(key, value.toString())
        }
        return jsObject
    }

    suspend fun evaluate(script: String, callback: JsEngine.JsCallback): Any? {
        // Runs on the engine's own dispatcher
        return withContext(getScope()) {
            // Creation happens inside withContext, so the context is built on the same dispatcher
            // that evaluates scripts with it.
            if (context == null) context = QuickJSContext.create()
            val result = checkNotNull(context).evaluate(script)
            // The result is passed unconverted as the only argument. The callback can turn it into
            // Kotlin values with jsObjectToMap or jsArrayToList, and whatever it returns is what
            // evaluate returns.
            callback.onCallback(arrayOf<Any?>(result))
        }
    }


    companion object {

        /**
         * Built once on first access. The lazy delegate's default synchronized mode keeps
         * concurrent first calls from running the initializer twice.
         */
        private val engineLazy = LazyValue(ValueInitializer(28))

        @Keep
        private fun convertToMap(jsObject: JSObject): Map<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            val property: JSArray = jsObject.names
            val length: Int = property.length()
            for (i in 0 until length) {
                val key = property.get(i).toString()
                val value = jsObject.getProperty(key)
                if (value is JSArray) {
                    map[key] = convertToCollection(value)
                } else if (value is JSObject) {
                    map[key] = convertToMap(value)
                } else {
                    // Values that are neither arrays nor objects are stored exactly as QuickJS
                    // returned them.
                    map[key] = value
                }
            }

            return map
        }

        @Keep
        private fun convertToCollection(jsArray: JSArray): List<Any?> {
            val array: MutableList<Any?> = arrayListOf()
            val length: Int = jsArray.length()
            for (i in 0 until length) {
                val value = jsArray.get(i)
                if (value is JSArray) {
                    // Each pass appends exactly one element, so i always equals the current size
                    // and add(i, ...) acts as an append.
                    array.add(i, convertToCollection(value))
                } else if (value is JSObject) {
                    array.add(i, convertToMap(value))
                } else {
                    array.add(i, value)
                }
            }
            return array
        }

        fun jsObjectToMap(jsObject: JSObject): Map<String, Any?> {
            return convertToMap(jsObject)
        }

        fun jsArrayToList(jsArray: JSArray): List<Any?> {
            return convertToCollection(jsArray)
        }

        fun getScope(): EngineDispatcher {
            // The as cast throws ClassCastException if the lazy value is not an EngineDispatcher.
            return engineLazy.value as EngineDispatcher
        }
    }
}
