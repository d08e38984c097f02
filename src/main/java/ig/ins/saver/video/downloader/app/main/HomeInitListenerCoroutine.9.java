package ig.ins.saver.video.downloader.app.main;

import app.support.EventDispatcher;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Coroutine launched from the home screen's listener setup.
@DebugMetadata(c = "ig.ins.saver.video.downloader.app.main.HomeActivity$initListener$2$1$1", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class HomeInitListenerCoroutine extends SuspendLambda implements Function2 {

    // Forwards an event name and its payload to the dispatcher when the runtime check is positive.
    public static void forwardEvent(Object name,
            Object payload) {
        // Only a strictly positive value dispatches; zero or negative drops the event silently.
        if (RuntimeChecks.currentValue()
                > 0) {
            // A non-String name throws ClassCastException here, while a null name passes the cast
            // unchanged.
            EventDispatcher.dispatch((String) name, payload);
        }
    }
}
