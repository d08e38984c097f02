/*
 * Sets up one SDK core for an application context. It reuses or creates the cache for that
 * context, builds a dispatcher and a measurement sink around itself, then queues message 6.
 * Boolean flags are kept in a concurrent map, where a present key means on.
 */
package cn.thinkingdata.android;

import android.content.Context;
import android.os.Message;

import com.google.android.gms.internal.measurement.I1IO1o1_2;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class SdkCore {
    public static final HashMap sharedInstances = new HashMap();
    public final Context appContext;
    public final ConfigManager configManager;
    public final MessageDispatcher dispatcher;
    public final InstanceCache instanceCache;
    public final I1IO1o1_2 measurementSink;
    public final ConcurrentHashMap flags = new ConcurrentHashMap();

    public SdkCore(Context applicationContext) {
      Context appCtx = applicationContext.getApplicationContext();
      this.appContext = appCtx;
      this.configManager = ConfigManager.getInstance(appCtx);
      HashMap instances = InstanceCache.instances;

      InstanceCache cache;
      // Locking the static map makes the check and the put one atomic step, so concurrent
      // constructors share one cache per context.
      synchronized(instances) {
         applicationContext = this.appContext.getApplicationContext();
         if (!instances.containsKey(applicationContext)) {
            cache = new InstanceCache(applicationContext);
            instances.put(applicationContext, cache);
         } else {
            cache = (InstanceCache)instances.get(applicationContext);
         }
      }

      // The cache must be set before the dispatcher and sink receive this mid-construction,
      // because fields assigned after them are still null.
      this.instanceCache = cache;
      this.dispatcher = new MessageDispatcher(this);
      this.measurementSink = new I1IO1o1_2(this);
      Message message = Message.obtain();
      message.what = 6;
      // sendMessage only enqueues, so the handler processes what 6 later, not inside this call.
      this.dispatcher.handler.sendMessage(message);
   }

   public final void setFlag(String key, boolean enabled) {
      ConcurrentHashMap flagMap = this.flags;
      // Off removes the key instead of storing false. A null key makes ConcurrentHashMap throw
      // NullPointerException.
      if (enabled) {
         flagMap.put(key, true);
      } else {
         flagMap.remove(key);
      }

   }
}
