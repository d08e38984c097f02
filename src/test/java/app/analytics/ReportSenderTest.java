package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.StandInServers;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReportSenderTest {
    private static final String PATH = "/js/a/api/app/ins2TrackPoint/save";
    /** A key for this test only, in the place ReportCrypto reads it from. */
    private static final String TEST_KEY = "test-key-16bytes";

    @Before
    public void startServers() throws Exception {
        StandInServers.start(Paths.get(getClass().getResource("/instagram/data.json").toURI()));
    }

    @After
    public void stopServers() {
        StandInServers.stop();
        ReportCrypto.prefs = null;
    }

    @Test
    public void reportArrivesAtTheTrackerEncrypted() throws Exception {
        ReportCrypto.prefs = RuntimeEnvironment.getApplication().getSharedPreferences("report_test", Context.MODE_PRIVATE);
        ReportCrypto.prefs.edit().putString("report_key", TEST_KEY).commit();
        String report = "{\"action\":\"download_success\",\"type\":\"reel\"}";

        new ReportSender(report).send();

        List<String> posted = StandInServers.app.posted(PATH);
        for (int i = 0; i < 200 && posted.isEmpty(); i++) {
            Thread.sleep(100);
            posted = StandInServers.app.posted(PATH);
        }
        assertFalse(posted.isEmpty());
        String hex = new JSONObject(posted.get(0)).getString("condition");
        byte[] encrypted = new byte[hex.length() / 2];
        for (int i = 0; i < encrypted.length; i++) {
            encrypted[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(TEST_KEY.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(new byte[16]));
        assertEquals(report, new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8));
    }
}
