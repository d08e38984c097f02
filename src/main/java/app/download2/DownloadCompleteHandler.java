package app.download2;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.lifecycle.i0_2;

import app.analytics2.AnalyticsHub;
import app.analytics2.ThinkingTracker;

import app.core.MainThread;

import app.data.model.InsMediaItem;

import app.download3.DownloadTask;

import app.instagram.InstagramLinks;

import app.support.BaseDialogFragment;
import app.support.EventDispatcher;

import bundles.BundleUtils;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.google.android.gms.internal.ads.k31;

import continuation.ContinuationInterceptor;
import continuation.CoroutineContext;
import continuation.EmptyCoroutineContext;

import flow.MutableStateFlow;

import functions.ConfigBlock;

import ig.ins.saver.video.downloader.app.download.DownloadManager;

import java.util.Iterator;
import java.util.List;

import jobs.AbstractCoroutine;
import jobs.CoroutineContexts;
import jobs.CoroutineScope;
import jobs.Dispatchers;
import jobs.LazyStandaloneCoroutine;
import jobs.StandaloneCoroutine;

import launcher.CoroutineLauncher;

import logging.Logger;

import maps.MapUtils;

import queue.DownloadQueue;

import runtime.Lazy;
import runtime.Pair;
import runtime.Unit;

import scheduling.DefaultDispatcher;
import scheduling.IoDispatcher;

/**
 * Runs when a queued task ends. It sets the task state, starts deletion of its history record,
 * reports success or failure, and finally publishes the task on filesState.
 */
public final class DownloadCompleteHandler extends BaseDialogFragment implements ConfigBlock
{
   public final DownloadTask igMediaItem;
   public final DownloadManager manager;

   public DownloadCompleteHandler(DownloadManager manager, DownloadTask igMediaItem) {
      super(1);
      this.igMediaItem = igMediaItem;
      this.manager = manager;
   }

