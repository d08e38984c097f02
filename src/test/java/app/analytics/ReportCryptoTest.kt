/*
 * Checks ReportCrypto, which turns report text into ciphertext using a key it reads from shared
 * preferences. With no preferences set it returns null, and running ReportKeyFetcher sets them and
 * stores report_key. The second test decrypts the output with AES/CBC/PKCS5Padding, the same key
 * and a 16-byte zero IV, and checks that the hex is in lower case.
 */
package app.analytics

import android.content.Context
import org.robolectric.RuntimeEnvironment
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReportCryptoTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun noReportIsEncryptedUntilTheKeyFetcherHasRun() {
        ReportCrypto.prefs = null
        assertNull(ReportCrypto.encrypt("{}"))
        // run suspends, so it is called inside runBlocking; afterwards ReportCrypto.prefs is set.
        runBlocking { ReportKeyFetcher(context).run() }
        assertEquals("KEY_PART_1KEY_PART_2KEY_PART_3KEY_PART_4", ReportCrypto.prefs!!.getString("report_key", null))
    }

    @Test
    fun reportsAreAesCbcWithAZeroIvInLowerHex() {
        val prefs = context.getSharedPreferences("test_report", Context.MODE_PRIVATE)
        prefs.edit().putString("report_key", "0123456789abcdef").commit()
        ReportCrypto.prefs = prefs
        val hex = ReportCrypto.encrypt("{\"page\":\"home\"}")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec("0123456789abcdef".toByteArray(), "AES"), IvParameterSpec(ByteArray(16)))
        // Each pair of hex digits becomes one byte, for example "a3" becomes 0xA3.
        val bytes = hex!!.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        assertEquals("{\"page\":\"home\"}", String(cipher.doFinal(bytes)))
        assertEquals(hex.lowercase(), hex)
    }
}
