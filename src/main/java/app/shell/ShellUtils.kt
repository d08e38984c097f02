/*
 * Gathers unrelated helpers that share no state: ShellUtils, which implements as0, tw and
 * ValueSupplier; conversions between KClass and Class and between primitive and boxed types; and a
 * one-shot shell runner built on readStreamToString. The rest parse IP lookup JSON into an IPBean
 * and handle object arrays and Bundle values. runShellCommand depends on readStreamToString
 * reading to end of stream, which happens only once the shell exits.
 */
package app.shell

import android.os.Bundle
import app.measurement.MeasurementFlags
import app.measurement.ValueSupplier
import com.google.android.gms.internal.ads.as0
import com.google.android.gms.internal.ads.or0
import com.google.android.gms.internal.ads.p30
import com.google.android.gms.internal.ads.tw
import com.google.android.gms.internal.ads.z21
import com.google.android.gms.internal.measurement.kd_2
import com.helper.basic.ext.data.bean.ip.IPBean
import h3.d_2
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.Executor
import kotlin.reflect.KClass
import org.json.JSONException
import org.json.JSONObject
import tk.u0_2

class ShellUtils : as0, tw, ValueSupplier {
    /**
     * Wraps the given JSON object in a new p30.
     */
    override fun b(jsonObject: JSONObject) = p30(jsonObject)

    override fun get(): Any? {
        // Loads the flag list before the value is read.
        val flags = MeasurementFlags.all
        return kd_2.A.zza_3().zzc()
    }

    /**
     * A null or any object that is not an or0 fails the cast and throws.
     */
    override fun zza(obj: Any?) {
        (obj as or0).zzd()
    }

    /**
     * INSTANCE, SHARED and DEFAULT are three distinct ShellUtils objects, not one shared instance.
     */
    companion object {
        @JvmField
        val INSTANCE = ShellUtils()

        @JvmField
        val AD_STATE = z21()

        @JvmField
        val SHARED = ShellUtils()

        @JvmField
        val DEFAULT = ShellUtils()
    }
}

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun <T : Annotation> T.annotationKClass(): KClass<out T> {
    // Goes through annotationType because an annotation instance's own runtime class can be a
    // generated implementation rather than the annotation interface.
    return (this as java.lang.annotation.Annotation).annotationType().toKClass() as KClass<out T>
}

fun <T : Any> KClass<T>.toJavaClass(): Class<T> {
    return java
}

/**
 * Maps a primitive class to its wrapper and leaves any other class unchanged. For example,
 * Int::class has the primitive int as its java class, so it gives java.lang.Integer, while
 * String::class gives String.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.toBoxedClass(): Class<T> {
    return when {
        !java.isPrimitive -> java
        java.name == "int" -> Integer::class.java as Class<T>
        java.name == "byte" -> java.lang.Byte::class.java as Class<T>
        java.name == "double" -> java.lang.Double::class.java as Class<T>
        java.name == "boolean" -> java.lang.Boolean::class.java as Class<T>
        java.name == "long" -> java.lang.Long::class.java as Class<T>
        java.name == "float" -> java.lang.Float::class.java as Class<T>
        java.name == "short" -> java.lang.Short::class.java as Class<T>
        java.name == "char" -> java.lang.Character::class.java as Class<T>
        java.name == "void" -> Void::class.java as Class<T>
        else -> java
    }
}

/**
 * Reverse of toBoxedClass: java.lang.Integer gives int, a class that is already primitive comes
 * back as is, and a class with no primitive form, such as String, gives null.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.toPrimitiveClass(): Class<T>? {
    if (java.isPrimitive) {
        return java
    }
    return when {
        java.name == "java.lang.Boolean" -> java.lang.Boolean.TYPE as Class<T>
        java.name == "java.lang.Byte" -> java.lang.Byte.TYPE as Class<T>
        java.name == "java.lang.Double" -> java.lang.Double.TYPE as Class<T>
        java.name == "java.lang.Float" -> java.lang.Float.TYPE as Class<T>
        java.name == "java.lang.Integer" -> java.lang.Integer.TYPE as Class<T>
        java.name == "java.lang.Long" -> java.lang.Long.TYPE as Class<T>
        java.name == "java.lang.Short" -> java.lang.Short.TYPE as Class<T>
        java.name == "java.lang.Character" -> java.lang.Character.TYPE as Class<T>
        java.name == "java.lang.Void" -> java.lang.Void.TYPE as Class<T>
        else -> null
    }
}

fun <T : Any> Class<T>.toKClass(): KClass<T> {
    return kotlin
}

/**
 * Reads in 512-byte chunks until a read returns -1 at end of stream, then decodes all bytes at once.
 * An empty stream gives "". On an exception, the text read so far is returned.
 */
