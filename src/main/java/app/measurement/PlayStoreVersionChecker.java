/*
 * Decides whether the installed package com.android.vending is new enough for the Install Referrer
 * path, by comparing its versionCode with a fixed minimum. If the package manager helper is null,
 * or reading the package info throws, the failure is logged at debug level and false is returned.
 * So true comes back only when the version was read and meets the threshold.
 */
package app.measurement;

import android.content.pm.PackageInfo;

public final class PlayStoreVersionChecker {

    public final ServiceContext container;

    public PlayStoreVersionChecker(AppServiceContainer ctx) {
        this.container = ctx.serviceContext;
    }

    public final boolean isPlayStoreCompatible() {
        ServiceContext serviceContext = this.container;
        try {
            wrappers.PackageManagerHelper pkgInfo = wrappers.PackageManagers.forContext(serviceContext.context);
            if (pkgInfo == null) {
                AppLogger logger = serviceContext.logger;
                ServiceContext.checkComponent(logger);
                logger.debug.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            PackageInfo play = pkgInfo.getPackageInfo("com.android.vending", 128);
            int version = play.versionCode;

            // The bound is inclusive: a versionCode equal to 80837300 passes, and 80837299 fails.
            return version >= 80837300;
        } catch (Exception e) {
            AppLogger logger = serviceContext.logger;
            ServiceContext.checkComponent(logger);
            logger.debug.log("Failed to retrieve Play Store version for Install Referrer", e);
            return false;
        }
    }
}
