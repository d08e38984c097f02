/*
 * Handles a Boolean result by closing the dialog's page with source "ad" and code 12 when it is
 * true; a false result does nothing.
 */
package app.dialog.parser;

import app.common.ConfigBlock;
import app.support.BaseDialogFragment;
import kotlin.Unit;

public final class ShowAdOnResultHandler extends BaseDialogFragment implements ConfigBlock {
   public final ParsingDownloadDialog dialog;

   public ShowAdOnResultHandler(ParsingDownloadDialog dialog) {
      super(1);
      this.dialog = dialog;
   }

   @Override
   public final Object invoke(Object shown) {
      if ((Boolean)shown) {
         this.dialog.closePage("ad", 12);
      }

      return Unit.INSTANCE;
   }
}