fun BufferedInputStream.readStreamToString(): String {
    val buffer = ByteArray(512)
    val bytes = ByteArrayOutputStream()
    try {
        while (true) {
            val len = this.read(buffer)
            // A read of 0 bytes writes nothing and the loop keeps reading. For example, a
            // 1000-byte stream is read as 512, then 488, then -1.
            if (len > 0) {
                bytes.write(buffer, 0, len)
            }
            if (len < 0) {
                break // 返回-1说明到头了
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Kotlin's String(ByteArray) decodes as UTF-8.
    return String(bytes.toByteArray())
}

/**
 * Feeds cmd plus a newline to a fresh sh and returns only its standard output; the exit code is
 * not checked. It returns null if starting or talking to the process throws, which is distinct
 * from "" for a command that prints nothing.
 */
fun runShellCommand(cmd: String): String? {
    var process: Process? = null
    var os: BufferedOutputStream? = null
    var out: BufferedInputStream? = null
    try {
        process = Runtime.getRuntime().exec("sh")
        os = BufferedOutputStream(process?.outputStream)
        out = BufferedInputStream(process?.inputStream)

        os.write(cmd.toByteArray())
        os.write('\n'.code)
        os.flush()
        // Closing stdin ends the shell's input so sh exits after the command. Without it,
        // reading the output would block.
        os.close()
        // The read reaches end of stream only when the shell exits and closes its stdout; waitFor
        // then reaps the process.
        val result = out.readStreamToString()
        process?.waitFor()

        return result
    } catch (e: Exception) {
        return null
    } finally {
        // Runs on success and failure alike, closing both streams and destroying the process
        // either way.
        try {
            os?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            out?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        process?.destroy()
    }
}

fun Executor.wrapExecutor(): u0_2 {
    return u0_2(this)
}

/**
 * Calls each listener in list order with the same argument; one that throws stops the rest.
 */
fun ArrayList<(d_2) -> Unit>.invokeAll(dialog: d_2) {
    forEach {
        it(dialog)
    }
}

/**
 * optString never throws and gives "" for a missing key, so only the JSONObject constructor can
 * fail. Invalid text therefore leaves every field of the returned bean unset.
 */
fun parseIpBean(jsonString: String): IPBean {
    val ipBean = IPBean()
    try {
        val jsonObject = JSONObject(jsonString)

        ipBean.city = jsonObject.optString("city")
        ipBean.country = jsonObject.optString("country")
        ipBean.hostname = jsonObject.optString("hostname")
        ipBean.ip = jsonObject.optString("ip")
        ipBean.postal = jsonObject.optString("postal")
        ipBean.region = jsonObject.optString("region")
        ipBean.loc = jsonObject.optString("loc")
        ipBean.org = jsonObject.optString("org")
    } catch (e: JSONException) {
        e.printStackTrace()
    }
    return ipBean
}

/**
 * A capacity of 0 gives an empty array; a negative one throws.
 */
fun newObjectArray(capacity: Int) = when {
    capacity >= 0 -> arrayOfNulls<Any?>(capacity)
    else -> throw IllegalArgumentException("capacity must be non-negative.")
}

@Suppress("UNCHECKED_CAST")
fun Array<*>.clearRange(fromIndex: Int, toIndex: Int) {
    val inThis = this as Array<Any?>
    for (i in fromIndex until toIndex) {
        inThis[i] = null
    }
}

/**
 * A missing key or null value returns fallback with no type check. A present value must be an
 * instance of valueType or a subclass: a stored Long passes with Number but throws
 * IllegalStateException with String.
 */
@Suppress("DEPRECATION")
fun Bundle.getBundleValue(
    key: String,
    valueType: Class<out Any>,
    fallback: Any?
): Any? {
    val value = this[key] ?: return fallback
    if (!valueType.isAssignableFrom(value.javaClass)) {
        throw IllegalStateException(
            String.format(
                "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                key,
                valueType.canonicalName,
                value.javaClass.canonicalName
            )
        )
    }
    return value
}

/**
 * Always writes under the key "value". Only Double and Long keep their type; everything else is
 * stored as its string, so an Int 5 becomes "5".
 */
fun Bundle.putBundleValue(value: Any) {
    if (value is Double) {
        putDouble("value", value)
    } else if (value is Long) {
        putLong("value", value)
    } else {
        putString("value", value.toString())
    }
}
