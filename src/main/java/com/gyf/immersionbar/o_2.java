/*
 * Holds four pending-entry maps and a Handler on the main looper that clears them. Each message's
 * what value, 1 to 4, picks a map, and its obj is the key that gets removed, so removals run on
 * the UI thread. The nested holder gives one shared instance.
 */
package com.gyf.immersionbar;

import android.app.FragmentManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.j0_2;

import java.util.HashMap;

public final class o_2 implements Handler.Callback {
    /**
     * Prefix built from the h_2 class name followed by a dot.
     */
    public final String z = h_2.class.getName() + ".";
    public final HashMap B = new HashMap();
    public final HashMap C = new HashMap();
    public final HashMap D = new HashMap();
    public final HashMap E = new HashMap();
    /**
     * This class is the Handler's callback, so messages posted here run handleMessage on the main
     * thread.
     */
    public final Handler A = new Handler(Looper.getMainLooper(), this);

    public static final class a_2 {
        /**
         * The holder idiom creates the instance when a_2 is first used, without explicit locking.
         */
        public static final o_2 a = new o_2();
    }

    // Removes the pending entry whose key is carried by the message; the message type picks the map.
    @Override
    public final boolean handleMessage(Message msg) {
        HashMap map;
        Object obj;
        boolean handled = true;
        int i = msg.what;
        if (i == 1) {
            map = this.B;
            obj = (FragmentManager) msg.obj;
        } else if (i == 2) {
            map = this.C;
            obj = (j0_2) msg.obj;
        } else if (i == 3) {
            map = this.D;
            obj = (String) msg.obj;
        } else if (i != 4) {
            // Any other what value returns false, which leaves the message to the Handler's own
            // handleMessage.
            return false;
        } else {
            map = this.E;
            obj = (String) msg.obj;
        }
        map.remove(obj);
        return handled;
    }
}
