/*
 * Listens for screen broadcasts and updates field c of the given zzs instance: it is set to true
 * on USER_PRESENT and false on SCREEN_OFF.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.internal.util.zzs;

public final class ScreenStateReceiver extends BroadcastReceiver {

    public final zzs adsUtil;

    public ScreenStateReceiver(zzs adsUtil) {
        this.adsUtil = adsUtil;
    }

    // Tracks whether the screen is currently unlocked.
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Any other action, such as the screen turning on before unlock, leaves the field
        // unchanged.
        if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
            this.adsUtil.c = true;
        } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
            this.adsUtil.c = false;
        }
    }
}
