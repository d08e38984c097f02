/*
 * An OkHttp callback that settles one ReportSender's attempt. A successful response marks the
 * sender as sent. An HTTP error or I/O failure either schedules another attempt through the
 * sender's main-thread Handler or, once the retries run out, marks the sender finished. It writes
 * the sender's retryCount and reportSent directly, and send and handleMessage act on those values.
 */
package app.analytics;

import android.os.Handler;

import okhttp3.Call;

import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

import logging.Logger;

public final class ReportSendCallback implements Callback {
    public final ReportSender sender;

    public ReportSendCallback(ReportSender sender) {
        this.sender = sender;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                response.close();
                // Responses that are not successful go through onFailure, so they share the retry
                // path. The body is closed first because nothing reads it.
                onFailure(call, new IOException("HTTP " + response.code() + " " + response.message()));
                return;
            }
            Logger.debug("report action success retry = " + sender.retryCount + " response = " + response.message());
            if (!sender.reportSent) {
                sender.reportSent = true;
            }
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // schedules up to three retries with a growing delay
    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
        try {
            Logger.debug("report action error retry = " + sender.retryCount + " msg = " + e.getMessage());
            // Counts 0, 1 and 2 each schedule a retry after the count (once incremented) times
            // 3000 ms, so after 3, 6 and 9 seconds. At 3 the sender is marked sent, and send then
            // does nothing. Message 2688 is the code handleMessage waits for.
            if (sender.retryCount >= 3) {
                if (!sender.reportSent) {
                    sender.reportSent = true;
                }
            } else {
                sender.retryCount += 1;
                ((Handler) sender.mainHandler.getValue()).sendEmptyMessageDelayed(
                        2688,
                        ((long) sender.retryCount) * 3000L
                );
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
