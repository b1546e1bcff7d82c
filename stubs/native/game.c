/* Stand-in for the game engine's native library, not rebuilt here: it keeps the HelpshiftManager. */
#include <jni.h>

static jobject helpshift_manager;

JNIEXPORT void JNICALL
Java_com_norvavex_bronline_launcher_di_HelpshiftManager_nativeInit(JNIEnv *env, jobject manager) {
    helpshift_manager = (*env)->NewGlobalRef(env, manager);
}
