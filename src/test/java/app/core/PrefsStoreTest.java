/*
 * Checks that the PrefsStore singleton stores a boolean and reads it back: is_vip reads false
 * before any write, stays false after false is written, and reads true after true is written.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {
    @Test
    public void storedFlagIsReadBack() {
        PrefsStore store = PrefsStore.getInstance();
        assertFalse(store.getBoolean("is_vip"));
        store.putBoolean("is_vip", false);
        assertFalse(store.getBoolean("is_vip"));
        store.putBoolean("is_vip", true);
        assertTrue(store.getBoolean("is_vip"));
    }
}
