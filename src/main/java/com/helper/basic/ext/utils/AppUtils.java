/*
 * Static helpers that query and launch installed packages through the application's
 * PackageManager, reached via AppHolder.getApplication(). Most lookups come in pairs: one takes a
 * package name, and the no-argument form passes this app's own package name. Most package-name
 * overloads reject null or whitespace-only names with isBlank. They turn NameNotFoundException
 * into a fallback value (empty string, null, -1 or false) after printing the stack trace.
 * buildAppInfo turns a PackageInfo into the AppInfo snapshot used by getAppInfo and getAppsInfo.
 */
package com.helper.basic.ext.utils;

import util.IntentUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import app.core.AppHolder;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * Apk相关工具类
 */
public class AppUtils {

    /**
     * Metadata for one package, filled once by buildAppInfo. Its fields are public and are not
     * refreshed if the package later changes.
     */
    public static final class AppInfo {
        public boolean isSystem;
        public String packageName;
        public String appName;
        public String appPath;
        public String versionName;
        public int versionCode;
        public Drawable icon;
        public String installerPackageName;

        public AppInfo(String packageName, String appName, Drawable icon, String appPath,
                       String versionName, int versionCode, boolean isSystem, String installerPackageName) {
            this.packageName = packageName;
            this.appName = appName;
            this.appPath = appPath;
            this.versionName = versionName;
            this.versionCode = versionCode;
            this.icon = icon;
            this.isSystem = isSystem;
            this.installerPackageName = installerPackageName;
        }

        /**
         * The installer package name is left out of this text.
         */
        @Override
        public final String toString() {
            return "pkg name: " + packageName +
                    "\napp icon: " + icon +
                    "\napp name: " + appName +
                    "\napp path: " + appPath +
                    "\napp v name: " + versionName +
                    "\napp v code: " + versionCode +
                    "\nis system: " + isSystem;
        }
    }


    public static AppInfo buildAppInfo(final PackageManager pm,
                                       final PackageInfo pi) {
        // A null PackageInfo gives null, which getAppsInfo uses to skip entries.
        if (pi == null) return null;
        ApplicationInfo ai = pi.applicationInfo;
        String packageName = pi.packageName;
        String name = ai.loadLabel(pm).toString();
        Drawable icon = ai.loadIcon(pm);
        String packagePath = ai.sourceDir;
        String versionName = pi.versionName;
        int versionCode = pi.versionCode;
        // The result is true only when the FLAG_SYSTEM bit is set in the flags. For example, flags
        // 0x81 AND 0x1 gives 1, so the value is true.
        boolean isSystem = (ApplicationInfo.FLAG_SYSTEM & ai.flags) != 0;

        String packageInstallerName = null;
        // If the installer lookup throws, the installer name just stays null and the rest of the
        // info is still returned.
        try {
            packageInstallerName = pm.getInstallerPackageName(packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new AppInfo(packageName, name, icon, packagePath,
                versionName, versionCode, isSystem, packageInstallerName);
    }

    /**
     * Null, empty and whitespace-only strings count as blank. For example, a tab followed by
     * spaces returns true, while " a" returns false at its first non-whitespace character.
     */
    public static boolean isBlank(final String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) return false;
        }
        return true;
    }

