// Stand-in for the QuickJS wrapper's JSObject (see QuickJSContext.kt), over a Rhino object.
package com.whl.quickjs.wrapper

import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject

open class JSObject internal constructor(val context: QuickJSContext, internal val scriptable: Scriptable) {
    fun setProperty(name: String, value: Any?) =
        context.enter { ScriptableObject.putProperty(scriptable, name, context.unwrap(value)) }

    fun getProperty(name: String): Any? = context.enter {
        val value = ScriptableObject.getProperty(scriptable, name)
        if (value === Scriptable.NOT_FOUND) null else context.wrap(value)
    }

    /** The object's own enumerable property names. */
    val names: JSArray get() = context.enter {
        JSArray(context, it.newArray(context.scope, scriptable.ids.map { id -> id.toString() }.toTypedArray<Any>()) as org.mozilla.javascript.NativeArray)
    }
}
