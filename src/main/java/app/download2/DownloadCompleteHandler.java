/*
 * Decides a finished queue's outcome from its media items. On success it bumps two stored success
 * counters, asks the media scanner to index the files below API 29, stops the queue, logs success
 * events, and then either shows a toast or posts a loading flag. On failure it logs one failure
 * event. The history save is launched before either branch, and the task is republished last, so
 * observers see its final status.
 */
package app.download2;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.analytics2.AnalyticsHub;
import app.analytics2.ThinkingTracker;

import app.core.MainThread;

import app.data.model.InsMediaItem;

import app.download3.DownloadTask;

import app.instagram.InstagramLinks;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.os.BundleKt;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.liulishuo.okdownload.DownloadContext;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function1;

import ig.ins.saver.video.downloader.app.download.DownloadManager;

import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import kotlin.coroutines.EmptyCoroutineContext;

import logging.Logger;

import kotlin.collections.MapsKt;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

/**
 * Runs when a queued task ends. It sets the task state, starts saving its history record,
 * reports success or failure, and finally publishes the task on filesState.
 */
public final class DownloadCompleteHandler extends Lambda<Object> implements Function1<Object, Object>
{
   /**
    * The task whose end is handled; its igMedia carries the status written here and the URL
    * reported to analytics.
    */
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
      // The argument is the finished okdownload queue; only the success path stops it.
      DownloadContext queue = (DownloadContext)value;
      Intrinsics.checkNotNullParameter(queue, "it");
      // Looks for an item whose downloadProgress is exactly 0; finding one sets state 0, which
      // takes the success path below. Null progress is skipped, and an empty list or no match
      // leaves state -1. For example, progresses [null, 40, 0] give 0, while [100, 100] give -1.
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
      // Assigned before the history job is launched, so the saved record holds this status.
      task.igMedia.downloadStatus = state;

      // Starts DeleteDownloadJob as a standalone coroutine on the IO dispatcher
      CoroutineDispatcher io = Dispatchers.getIO();
      DeleteDownloadJob deleteJob = new DeleteDownloadJob(this.manager, task, null);
      // The save runs asynchronously on IO, and nothing below waits for it.
      BuildersKt.launch(GlobalScope.INSTANCE, io, CoroutineStart.DEFAULT, deleteJob);

      if(state == 0)
      {
         DownloadTimesHelper timesHelper = (DownloadTimesHelper)DownloadHelper.downloadTimesHelper.getValue();
         timesHelper.getClass();
         // Adds one to the count stored under "download_success_times", which reads -1 when never
         // written, so the first success stores 0; the flow is set at once and the write is
         // persisted in the background.
         int finishedTimes = DownloadTimesHelper.getFinishedTimes() + 1;
         ((MutableStateFlow)timesHelper.newFinishedTimes.getValue()).setValue(finishedTimes);
         BuildersKt.launch((CoroutineScope)DownloadTimesHelper.scope.getValue(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveFinishedTimesJob(finishedTimes, null));
         // Second counter, from "download_success_times_new": it is read synchronously,
         // incremented, then set on finishedTimes and saved by saveFinishedTimes.
         timesHelper.saveFinishedTimes(DownloadTimesHelper.runBlocking(new GetNewFinishedTimesJob(null)) + 1);

         Context context = this.manager.context;
         List<InsMediaItem> itemList = this.igMediaItem.igMediaItemList;
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(itemList, "itemList");
         // The scan runs only below API 29; from API 29 up no scan is requested.
         if(Build.VERSION.SDK_INT < 29 && !itemList.isEmpty())
         {
            // One slot per item, in list order; slots that are never assigned stay null.
            String[] paths = new String[itemList.size()];
            int index = 0;

            for(Object item : itemList)
            {
               int nextIndex = index + 1;
               // Guards the index against int overflow before it is used.
               if(index < 0)
               {
                  CollectionsKt.throwIndexOverflow();
                  throw null;
               }

               String localPath = ((InsMediaItem)item).downloadLocalPath;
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

            // Null MIME types and no listener, so nothing here waits for or reacts to the scan.
            MediaScannerConnection.scanFile(context.getApplicationContext(), paths, (String[])null, (MediaScannerConnection.OnScanCompletedListener)null);
         }

         Logger.tag("DownloadContextTT").debug("setEnd: ");
         queue.stop();
         DownloadManager downloadManager = this.manager;
         DownloadTask finishedTask = this.igMediaItem;
         downloadManager.getClass();
         String sourceUrl = finishedTask.igMedia.sourceUrl;
         // site is the link type label and islink the full source URL; both go to the Firebase and
         // ThinkingData events.
         String site = InstagramLinks.LinkParser.typeLabel(sourceUrl);
         Intrinsics.checkNotNullParameter(sourceUrl, "sourceUrl");
         Lazy analytics = AnalyticsHub.analytics;
         AnalyticsHub.EventLogger.logFirebaseEvent(BundleKt.bundleOf(new Pair<>("site", site), new Pair<>("islink", sourceUrl)), "download_success");
         ThinkingAnalyticsSDK sdk = ThinkingTracker.sdk;
         ThinkingTracker.Companion.track("download_success", MapsKt.mapOf(new Pair<>("site", site), new Pair<>("islink", sourceUrl)));
         // Tasks from "Web" get a toast; every other source posts TRUE to the loading LiveData
         // instead.
         if(Intrinsics.areEqual(this.igMediaItem.downloadFrom, "Web"))
         {
            Context managerContext = this.manager.context;
            Toast.makeText(managerContext, managerContext.getString(ins.freevideodownload.pro.R.string.download_success), Toast.LENGTH_SHORT).show();
         }
         else
         {
            MutableLiveData loadingData = DownloadHelper.loadingLiveData();
            Boolean loaded = Boolean.TRUE;
            // The main-thread Handler is created on first use and reused, so the value is
            // delivered on the main looper whichever thread runs this.
            if(MainThread.handler == null)
            {
               MainThread.handler = new Handler(Looper.getMainLooper());
            }
            MainThread.handler.post(new MainThread.PostValue<>(loadingData, loaded));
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
         // The failure event's site key holds the raw source URL rather than a type label.
         pairs[0] = new Pair<>("site", sourceUrl);
         AnalyticsHub.EventLogger.logFirebaseEvent(BundleKt.bundleOf(pairs), "ins_download_fail");
      }

      // The list's collectors see the task ended (Home's Downloads badges).
      DownloadHelper.publishTaskList();
      // Set after publishTaskList, so the list already reflects the task's end when filesState
      // changes.
      DownloadHelper.filesState.setValue(this.igMediaItem);
      return Unit.INSTANCE;
   }
}
