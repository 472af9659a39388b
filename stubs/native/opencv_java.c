/* Stand-in for OpenCV's Java library (libopencv_java.so, not served by any registry): CallNativeFunctions loads
 * it beside phone-native-lib, and no OpenCV call of the app reaches it, so it is an empty JNI library. */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}
