/*
 * Stand-in for the app's native library "cypher" (libcypher.so), which the app loads through
 * com.example.cypherlib.NativeLib and asks for its AES key, AES IV and the authorization header of
 * the servers API.
 *
 * The real values are unknown and are NOT sought or decoded here. This stand-in returns obvious
 * PLACEHOLDERS, which the local servers stand-in uses as well:
 *   key  (32 chars): 0123456789abcdef0123456789abcdef
 *   IV   (16 chars): abcdef9876543210
 *   auth header    : placeholder-authorization-header
 *
 * NativeLib is a Kotlin object, so its external functions are instance methods (jobject receiver).
 */
#include <jni.h>

static const char PLACEHOLDER_KEY[] = "0123456789abcdef0123456789abcdef";
static const char PLACEHOLDER_IV[] = "abcdef9876543210";
static const char PLACEHOLDER_AUTH_HEADER[] = "placeholder-authorization-header";

JNIEXPORT jstring JNICALL
Java_com_example_cypherlib_NativeLib_getCypherKey(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return (*env)->NewStringUTF(env, PLACEHOLDER_KEY);
}

JNIEXPORT jstring JNICALL
Java_com_example_cypherlib_NativeLib_getSecretIV(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return (*env)->NewStringUTF(env, PLACEHOLDER_IV);
}

JNIEXPORT jstring JNICALL
Java_com_example_cypherlib_NativeLib_getAuthorizationHeader(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return (*env)->NewStringUTF(env, PLACEHOLDER_AUTH_HEADER);
}
