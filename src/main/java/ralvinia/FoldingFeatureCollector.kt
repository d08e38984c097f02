/*
 * Pushes folding features from an activity's window into a sliding pane. invokeSuspend gets a
 * source from observer.a.a for the activity and wraps it in FoldingFeatureFlow, which routes each
 * item through FoldingFeatureFilter. It then passes that to hu0.e and gives the result's b a
 * SlidingPaneUpdater. The updater stores the feature on the pane, applies a fresh b_2 through p.a
 * and requests layout.
 */
package ralvinia

import android.app.Activity
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import androidx.window.layout.b0_2
import androidx.window.layout.h_2
import com.google.android.gms.internal.ads.hu0
import j2.b_2
import j2.l_2
import j2.p
import wk.e_2
import wk.f_2

internal class FoldingFeatureCollector(
    private val observer: androidx.slidingpanelayout.widget.a_2,
    private val activity: Activity
) {
    suspend fun invokeSuspend() {
        val layoutInfo = observer.a.a(activity)
        val features = hu0.e(FoldingFeatureFlow(layoutInfo, observer))
        features.b(SlidingPaneUpdater(observer))
    }

    class FoldingFeatureFlow(
        private val upstream: e_2<Any?>,
        private val observer: androidx.slidingpanelayout.widget.a_2
    ) : e_2<h_2> {
        override suspend fun b(collector: f_2<h_2>) {
            upstream.b(FoldingFeatureFilter(collector, observer))
        }
    }

    // Passes on the first folding feature of each layout info, if there is one.
    private class FoldingFeatureFilter(
        private val collector: f_2<h_2>,
        private val observer: androidx.slidingpanelayout.widget.a_2
    ) : f_2<Any?> {
        override suspend fun a(value: Any?) {
            // The cast throws if the upstream emits anything other than b0_2.
            val windowLayoutInfo = value as b0_2
            var foldingFeature: h_2? = null
            for (feature in windowLayoutInfo.a) {
                if (feature is h_2) {
                    foldingFeature = feature
                    break
                }
            }
            foldingFeature?.let { collector.a(it) }
        }
    }

    private class SlidingPaneUpdater(
        private val observer: androidx.slidingpanelayout.widget.a_2
    ) : f_2<Any?> {
        override suspend fun a(value: Any?) {
            val foldingFeature = value as h_2
            // With no pane in observer.d, the feature is dropped and nothing is laid out.
            val pane = observer.d ?: return
            val params = (pane as SlidingPaneLayout.a).`this$0`
            params.U = foldingFeature
            // A new b_2 is made for each feature, so no settings carry over between updates.
            val bounds: l_2 = b_2()
            bounds.B = 300L
            bounds.C = v0.a_2.b(0.2f, 0.0f, 0.0f, 1.0f)
            p.a(params, bounds)
            params.requestLayout()
        }
    }
}
