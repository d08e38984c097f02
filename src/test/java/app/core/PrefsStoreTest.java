package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrefsStoreTest {
    @Test
    public void storedFlagIsReadBack() {
        AppHolder.application = RuntimeEnvironment.getApplication();
        PrefsStore store = PrefsStore.getInstance();
        assertFalse(store.getBoolean("is_vip"));
        store.putBoolean("is_vip", false);
        assertFalse(store.getBoolean("is_vip"));
        store.putBoolean("is_vip", true);
        assertTrue(store.getBoolean("is_vip"));
    }
}
