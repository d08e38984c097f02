/*
 * Initializer for DownloadTimesHelper.scope: each call makes a new CoroutineScope on the IO
 * dispatcher, and the lazy holder calls it once.
 */
package app.download2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class ScopeFactory extends Lambda<Object> implements Function0<Object> {
   public static final ScopeFactory INSTANCE = new ScopeFactory();

   public ScopeFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
   }
}
