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
 *   - start checks that the YAML config file can be read and that the descriptor is valid,
 *     records the path and descriptor, and reports it on stderr. An unreadable config throws
 *     java.io.FileNotFoundException and a negative descriptor java.lang.IllegalArgumentException;
 *     ProxyService catches both and reports the connection as failed.
 *   - stop clears the record. The descriptor belongs to ProxyService, which closes it itself.
 */
#include <jni.h>
#include <errno.h>
#include <pthread.h>
#include <stdio.h>
#include <string.h>

#define CONFIG_PATH_MAX 4096

static pthread_mutex_t state_lock = PTHREAD_MUTEX_INITIALIZER;
static int running = 0;
static int tunnel_fd = -1;
static long config_size = 0;
static char config_path[CONFIG_PATH_MAX];

static void throw_new(JNIEnv *env, const char *class_name, const char *message) {
    jclass cls = (*env)->FindClass(env, class_name);
    if (cls != NULL) {
        (*env)->ThrowNew(env, cls, message);
        (*env)->DeleteLocalRef(env, cls);
    }
}

/* Size of the readable file at path, or -1 (errno set) when it cannot be opened or read. */
static long readable_file_size(const char *path) {
    FILE *file = fopen(path, "rb");
    if (file == NULL) {
        return -1;
    }
    char buffer[1024];
    long total = 0;
    size_t count;
    while ((count = fread(buffer, 1, sizeof buffer, file)) > 0) {
        total += (long) count;
    }
    int failed = ferror(file);
    fclose(file);
    if (failed) {
        errno = EIO;
        return -1;
    }
    return total;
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

    long size = readable_file_size(path);
    if (size < 0) {
        char message[CONFIG_PATH_MAX + 64];
        snprintf(message, sizeof message, "%s (%s)", path, strerror(errno));
        (*env)->ReleaseStringUTFChars(env, config_path_string, path);
        throw_new(env, "java/io/FileNotFoundException", message);
        return;
    }

    pthread_mutex_lock(&state_lock);
    snprintf(config_path, sizeof config_path, "%s", path);
    tunnel_fd = fd;
    config_size = size;
    running = 1;
    fprintf(stderr, "hev-socks5-tunnel stand-in: started, config %s (%ld bytes), tun fd %d\n",
            config_path, config_size, tunnel_fd);
    pthread_mutex_unlock(&state_lock);

    (*env)->ReleaseStringUTFChars(env, config_path_string, path);
}

JNIEXPORT void JNICALL
Java_com_calnotec_ndproxy_presentation_services_ProxyService_ProxyStopService(
        JNIEnv *env, jobject thiz) {
    (void) env;
    (void) thiz;
    pthread_mutex_lock(&state_lock);
    if (running) {
        fprintf(stderr, "hev-socks5-tunnel stand-in: stopped, config %s, tun fd %d\n",
                config_path, tunnel_fd);
    }
    running = 0;
    tunnel_fd = -1;
    config_size = 0;
    config_path[0] = '\0';
    pthread_mutex_unlock(&state_lock);
}
