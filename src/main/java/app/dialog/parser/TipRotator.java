/*
 * Self-reposting task that fills the dialog's tip text with a random tip from the parser view
 * model's resource list, then schedules itself again on the dialog's main handler.
 */
package app.dialog.parser;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import app.support.EventDispatcher;
import app.ui.binding.ParsingDialogBinding;
import app.util.RandomProvider;

public final class TipRotator implements Runnable {
   public final ParsingDownloadDialog dialog;

   public TipRotator(ParsingDownloadDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void run() {
      ParsingDownloadDialog dialog = this.dialog;
      Context context = dialog.getContext();
      if (context == null) {
         // With no context it returns without reposting, which ends the rotation.
         return;
      } else {
         ParsingDialogBinding binding = dialog.binding;
         TextView tipText;
         if (binding != null) {
            tipText = binding.tipText;
         } else {
            tipText = null;
         }

         if (tipText != null) {
            List<Integer> tipResIds = dialog.getParserViewModel().tipResIds;
            int size = tipResIds.size();
            // tipResIds must not be empty, since nextInt(0) throws; with four ids, an index from 0
            // to 3 is picked.
            String tip = context.getString(((Number)tipResIds.get(RandomProvider.DEFAULT.getRandom().nextInt(size))).intValue());
            EventDispatcher.requireExpression("context.getString(resId)", tip);
            tipText.setText((CharSequence)tip);
         }

         // Show another random tip every five seconds.
         dialog.mainHandler.postDelayed((Runnable)this, 5000L);
      }
   }
}
