/*
 * Function reference bound to a ParsingDownloadDialog that reacts to login-success values: on TRUE
 * it hands FALSE to the parser view model's loginSuccess and, if a parsing request with metadata
 * is pending, finishes parsing and starts that request's download.
 */
package app.dialog.parser;

import app.common.ConfigBlock;
import app.data.UserCacheBundle;
import app.support.EventDispatcher;
import app.support.FunctionReferenceAdapter;
import app.viewmodel.ParserViewModel;
import kotlin.Unit;

public final class LoginSuccessObserver extends FunctionReferenceAdapter implements ConfigBlock {
   public LoginSuccessObserver(Object receiver) {
      super(receiver, ParsingDownloadDialog.class, "observeLoginSuccess", "observeLoginSuccess(Ljava/lang/Boolean;)V");
   }

   @Override
   public final Object invoke(Object value) {
      Boolean loginSuccess = (Boolean)value;
      ParsingDownloadDialog dialog = (ParsingDownloadDialog)this.receiver;
      // FALSE and null both fall through and only return Unit.
      if (EventDispatcher.areEqual(loginSuccess, Boolean.TRUE)) {
         ParserViewModel parserViewModel = (ParserViewModel)dialog.settingsViewModel.getValue();
         parserViewModel.loginSuccess.k(Boolean.FALSE);
         DownloadRequest request = dialog.parsingState;
         if (request != null) {
            UserCacheBundle meta = request.meta;
            if (meta != null) {
               // Parsing is finished before the download starts; a request without meta starts
               // nothing.
               dialog.getMainViewModel().finishParsing(false, (long)1000);
               dialog.getMainViewModel().startDownload(request.sourceUrl, meta, request.timestamp);
            }
         }
      }

      return Unit.INSTANCE;
   }
}
