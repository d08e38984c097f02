// Stand-in for the QuickJS Android wrapper (com.whl.quickjs.wrapper), which no registry serves:
// the members the app calls, run on Mozilla Rhino (org.mozilla:rhino) instead of native QuickJS.
package com.whl.quickjs.wrapper

import org.mozilla.javascript.BaseFunction
import org.mozilla.javascript.Context
import org.mozilla.javascript.NativeArray
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject
import org.mozilla.javascript.Undefined

/** One JS global scope; each call enters Rhino on the calling thread. */
class QuickJSContext private constructor() {
    internal val scope: ScriptableObject = enter { it.initStandardObjects() }

    internal fun <T> enter(block: (Context) -> T): T {
        val cx = Context.enter()
        try {
            cx.optimizationLevel = -1
            cx.languageVersion = Context.VERSION_ES6
            return block(cx)
        } finally {
            Context.exit()
        }
    }

    fun evaluate(script: String): Any? = enter { wrap(it.evaluateString(scope, script, "script", 1, null)) }

    fun getGlobalObject(): JSObject = JSObject(this, scope)

    fun createNewJSObject(): JSObject = enter { JSObject(this, it.newObject(scope)) }

    fun createNewJSArray(): JSArray = enter { JSArray(this, it.newArray(scope, 0) as NativeArray) }

    fun setProperty(jsObject: JSObject, name: String, value: Any?) = jsObject.setProperty(name, value)

    fun destroy() {}

    /** JS values as the wrapper hands them out: objects and arrays wrapped, undefined as null. */
    internal fun wrap(value: Any?): Any? = when (value) {
        null, is Undefined -> null
        is NativeArray -> JSArray(this, value)
        is Scriptable -> JSObject(this, value)
        is CharSequence -> value.toString()
        else -> value
    }

    internal fun unwrap(value: Any?): Any? = when (value) {
        is JSObject -> value.scriptable
        is JSCallFunction -> object : BaseFunction() {
            override fun call(cx: Context, scope: Scriptable, thisObj: Scriptable?, args: Array<Any?>): Any? =
                unwrap(value.call(*args.map { wrap(it) }.toTypedArray()))
        }
        else -> value
    }

    companion object {
        @JvmStatic
        fun create(): QuickJSContext = QuickJSContext()
    }
}
