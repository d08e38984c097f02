/*
 * Turns a pair of captured URLs into a new InsMediaItem for the InsMedia held in the fragment's
 * view model under user. The item goes into that media's own items list and into the item list
 * LiveData that observers watch. While user holds no value, nothing happens and the URLs are
 * dropped.
 */
package app.beldarix;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.data.model.InsMedia;
import app.data.model.InsMediaItem;

import kotlin.jvm.internal.Intrinsics;

import ig.ins.saver.video.downloader.app.main.web.WebViewFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AddMediaItemTask implements Runnable {
    public final String displayUrl;
    public final String videoUrl;
    public final WebViewFragment fragment;

    public AddMediaItemTask(WebViewFragment webViewFragment, String displayUrl, String videoUrl) {
        this.fragment = webViewFragment;
        this.displayUrl = displayUrl;
        this.videoUrl = videoUrl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WebViewFragment webViewFragment = this.fragment;
        Intrinsics.checkNotNullParameter(webViewFragment, "this$0");
        int i = WebViewFragment.INIT_FLAG;
        // The new item takes its mediaId and username from this entry.
        InsMedia insMedia = (InsMedia) webViewFragment.getWebViewModel().user.getValue();
        if (insMedia != null) {
            long mediaId = insMedia.mediaId;
            String username = insMedia.username;
            String displayUrl = this.displayUrl;
            Intrinsics.checkNotNullExpressionValue(displayUrl, "displayUrl");
            String videoUrl = this.videoUrl;
            Intrinsics.checkNotNullExpressionValue(videoUrl, "videoUrl");
            // The video flag is true only for a non-empty videoUrl, so an empty videoUrl yields
            // false.
            InsMediaItem insMediaItem = new InsMediaItem(mediaId, null, username, null, null, displayUrl, videoUrl, !TextUtils.isEmpty(videoUrl), 1441780);
            insMedia.items.add(insMediaItem);
            InsViewModel webViewModel = webViewFragment.getWebViewModel();
            MutableLiveData<List<InsMediaItem>> mutableLiveData = webViewModel.mediaItemsLiveData;
            // In InsViewModel, mediaItemsLiveData and mediaItems are the same object, so this
            // guard keeps the checkNotNull below from throwing.
            if (mutableLiveData.getValue() == null) {
                mutableLiveData.setValue(new ArrayList());
            }
            MutableLiveData mutableLiveData2 = webViewModel.mediaItems;
            Object current = mutableLiveData2.getValue();
            Intrinsics.checkNotNull(current);
            // The item is appended to a copy and the copy is set, so the list observers already
            // received is not changed. setValue requires the main thread, so this task must run
            // there.
            List updatedItems = CollectionsKt.toMutableList((Collection) current);
            updatedItems.add(insMediaItem);
            mutableLiveData.setValue(updatedItems);
        }
    }
}
