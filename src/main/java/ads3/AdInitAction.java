package ads3;

import android.content.Context;

import app.support.BaseDialogFragment;

import functions.AnimationEndCallback;

import lang.Unit;

public final class AdInitAction extends BaseDialogFragment implements AnimationEndCallback {

    public AdInitAction(Context context) {
        super(0);
    }

    @Override
    public Object invoke() {
        // Touching AdHelper.INSTANCE loads AdHelper and runs its static initialisation if that has
        // not happened yet.
        AdHelper.INSTANCE.getClass();
        return Unit.INSTANCE;
    }
}
