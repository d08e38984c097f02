package app.analytics;

import android.os.Handler;

import calls.RealCall;

import http.Callback;
import http.Response;

import java.io.IOException;

import logging.Logger;

public final class ReportSendCallback implements Callback {
    public final ReportSender sender;

    public ReportSendCallback(ReportSender sender) {
        this.sender = sender;
    }

    @Override
    public final void onResponse(RealCall call, Response response) {
        try {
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
    public final void onFailure(RealCall call, IOException e) {
        e.printStackTrace();
        try {
            Logger.debug("report action error retry = " + sender.retryCount + " msg = " + e.getMessage());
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
