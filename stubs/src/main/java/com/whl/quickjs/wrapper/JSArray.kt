// Stand-in for the QuickJS wrapper's JSArray (see QuickJSContext.kt), over a Rhino array.
package com.whl.quickjs.wrapper

import org.mozilla.javascript.NativeArray
import org.mozilla.javascript.ScriptableObject

class JSArray internal constructor(context: QuickJSContext, private val array: NativeArray) : JSObject(context, array) {
    fun length(): Int = array.length.toInt()

    fun get(index: Int): Any? = context.enter { context.wrap(ScriptableObject.getProperty(array, index)) }

    fun set(value: Any?, index: Int) = context.enter { ScriptableObject.putProperty(array, index, context.unwrap(value)) }
}
