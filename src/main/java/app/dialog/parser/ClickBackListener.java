package app.dialog.parser;

import android.view.View;

import app.common.ConfigBlock;
import app.support.BaseDialogFragment;
import app.support.EventDispatcher;
import kotlin.Unit;

/**
 * Back click handler. The clicked view must be non-null but is otherwise unused. The handler only
 * resets parsing.
 */
public final class ClickBackListener extends BaseDialogFragment implements ConfigBlock {
   public final VipParsingDialog dialog;

   public ClickBackListener(VipParsingDialog dialog) {
      super(1);
      this.dialog = dialog;
   }

   @Override
   public final Object invoke(Object view) {
      EventDispatcher.requireParameter("it", (View)view);
      this.dialog.resetParsing();
      return Unit.INSTANCE;
   }
}
