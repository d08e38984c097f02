/*
 * Routes both outcomes of a state callback to showParsedResult; on success it first sets
 * needsReward so that the call can see it.
 */
package app.dialog.parser;

import app.common.StateListener;

public final class ParsingStateCallback implements StateListener {
   public final ParsingDownloadDialog dialog;

   public ParsingStateCallback(ParsingDownloadDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onFailure() {
      this.dialog.showParsedResult();
   }

   @Override
   public void onSuccess() {
      this.dialog.needsReward = true;
      this.dialog.showParsedResult();
   }
}
