package app.download2;

import app.download3.DownloadTask;

import app.support.BaseDialogFragment;

import functions.ConfigBlock;

import java.util.ArrayList;
import java.util.List;

/**
 * True when the task's mediaId is in ids. The list is kept by reference, so later changes to it
 * affect the filter.
 */
public final class IdFilter extends BaseDialogFragment implements ConfigBlock {
   public final List<Long> ids;

   public IdFilter(ArrayList ids) {
      super(1);
      this.ids = ids;
   }

   @Override
   public final Object invoke(Object item) {
      return this.ids.contains(((DownloadTask)item).igMedia.mediaId);
   }
}
