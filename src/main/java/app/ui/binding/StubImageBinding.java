/*
 * Holds back and next icons, a container and a ViewStub in final fields; the stub's own layout is
 * inflated only when the stub is inflated or made visible.
 */
package app.ui.binding;

import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;

import ig.ins.saver.video.downloader.app.base.RtlImageView;

public final class StubImageBinding {
    public final RtlImageView backIcon;

    public final RtlImageView nextIcon;

    public final ConstraintLayout container;

    public final ViewStub stub;

    public StubImageBinding(ConstraintLayout root, RtlImageView backIcon, RtlImageView nextIcon, ConstraintLayout container, ViewStub stub) {
        this.backIcon = backIcon;
        this.nextIcon = nextIcon;
        this.container = container;
        this.stub = stub;
    }
}
