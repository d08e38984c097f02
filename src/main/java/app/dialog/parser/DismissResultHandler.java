/*
 * Handles a Boolean result by closing the dialog's page only when the result is false, choosing
 * the source and code from the showRate flag.
 */
package app.dialog.parser;

import app.common.ConfigBlock;
import app.support.BaseDialogFragment;
import kotlin.Unit;

public final class DismissResultHandler extends BaseDialogFragment implements ConfigBlock {
   public final boolean $showRate;
   public final ParsingDownloadDialog dialog;

   public DismissResultHandler(ParsingDownloadDialog dialog, boolean showRate) {
      super(1);
      this.$showRate = showRate;
      this.dialog = dialog;
   }

   @Override
   public final Object invoke(Object shown) {
      // A false result with showRate set closes with "rate" and 10; without it, the source is
      // empty and the code is 11; a true result does nothing.
      if (!(Boolean)shown) {
         String source;
         int code;
         if (this.$showRate) {
            source = "rate";
            code = 10;
         } else {
            source = "";
            code = 11;
         }

         this.dialog.closePage(source, code);
      }

      return Unit.INSTANCE;
   }
}
