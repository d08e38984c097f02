// Stand-in for the QuickJS wrapper's JSCallFunction (see QuickJSContext.kt): a Java function JS can call.
package com.whl.quickjs.wrapper

interface JSCallFunction {
    fun call(vararg args: Any?): Any?
}
