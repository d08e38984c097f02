package app.download2;

import app.support.BaseDialogFragment;

import functions.AnimationEndCallback;

import jobs.CoroutineScopes;
import jobs.Dispatchers;

/**
 * Initializer for DownloadTimesHelper.scope. Each invoke builds a new IO scope, and only the Lazy
 * wrapper limits it to one.
 */
public final class ScopeFactory extends BaseDialogFragment implements AnimationEndCallback {
   public static final ScopeFactory INSTANCE = new ScopeFactory();

   public ScopeFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return CoroutineScopes.create(Dispatchers.IO);
   }
}
