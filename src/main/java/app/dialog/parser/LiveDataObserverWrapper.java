/*
 * Wraps a LoginSuccessObserver as a LiveData Observer and forwards each changed value to it.
 */
package app.dialog.parser;

import androidx.lifecycle.Observer;

import app.common.ConfigBlock;
import app.support.EventDispatcher;
import app.support.FunctionHolder;

public final class LiveDataObserverWrapper implements Observer, FunctionHolder {
   public final ConfigBlock function;

   public LiveDataObserverWrapper(LoginSuccessObserver function) {
      this.function = function;
   }

   /**
    * Two wrappers are equal when they wrap equal functions, and hashCode follows the function, so
    * a second wrapper around the same function matches the first, for example when an observer is
    * removed.
    */
   @Override
   public final boolean equals(Object other) {
      boolean same = false;
      if (other instanceof Observer && other instanceof FunctionHolder) {
         ConfigBlock otherFunction = ((FunctionHolder)other).getFunction();
         same = EventDispatcher.areEqual(this.function, otherFunction);
      }

      return same;
   }

   @Override
   public final ConfigBlock getFunction() {
      return this.function;
   }

   @Override
   public final int hashCode() {
      return this.function.hashCode();
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }
}
