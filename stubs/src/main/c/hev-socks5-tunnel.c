/*
 * Stand-in for the native library hev-socks5-tunnel (libhev-socks5-tunnel.so), which the real app
 * ships built to hand its TUN interface to a SOCKS5 server. This stand-in moves no traffic: it
 * exports exactly the two JNI methods that
 * com.calnotec.ndproxy.presentation.services.ProxyService declares
 *
 *     private external fun ProxyStartService(configPath: String, fd: Int)
 *     private external fun ProxyStopService()
 *
 * (instance methods, so each gets a jobject receiver), and does the plain work around them:
 *   - start checks that the YAML config file can be read and that the descriptor is valid. An
 *     unreadable config throws java.io.FileNotFoundException and a negative descriptor
 *     java.lang.IllegalArgumentException; ProxyService catches both and reports the connection as
 *     failed.
 *   - stop has nothing to stop. The descriptor belongs to ProxyService, which closes it itself.
 */
#include <jni.h>
#include <errno.h>
#include <stdio.h>
#include <string.h>

#define CONFIG_PATH_MAX 4096

static void throw_new(JNIEnv *env, const char *class_name, const char *message) {
    jclass cls = (*env)->FindClass(env, class_name);
    if (cls != NULL) {
        (*env)->ThrowNew(env, cls, message);
        (*env)->DeleteLocalRef(env, cls);
    }
}

/* 0 when the file at path can be opened and read to its end, else -1 (errno set). */
static int read_whole_file(const char *path) {
    FILE *file = fopen(path, "rb");
    if (file == NULL) {
        return -1;
    }
    char buffer[1024];
    while (fread(buffer, 1, sizeof buffer, file) > 0) {
    }
    int failed = ferror(file);
    fclose(file);
    if (failed) {
        errno = EIO;
        return -1;
    }
    return 0;
}

JNIEXPORT void JNICALL
Java_com_calnotec_ndproxy_presentation_services_ProxyService_ProxyStartService(
        JNIEnv *env, jobject thiz, jstring config_path_string, jint fd) {
    (void) thiz;
    if (config_path_string == NULL) {
        throw_new(env, "java/lang/IllegalArgumentException", "config path is null");
        return;
    }
    if (fd < 0) {
        throw_new(env, "java/lang/IllegalArgumentException", "tunnel descriptor is negative");
        return;
    }

    const char *path = (*env)->GetStringUTFChars(env, config_path_string, NULL);
    if (path == NULL) {
        return; /* OutOfMemoryError is pending */
    }

    if (read_whole_file(path) < 0) {
        char message[CONFIG_PATH_MAX + 64];
        snprintf(message, sizeof message, "%s (%s)", path, strerror(errno));
        (*env)->ReleaseStringUTFChars(env, config_path_string, path);
        throw_new(env, "java/io/FileNotFoundException", message);
        return;
    }
    (*env)->ReleaseStringUTFChars(env, config_path_string, path);
}

JNIEXPORT void JNICALL
Java_com_calnotec_ndproxy_presentation_services_ProxyService_ProxyStopService(
        JNIEnv *env, jobject thiz) {
    (void) env;
    (void) thiz;
}
