/* Stand-in for the OAID SDK's native library, libmsaoaidsec: the app loads it at start
   (GlobalInstance.onInit); the SDK's Java side is stood in by stubs/, so it holds nothing. */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}
