/*
 * Callback that, when invoked, asks the dialog's main view model to finish parsing with false and
 * 1000, then returns Unit.
 */
package app.dialog.parser;

import app.common.AnimationEndCallback;
import app.support.BaseDialogFragment;
import kotlin.Unit;

public final class DelayedDismissAction extends BaseDialogFragment implements AnimationEndCallback {
   public final ParsingDownloadDialog dialog;

   public DelayedDismissAction(ParsingDownloadDialog dialog) {
      super(0);
      this.dialog = dialog;
   }

   @Override
   public Object invoke() {
      this.dialog.getMainViewModel().finishParsing(false, (long)1000);
      return Unit.INSTANCE;
   }
}