   @Override
   public final Object invoke(Object value)
   {
      DownloadQueue queue = (DownloadQueue)value;
      EventDispatcher.checkNotNullParameter("it", queue);
      // state becomes 0 as soon as any item has progress exactly 0. An empty list, or items whose
      // progress is all null or non-zero, leaves it at -1.
      Iterator<InsMediaItem> iterator = igMediaItem.igMediaItemList.iterator();
      int state;

      while(true)
      {
         if(!iterator.hasNext())
         {
            state = -1;
            break;
         }

         Integer progress = iterator.next().downloadProgress;
         if(progress != null && progress.intValue() == 0)
         {
            state = 0;
            break;
         }
      }

      DownloadTask task = this.igMediaItem;
      // The state is set before the delete job is built, and that job receives this same task.
      task.igMedia.state = state;

      // Starts DeleteDownloadJob as a standalone coroutine on the IO dispatcher
      IoDispatcher io = Dispatchers.IO;
      DeleteDownloadJob deleteJob = new DeleteDownloadJob(this.manager, task, null);
      EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
      // The mask always selects io here, so the job gets the IO dispatcher.
      CoroutineContext requestedContext = (2 & 1) != 0 ? emptyContext : io;
      int start;
      if((2 & 2) != 0)
      {
         start = 1;
      }
      else
      {
         start = 0;
      }
      CoroutineContext coroutineContext = CoroutineContexts.newCoroutineContext(emptyContext, requestedContext, true);
      DefaultDispatcher defaultDispatcher = Dispatchers.Default;
      // Default is added only when no interceptor is present, and io already supplies one.
      if(coroutineContext != defaultDispatcher && coroutineContext.get(ContinuationInterceptor.Key.INSTANCE) == null)
      {
         coroutineContext = coroutineContext.plus(defaultDispatcher);
      }
      if(start == 0)
      {
         throw null;
      }
      AbstractCoroutine<Unit> coroutine;
      if(start == 2)
      {
         coroutine = new LazyStandaloneCoroutine(coroutineContext, deleteJob);
      }
      else
      {
         coroutine = new StandaloneCoroutine(coroutineContext, true);
      }
      // The delete runs asynchronously on IO, and nothing below waits for it.
      coroutine.start(start, coroutine, deleteJob);

      if(state == 0)
      {
         DownloadTimesHelper timesHelper = (DownloadTimesHelper)DownloadHelper.downloadTimesHelper.getValue();
         timesHelper.getClass();
         // Reads "download_success_times" blocking and adds one. For example, stored 4 becomes 5,
         // and an unset -1 becomes 0.
         int finishedTimes = DownloadTimesHelper.getFinishedTimes() + 1;
         ((MutableStateFlow)timesHelper.newFinishedTimes.getValue()).setValue(finishedTimes);
         // The flow shows the new count at once, and the preference write happens later on the
         // shared scope.
         CoroutineLauncher.launch((CoroutineScope)DownloadTimesHelper.scope.getValue(), null, new SaveFinishedTimesJob(finishedTimes, null), 3);
         // Same increment for "download_success_times_new". saveFinishedTimes updates
         // finishedTimes and writes in the background.
         timesHelper.saveFinishedTimes(((Number)CoroutineLauncher.runBlocking(io, new GetNewFinishedTimesJob(null))).intValue() + 1);

         Context context = this.manager.context;
         List<InsMediaItem> itemList = this.igMediaItem.igMediaItemList;
         EventDispatcher.checkNotNullParameter("context", context);
         EventDispatcher.checkNotNullParameter("itemList", itemList);
         // Paths are scanned explicitly only below API 29, and an empty list skips scanning.
         if(Build.VERSION.SDK_INT < 29 && !itemList.isEmpty())
         {
            // Slots for file URLs whose path is null or empty stay null in the array given to
            // scanFile.
            String[] paths = new String[itemList.size()];
            int index = 0;

            for(Object item : itemList)
            {
               int nextIndex = index + 1;
               if(index < 0)
               {
                  k31.n();
                  throw null;
               }

               String localPath = ((InsMediaItem)item).downloadLocalPath;
               // file URLs are reduced to their path, and any other string is passed unchanged.
               if(URLUtil.isFileUrl(localPath))
               {
                  String path;
                  Uri uri = Uri.parse(localPath);
                  if(uri != null)
                  {
                     path = uri.getPath();
                  }
                  else
                  {
                     path = null;
                  }

                  boolean isEmpty;
                  if(path != null && path.length() != 0)
                  {
                     isEmpty = false;
                  }
                  else
                  {
                     isEmpty = true;
                  }

                  if(!isEmpty)
                  {
                     paths[index] = path;
                  }
               }
               else
               {
                  paths[index] = localPath;
               }

               index = nextIndex;
            }

            // No MIME types or listener are given, so the scan outcome is not observed here.
            MediaScannerConnection.scanFile(context.getApplicationContext(), paths, (String[])null, (MediaScannerConnection.OnScanCompletedListener)null);
         }

         Logger.tag("DownloadContextTT").debug("setEnd: ");
         // Only the success path clears running.
         queue.running = false;
         DownloadManager downloadManager = this.manager;
         DownloadTask finishedTask = this.igMediaItem;
         downloadManager.getClass();
         String sourceUrl = finishedTask.igMedia.sourceUrl;
         // The link type label goes under "site" and the raw URL under "islink". Firebase and
         // ThinkingData both receive the same "download_success" pairs.
         String site = InstagramLinks.Companion.typeLabel(sourceUrl);
         EventDispatcher.checkNotNullParameter("sourceUrl", sourceUrl);
         Lazy analytics = AnalyticsHub.analytics;
         AnalyticsHub.EventLogger.logFirebaseEvent(BundleUtils.toBundle(new Pair<>("site", site), new Pair<>("islink", sourceUrl)), "download_success");
         ThinkingAnalyticsSDK sdk = ThinkingTracker.sdk;
         ThinkingTracker.Companion.track("download_success", MapUtils.mapOf(new Pair<>("site", site), new Pair<>("islink", sourceUrl)));
         // Web downloads get a toast, and every other source signals through the loading LiveData
         // instead.
         if(EventDispatcher.areEqual(this.igMediaItem.downloadFrom, "Web"))
         {
            Context managerContext = this.manager.context;
            Toast.makeText(managerContext, managerContext.getString(ins.freevideodownload.pro.R.string.download_success), Toast.LENGTH_SHORT).show();
         }
         else
         {
            i0_2 loadingData = DownloadHelper.loadingLiveData();
            Boolean loaded = Boolean.TRUE;
            // The main-looper handler is created on first use, and posting delivers the value on
            // the main thread whatever thread runs this.
            if(MainThread.handler == null)
            {
               MainThread.handler = new Handler(Looper.getMainLooper());
            }
            MainThread.handler.post(new MainThread.SetValueTask<>(loadingData, loaded));
         }
      }
      else
      {
         DownloadManager downloadManager = this.manager;
         DownloadTask failedTask = this.igMediaItem;
         downloadManager.getClass();
         Lazy analytics = AnalyticsHub.analytics;
         Pair[] pairs = new Pair[1];
         String sourceUrl = failedTask.igMedia.sourceUrl;
         // On failure, "site" carries the raw source URL, not the type label.
         pairs[0] = new Pair<>("site", sourceUrl);
         AnalyticsHub.EventLogger.logFirebaseEvent(BundleUtils.toBundle(pairs), "ins_download_fail");
      }

      ((MutableStateFlow)DownloadHelper.filesState.getValue()).setValue(this.igMediaItem);
      return Unit.INSTANCE;
   }
}
