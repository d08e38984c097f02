/*
 * Classifies the device's current data connection as "WIFI", "2G", "3G", "4G", "5G" or "NULL".
 * Wi-Fi is checked first. Otherwise the telephony network type is used, falling back to the active
 * network's subtype, and the resulting code is bucketed by generation. Any exception, including
 * AppHolder having no application, ends the method with whatever label has been set so far.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/*=app.core.DeviceClock=*/
public final class DeviceClock {
    public static String getNetworkType() {
        int networkType;
        String networkTypeName = "NULL";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) AppHolder.getApplication().getSystemService("connectivity");
            if (connectivityManager != null) {
                // Type 1 is ConnectivityManager.TYPE_WIFI, so a connected or connecting Wi-Fi
                // network wins over any cellular type.
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(1);
                if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                    return "WIFI";
                }
            }
            TelephonyManager telephonyManager = (TelephonyManager) AppHolder.getApplication().getSystemService("phone");
            if (telephonyManager == null) {
                networkType = 0;
            } else {
                try {
                    networkType = telephonyManager.getNetworkType();
                } catch (Exception ignored) {
                    networkType = 0;
                }
            }
            // Code 0 means unknown, so the active network's subtype is tried instead.
            if (networkType == 0 && connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    networkType = activeNetworkInfo.getSubtype();
                }
            }
            // Cases are TelephonyManager network-type codes. For example, 13 (LTE) gives "4G",
            // while 0 or any unlisted code keeps "NULL".
            switch (networkType) {
                case 1:
                case 2:
                case 4:
                case 7:
                case 11:
                case 16:
                    networkTypeName = "2G";
                    break;
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                case 17:
                    networkTypeName = "3G";
                    break;
                case 13:
                case 18:
                case 19:
                    networkTypeName = "4G";
                    break;
                case 20:
                    networkTypeName = "5G";
                    break;
                default:
                    break;
            }
        } catch (Exception ignored) {
        }
        return networkTypeName;
    }
}
