/*
 * Hands a download task to WorkManager. The task is kept in a static map under its media key, and
 * only that key travels to DownloadWorker as input data. The request has no network constraint.
 */
package app.download2;

import androidx.work.Data;

import app.download3.DownloadTask;

import ig.ins.saver.video.downloader.app.app.App;

import ig.ins.saver.video.downloader.app.download.DownloadWorker;

import java.util.HashMap;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

public final class DownloadEnqueuer
{
   /**
    * Keyed by mediaKey; a second task with the same key replaces the first.
    */
   public static final HashMap<String, Object> pendingDownloads = new HashMap<>();
   
   public static void enqueue(final DownloadTask downloadTask)
   {
      final String mediaKey = downloadTask.igMedia.mediaKey;
      pendingDownloads.put(mediaKey, downloadTask);
      HashMap hm = new HashMap();
      // The work input holds only the key, under "src".
      hm.put("src", mediaKey);
      Data inputData = new Data(hm);
      Data.toByteArrayInternal(inputData);
      final Constraints.Builder constraintsBuilder = new Constraints.Builder();
      // NOT_REQUIRED lets the work run with no network at all.
      constraintsBuilder.setRequiredNetworkType(NetworkType.NOT_REQUIRED);
      Constraints constraints = constraintsBuilder.build();
      final OneTimeWorkRequest.Builder ab = new OneTimeWorkRequest.Builder(DownloadWorker.class);
      ab.setConstraints(constraints);
      ab.setInputData(inputData);
      final OneTimeWorkRequest requestObject = ab.build();
      App app = App.instance;
      WorkManager.getInstance(App.Companion.getContext()).enqueue(requestObject);
   }
}
