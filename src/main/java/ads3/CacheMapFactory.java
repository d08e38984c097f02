package ads3;

import app.support.BaseDialogFragment;

import functions.AnimationEndCallback;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheMapFactory extends BaseDialogFragment implements AnimationEndCallback {

    public final static CacheMapFactory INSTANCE = new CacheMapFactory();

    public CacheMapFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ConcurrentHashMap();
    }
}