    public static Drawable getAppIcon(String packageName) {
        if (isBlank(packageName)) return null;
        try {
            PackageManager pm = AppHolder.getApplication().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            return pi == null ? null : pi.applicationInfo.loadIcon(pm);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Drawable getAppIcon() {
        return getAppIcon(AppHolder.getApplication().getPackageName());
    }

    public static String getAppName(String packageName) {
        if (isBlank(packageName)) return "";
        try {
            PackageManager pm = AppHolder.getApplication().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            // A blank or unknown name gives an empty string, while a null PackageInfo gives null,
            // so callers can see either one.
            return pi == null ? null : pi.applicationInfo.loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getAppName() {
        return getAppName(AppHolder.getApplication().getPackageName());
    }

    /**
     * Return the application's package name.
     *
     * @return the application's package name
     */
    public static String getAppPackageName() {
        return AppHolder.getApplication().getPackageName();
    }

    public static String getAppPath(String packageName) {
        if (isBlank(packageName)) return "";
        try {
            PackageInfo pi = AppHolder.getApplication().getPackageManager().getPackageInfo(packageName, 0);
            return pi == null ? null : pi.applicationInfo.sourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getAppPath() {
        return getAppPath(AppHolder.getApplication().getPackageName());
    }

    public static Signature[] getAppSignature(String packageName) {
        if (isBlank(packageName)) return null;
        try {
            // GET_SIGNATURES asks the platform to fill pi.signatures; with flags 0 that array is
            // not populated.
            PackageInfo pi = AppHolder.getApplication().getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return pi == null ? null : pi.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Signature[] getAppSignature() {
        return getAppSignature(AppHolder.getApplication().getPackageName());
    }

    public static String getAppSignatureSHA1(String packageName) {
        if (isBlank(packageName)) return "";
        Signature[] signatures = getAppSignature(packageName);
        // No signatures, or a blank name, gives an empty string rather than null.
        if (signatures == null || signatures.length <= 0) return "";
        List<String> as = new ArrayList<>();
        // Every signature is hashed, but only the first result is returned.
        for (Signature signature : signatures) {//只返回一个
            as.add(getSignatureByteString(signature));
        }
        return as.size() > 0 ? as.get(0) : "";
    }

    /**
     * Hashes the signature bytes with SHA-1 and formats the digest as uppercase hex pairs
     * separated by colons.
     */
    public static String getSignatureByteString(Signature params) {
        byte[] bytes = params.toByteArray();
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] digestBytes = md.digest(bytes);
            StringBuilder stringBuilder = new StringBuilder();
            for (byte digestByte : digestBytes) {
                // Masking with 0xFF makes the byte unsigned, and OR-ing with 0x100 forces three
                // hex digits so a leading zero survives. For example, byte 0x0A becomes 0x10A,
                // which gives "10a", then "0a" from substring(1,3), then "0A". Byte -1 becomes
                // 0x1FF, which gives "FF".
                stringBuilder.append(Integer.toHexString((digestByte & 0xFF) | 0x100)
                        .substring(1, 3).toUpperCase()).append(":");
            }
            // Drops the trailing colon. A SHA-1 digest has 20 bytes, so the builder holds 60
            // characters and 59 are kept.
            return stringBuilder.substring(0, stringBuilder.length() - 1);
        } catch (Exception e) {
            // Any failure, such as the algorithm being unavailable, returns the literal error!
            // instead of throwing.
            return "error!";
        }
    }

    public static int getAppVersionCode(String packageName) {
        // -1 is the fallback for blank or unknown packages and for a null PackageInfo.
        if (isBlank(packageName)) return -1;
        try {
            PackageInfo pi = AppHolder.getApplication().getPackageManager().getPackageInfo(packageName, 0);
            return pi == null ? -1 : pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Return the application's version code.
     *
     * @return the application's version code
     */
    public static int getAppVersionCode() {
        return getAppVersionCode(AppHolder.getApplication().getPackageName());
    }

    public static String getAppVersionName(String packageName) {
        if (isBlank(packageName)) return "";
        try {
            PackageInfo pi = AppHolder.getApplication().getPackageManager()
                    .getPackageInfo(packageName, 0);
            return pi == null ? null : pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Return the application's version name.
     *
     * @return the application's version name
     */
    public static String getAppVersionName() {
        return getAppVersionName(AppHolder.getApplication().getPackageName());
    }

    /**
     * There is no isBlank check here. The name goes straight to getPackageInfo, and only
     * NameNotFoundException is caught.
     */
    public static AppInfo getAppInfo(String packageName) {
        try {
            PackageManager pm = AppHolder.getApplication().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            return buildAppInfo(pm, pi);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static AppInfo getAppInfo() {
        return getAppInfo(AppHolder.getApplication().getPackageName());
    }

    public static List<AppInfo> getAppsInfo() {
        List<AppInfo> list = new ArrayList<>();
        PackageManager pm = AppHolder.getApplication().getPackageManager();
        // 获取系统中安装的所有软件信息
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        // buildAppInfo returns null only for a null entry, and those are skipped. Otherwise the
        // list gets one AppInfo for each package that getInstalledPackages reports.
        for (PackageInfo pi : installedPackages) {
            AppInfo ai = buildAppInfo(pm, pi);
            if (ai == null) continue;
            list.add(ai);
        }
        return list;
    }

    public static boolean isAppDebug(String packageName) {
        if (isBlank(packageName)) return false;
        try {
            PackageManager pm = AppHolder.getApplication().getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
            // The result is true only when the FLAG_DEBUGGABLE bit is set in the application
            // flags.
            return ai != null && (ai.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Return whether the application is debuggable.
     *
     * @return `true`: yes<br>`false`: no
     */
    public static boolean isAppDebug() {
        return isAppDebug(AppHolder.getApplication().getPackageName());
    }

    public static boolean isAppInstalled(String packageName) {
        // A package counts as installed here only when IntentUtils.getLaunchAppIntent returns a
        // non-null intent for it.
        return !isBlank(packageName) && IntentUtils.getLaunchAppIntent(packageName, false) != null;
    }

    /**
     * Checks whether any activity resolves an intent with this action and category; no particular
     * package is named.
     */
    public static boolean isAppInstalled(String action, String category) {
        Intent intent = new Intent(action);
        intent.addCategory(category);
        PackageManager pm = AppHolder.getApplication().getPackageManager();
        return pm.resolveActivity(intent, 0) != null;
    }

    public static boolean isAppSystem(String packageName) {
        if (isBlank(packageName)) return false;
        try {
            PackageManager pm = AppHolder.getApplication().getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
            return ai != null && (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isAppSystem() {
        return isAppSystem(AppHolder.getApplication().getPackageName());
    }

    public static boolean isWifiProxy() {
        AppHolder.getApplication();
        final String proxyAddress = System.getProperty("http.proxyHost");
        final String portStr = System.getProperty("http.proxyPort");
        // A missing port property becomes -1, so the result is true only when both host and port
        // are set. For example, host set with port 8080 gives true, and host set with no port
        // gives false. A non-numeric port throws NumberFormatException.
        final int proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        return (proxyAddress != null) && (proxyPort != -1);
    }

    public static void launchApp(Activity act, String packageName, int requestCode) {
        if (isBlank(packageName)) return;
        Intent intent = IntentUtils.getLaunchAppIntent(packageName, false);
        if (intent == null) return;
        // Started for result from the given activity. A blank name or a null launch intent does
        // nothing.
        act.startActivityForResult(intent, requestCode);
    }

    public static void launchApp(String packageName) {
        if (isBlank(packageName)) return;
        // This overload asks IntentUtils with true, where the activity overload passes false, and
        // it starts from the application context.
        Intent intent = IntentUtils.getLaunchAppIntent(packageName, true);
        if (intent == null) return;
        AppHolder.getApplication().startActivity(intent);
    }

    /**
     * Launch the application's details settings.
     */
    public static void launchAppDetailsSettings() {
        launchAppDetailsSettings(AppHolder.getApplication().getPackageName());
    }

    /**
     * Launch the application's details settings.
     */
    public static void launchAppDetailsSettings(String packageName) {
        if (isBlank(packageName)) return;
        Context context = AppHolder.getApplication();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + packageName));
        // FLAG_ACTIVITY_NEW_TASK is needed when an activity is started from a non-activity context
        // such as the application.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void relaunchApp() {
        Intent intent = AppHolder.getApplication().getPackageManager().getLaunchIntentForPackage(
                AppHolder.getApplication().getPackageName());
        if (intent == null) return;
        // makeRestartActivityTask builds an intent that clears the existing task and starts the
        // launcher component as its new root.
        intent = Intent.makeRestartActivityTask(intent.getComponent());
        AppHolder.getApplication().startActivity(intent);
        // Ends the current process right after the new task is started, so code after a
        // relaunchApp call never runs.
        System.exit(0);
    }

}
