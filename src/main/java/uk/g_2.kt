/*
 * On first use, it reflectively builds an async Handler on the main looper and wraps it in e_2;
 * any failure is swallowed.
 */
package uk

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Suppress("unused")
object g_2 {
  @Volatile
  @Suppress("unused")
  private var choreographer: Choreographer? = null

  init {
    val dispatcher: f_2? = runCatching { e_2(a(Looper.getMainLooper())) }.getOrNull()
  }

  fun a(asyncLooper: Looper): Handler {
    // createAsync is static, hence the null receiver.
    return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
      .invoke(null, asyncLooper) as Handler
  }
}
