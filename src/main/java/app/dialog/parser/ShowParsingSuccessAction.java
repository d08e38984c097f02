/*
 * Callback that switches the parsing dialog to its success look and then finishes parsing. It
 * shows the success icon with the completion image and turns the percent text into a colored
 * success message. It then shows a success subtitle, logs the step and asks the main view model to
 * finish parsing with false and 1000.
 */
package app.dialog.parser;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.common.AnimationEndCallback;
import app.support.BaseDialogFragment;
import app.ui.binding.ParsingDialogBinding;
import ins.freevideodownload.pro.R;
import kotlin.Unit;
import logging.Logger;

public final class ShowParsingSuccessAction extends BaseDialogFragment implements AnimationEndCallback {
   public final Context $ctx;
   public final ParsingDownloadDialog dialog;

   public ShowParsingSuccessAction(ParsingDownloadDialog dialog, Context ctx) {
      super(0);
      this.dialog = dialog;
      this.$ctx = ctx;
   }

   @Override
   public Object invoke() {
      // The binding is reread before each view and a null binding or view is skipped, so with no
      // binding only the log and finishParsing still run.
      ParsingDialogBinding binding = this.dialog.binding;
      TextView subtitle = null;
      View view;
      if (binding != null) {
         view = binding.successIcon;
      } else {
         view = null;
      }

      if (view != null) {
         view.setVisibility(View.VISIBLE);
      }

      binding = this.dialog.binding;
      if (binding != null) {
         AppCompatImageView successIcon = binding.successIcon;
         if (successIcon != null) {
            successIcon.setImageResource(R.drawable.ic_parser_dialog_parser_complete);
         }
      }

      binding = this.dialog.binding;
      if (binding != null) {
         // percentText is reused for the success message, replacing the last percent value drawn
         // by the animation updaters.
         view = binding.percentText;
      } else {
         view = null;
      }

      if (view != null) {
         view.setVisibility(View.VISIBLE);
      }

      binding = this.dialog.binding;
      if (binding != null) {
         TextView percentText = binding.percentText;
         if (percentText != null) {
            // The color is resolved from the captured context, not from the dialog.
            percentText.setTextColor(this.$ctx.getColor(R.color.color_FF5149FF));
         }
      }

      binding = this.dialog.binding;
      TextView statusText;
      if (binding != null) {
         statusText = binding.percentText;
      } else {
         statusText = null;
      }

      if (statusText != null) {
         statusText.setText((CharSequence)this.$ctx.getString(R.string.text_dialog_parser_success));
      }

      binding = this.dialog.binding;
      if (binding != null) {
         view = binding.subtitle;
      } else {
         view = null;
      }

      if (view != null) {
         view.setVisibility(View.VISIBLE);
      }

      binding = this.dialog.binding;
      if (binding != null) {
         subtitle = binding.subtitle;
      }

      if (subtitle != null) {
         subtitle.setText((CharSequence)this.$ctx.getString(R.string.title_sub_parser_success));
      }

      Logger.tag("ParsingAndDownloadDialog").writeFormatted(3, "showParsingSuccess end");
      // finishParsing is called last, after every view change above has been applied.
      this.dialog.getMainViewModel().finishParsing(false, 1000L);
      return Unit.INSTANCE;
   }
}
