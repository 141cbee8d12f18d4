/*
 * Native fill for ColorActivity. Pixels are read and written through the Bitmap's own Java
 * methods (getPixels/setPixels), so the same code runs on a device and on the JVM host.
 * One history per screen: constructor() drops it, the first fill after that keeps a copy of the
 * bitmap, and redo() writes that copy back.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static jint *saved;
static jint saved_w, saved_h;

static jintArray read_pixels(JNIEnv *env, jobject bitmap, jint *w, jint *h) {
    jclass cls = (*env)->GetObjectClass(env, bitmap);
    *w = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, cls, "getWidth", "()I"));
    *h = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, cls, "getHeight", "()I"));
    jintArray arr = (*env)->NewIntArray(env, *w * *h);
    if (arr == NULL) return NULL;
    (*env)->CallVoidMethod(env, bitmap, (*env)->GetMethodID(env, cls, "getPixels", "([IIIIIII)V"),
                           arr, 0, *w, 0, 0, *w, *h);
    return arr;
}

static void write_pixels(JNIEnv *env, jobject bitmap, jintArray arr, jint w, jint h) {
    jclass cls = (*env)->GetObjectClass(env, bitmap);
    (*env)->CallVoidMethod(env, bitmap, (*env)->GetMethodID(env, cls, "setPixels", "([IIIIIII)V"),
                           arr, 0, w, 0, 0, w, h);
}

/* Every ARGB channel within tolerance of the start colour. */
static int near(jint a, jint b, jint tol) {
    for (int s = 0; s < 32; s += 8) {
        int d = (int) ((a >> s) & 0xff) - (int) ((b >> s) & 0xff);
        if (d > tol || d < -tol) return 0;
    }
    return 1;
}

JNIEXPORT void JNICALL
Java_com_jalsanex_colorfillgame_activity_ColorActivity_constructor(JNIEnv *env, jobject thiz) {
    free(saved);
    saved = NULL;
    saved_w = saved_h = 0;
}

JNIEXPORT void JNICALL
Java_com_jalsanex_colorfillgame_activity_ColorActivity_floodFill(JNIEnv *env, jobject thiz, jobject bitmap,
        jint x, jint y, jint colour, jint border, jint tolerance) {
    jint w, h;
    if (bitmap == NULL) return;
    jintArray arr = read_pixels(env, bitmap, &w, &h);
    if (arr == NULL || (*env)->ExceptionCheck(env)) return;
    if (x < 0 || y < 0 || x >= w || y >= h) return;
    jint *px = (*env)->GetIntArrayElements(env, arr, NULL);
    if (saved == NULL) {
        saved = malloc(sizeof(jint) * w * h);
        memcpy(saved, px, sizeof(jint) * w * h);
        saved_w = w;
        saved_h = h;
    }
    jint start = px[y * w + x];
    if (start != border) {
        unsigned char *seen = calloc((size_t) w * h, 1);
        int *stack = malloc(sizeof(int) * w * h);
        int top = 0;
        stack[top++] = y * w + x;
        seen[y * w + x] = 1;
        while (top > 0) {
            int p = stack[--top], px_x = p % w, px_y = p / w;
            px[p] = colour;
            int next[4] = {px_x > 0 ? p - 1 : -1, px_x < w - 1 ? p + 1 : -1,
                           px_y > 0 ? p - w : -1, px_y < h - 1 ? p + w : -1};
            for (int i = 0; i < 4; i++) {
                int q = next[i];
                if (q < 0 || seen[q]) continue;
                seen[q] = 1;
                if (px[q] != border && near(px[q], start, tolerance)) stack[top++] = q;
            }
        }
        free(stack);
        free(seen);
    }
    (*env)->ReleaseIntArrayElements(env, arr, px, 0);
    write_pixels(env, bitmap, arr, w, h);
}

JNIEXPORT void JNICALL
Java_com_jalsanex_colorfillgame_activity_ColorActivity_redo(JNIEnv *env, jobject thiz, jobject bitmap,
        jint step, jint colour, jint flags) {
    jint w, h;
    if (bitmap == NULL || saved == NULL) return;
    jintArray arr = read_pixels(env, bitmap, &w, &h);
    if (arr == NULL || (*env)->ExceptionCheck(env) || w != saved_w || h != saved_h) return;
    (*env)->SetIntArrayRegion(env, arr, 0, w * h, saved);
    write_pixels(env, bitmap, arr, w, h);
}
