/*
 * Click handler for a VipParsingDialog view that resets the dialog's parsing state each time the
 * view is clicked.
 */
package app.dialog.parser;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ClickBackListener extends Lambda<Unit> implements Function1<View, Unit> {
   public final VipParsingDialog dialog;

   public ClickBackListener(VipParsingDialog dialog) {
      super(1);
      this.dialog = dialog;
   }

   @Override
   public final Unit invoke(View view) {
      // Throws if the clicked view is null, before any dialog state is touched.
      Intrinsics.checkNotNullParameter((View)view, "it");
      this.dialog.resetParsing();
      return Unit.INSTANCE;
   }
}
