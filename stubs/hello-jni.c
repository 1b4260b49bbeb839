/*
 * Stand-in for libhello-jni, the native library MainActivity loads. It holds no token of its own:
 * b(byte) answers the system property "hellojni.token", or null when that is unset.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_WelveTor_kevin_MainActivity_b(JNIEnv *env, jobject self,
    jbyte userId) {
  jclass system = (*env)->FindClass(env, "java/lang/System");
  jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
      "(Ljava/lang/String;)Ljava/lang/String;");
  return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
      (*env)->NewStringUTF(env, "hellojni.token"));
}
