/*
 * Predicate over DownloadTask objects that is true when the task's igMedia.mediaId appears in the
 * given list; an empty list matches nothing.
 */
package app.download2;

import app.download3.DownloadTask;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class IdFilter extends Lambda<Boolean> implements Function1<Object, Boolean> {
   public final List<Long> ids;

   public IdFilter(ArrayList ids) {
      super(1);
      this.ids = ids;
   }

   @Override
   public final Boolean invoke(Object item) {
      return this.ids.contains(((DownloadTask)item).igMedia.mediaId);
   }
}
