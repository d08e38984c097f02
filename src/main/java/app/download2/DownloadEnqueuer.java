package app.download2;

import androidx.work.Data;

import app.download3.DownloadTask;

import ig.ins.saver.video.downloader.app.app.App;

import ig.ins.saver.video.downloader.app.download.DownloadWorker;

import java.util.HashMap;

import work.NetworkRequirement;
import work.SingleWorkRequest;
import work.WorkConstraints;

import workimpl.WorkScheduler;

public final class DownloadEnqueuer
{
   /**
    * Only the key goes into the work input, and the task itself stays in this map. Enqueuing the
    * same mediaKey again replaces the earlier task.
    */
   public static final HashMap<String, Object> pendingDownloads = new HashMap<>();
   
   public static void enqueue(final DownloadTask downloadTask)
   {
      final String mediaKey = downloadTask.igMedia.mediaKey;
      pendingDownloads.put(mediaKey, downloadTask);
      HashMap hm = new HashMap();
      hm.put("src", mediaKey);
      Data inputData = new Data(hm);
      Data.toByteArrayInternal(inputData);
      final WorkConstraints.Builder constraintsBuilder = new WorkConstraints.Builder();
      // No network constraint is set, so the worker can start without connectivity.
      constraintsBuilder.requiredNetworkType = NetworkRequirement.NOT_REQUIRED;
      WorkConstraints constraints = new WorkConstraints(constraintsBuilder);
      final SingleWorkRequest.Builder ab = new SingleWorkRequest.Builder(DownloadWorker.class);
      ab.workSpec.constraints = constraints;
      ab.workSpec.input = inputData;
      final SingleWorkRequest requestObject = ab.build();
      App app = App.instance;
      WorkScheduler.getInstance(App.Companion.getContext()).enqueue(requestObject);
   }
}
