/* Small JNI helpers shared by the natives of libcydevel_lib. */
#ifndef CYDEVEL_H
#define CYDEVEL_H

#include <jni.h>

#define CY_PACKAGE "com.cydevel.androidlocks."
#define CY_FLAG_ACTIVITY_NEW_TASK 0x10000000

/* Private features state, kept in the app's preferences (AppSettings.getPreferences). */
#define CY_KEY_EXTRA_ENABLE "preference_setting_extra_enable_key"
#define CY_KEY_EXTRA_PAYLOAD "preference_setting_extra_payload_key"
#define CY_KEY_EXTRA_SIGNATURE "preference_setting_extra_signature_key"
/* Followed by the payload: marks a developer payload this app generated. */
#define CY_KEY_GENERATED_PAYLOAD "preference_setting_generated_payload_"

jboolean cy_get_boolean(JNIEnv *env, jobject context, const char *key);
void cy_put_boolean(JNIEnv *env, jobject context, const char *key, jboolean value);
jstring cy_get_string(JNIEnv *env, jobject context, const char *key);
/* A NULL value removes the key. */
void cy_put_string(JNIEnv *env, jobject context, const char *key, jstring value);
jboolean cy_is_empty(JNIEnv *env, jstring text);

/* new Intent().setClassName(context, className) */
jobject cy_class_intent(JNIEnv *env, jobject context, const char *className);
void cy_add_flags(JNIEnv *env, jobject intent, jint flags);
void cy_start_activity(JNIEnv *env, jobject context, jobject intent);

#endif
