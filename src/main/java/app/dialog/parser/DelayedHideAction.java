/*
 * Callback whose invocation makes the ParsingDownloadDialog's main view model finish parsing with
 * the arguments false and 1000; it holds no other state.
 */
package app.dialog.parser;

import app.common.AnimationEndCallback;
import app.support.BaseDialogFragment;
import kotlin.Unit;

public final class DelayedHideAction extends BaseDialogFragment implements AnimationEndCallback {
   public final ParsingDownloadDialog dialog;

   public DelayedHideAction(ParsingDownloadDialog dialog) {
      super(0);
      this.dialog = dialog;
   }

   @Override
   public Object invoke() {
      this.dialog.getMainViewModel().finishParsing(false, (long)1000);
      return Unit.INSTANCE;
   }
}
