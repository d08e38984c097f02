/*
 * Stand-in for the native library "insta-lib" that PowerfulAnalysisUtil loads (System.loadLibrary).
 * It holds the two functions the class declares external: tagUserMetaInfo encodes the request payload
 * ("m=init&...") that goes into service.example/api.php?v=, decodeData decodes that server's answers.
 * The encoding is plain Base64 of the UTF-8 text, the same that the service.example stand-in
 * (stubs/src/main/java/stubs/server/AppServers.java) reads and writes. Built by stubs/build.sh.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static const char ALPHABET[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

/* The UTF-8 bytes of a Java string, as String.getBytes("UTF-8") gives them. */
static jbyteArray utf8_bytes(JNIEnv *env, jstring text) {
    jclass string_class = (*env)->FindClass(env, "java/lang/String");
    jmethodID get_bytes = (*env)->GetMethodID(env, string_class, "getBytes", "(Ljava/lang/String;)[B");
    return (jbyteArray) (*env)->CallObjectMethod(env, text, get_bytes, (*env)->NewStringUTF(env, "UTF-8"));
}

/* A Java string from UTF-8 bytes, as new String(bytes, "UTF-8"). */
static jstring utf8_string(JNIEnv *env, const unsigned char *bytes, jsize length) {
    jclass string_class = (*env)->FindClass(env, "java/lang/String");
    jmethodID init = (*env)->GetMethodID(env, string_class, "<init>", "([BLjava/lang/String;)V");
    jbyteArray array = (*env)->NewByteArray(env, length);
    (*env)->SetByteArrayRegion(env, array, 0, length, (const jbyte *) bytes);
    return (jstring) (*env)->NewObject(env, string_class, init, array, (*env)->NewStringUTF(env, "UTF-8"));
}

static int value_of(unsigned char c) {
    const char *p = c ? strchr(ALPHABET, c) : NULL;
    return p ? (int) (p - ALPHABET) : -1;
}

JNIEXPORT jstring JNICALL
Java_ig_ins_saver_video_downloader_app_utils_PowerfulAnalysisUtil_tagUserMetaInfo(JNIEnv *env, jobject self, jobject app, jstring data) {
    jbyteArray array = utf8_bytes(env, data);
    jsize length = (*env)->GetArrayLength(env, array);
    jbyte *in = (*env)->GetByteArrayElements(env, array, NULL);
    char *out = malloc(4 * ((length + 2) / 3) + 1);
    jsize o = 0;
    for (jsize i = 0; i < length; i += 3) {
        unsigned long n = (unsigned char) in[i] << 16;
        if (i + 1 < length) n |= (unsigned char) in[i + 1] << 8;
        if (i + 2 < length) n |= (unsigned char) in[i + 2];
        out[o++] = ALPHABET[(n >> 18) & 63];
        out[o++] = ALPHABET[(n >> 12) & 63];
        out[o++] = i + 1 < length ? ALPHABET[(n >> 6) & 63] : '=';
        out[o++] = i + 2 < length ? ALPHABET[n & 63] : '=';
    }
    out[o] = 0;
    (*env)->ReleaseByteArrayElements(env, array, in, JNI_ABORT);
    jstring result = (*env)->NewStringUTF(env, out);
    free(out);
    return result;
}

JNIEXPORT jstring JNICALL
Java_ig_ins_saver_video_downloader_app_utils_PowerfulAnalysisUtil_decodeData(JNIEnv *env, jobject self, jobject app, jstring encoded) {
    const char *in = (*env)->GetStringUTFChars(env, encoded, NULL);
    size_t length = strlen(in);
    unsigned char *out = malloc(length / 4 * 3 + 3);
    jsize o = 0;
    unsigned long n = 0;
    int bits = 0, bad = 0;
    for (size_t i = 0; i < length && !bad; i++) {
        unsigned char c = (unsigned char) in[i];
        if (c == '=' || c == '\n' || c == '\r') continue;
        int v = value_of(c);
        if (v < 0) { bad = 1; break; }
        n = (n << 6) | (unsigned long) v;
        bits += 6;
        if (bits >= 8) {
            bits -= 8;
            out[o++] = (unsigned char) ((n >> bits) & 255);
        }
    }
    (*env)->ReleaseStringUTFChars(env, encoded, in);
    jstring result = NULL;
    if (bad) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalArgumentException"), "not Base64");
    } else {
        result = utf8_string(env, out, o);
    }
    free(out);
    return result;
}
