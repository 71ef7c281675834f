/* JNI helpers: the app's SharedPreferences and intents. */
#include "cydevel.h"

static jobject preferences(JNIEnv *env, jobject context)
{
	jclass settings = (*env)->FindClass(env, "com/cydevel/androidlocks/libs/AppSettings");
	jmethodID get = (*env)->GetStaticMethodID(env, settings, "getPreferences",
			"(Landroid/content/Context;)Landroid/content/SharedPreferences;");
	return (*env)->CallStaticObjectMethod(env, settings, get, context);
}

static jclass preferences_class(JNIEnv *env)
{
	return (*env)->FindClass(env, "android/content/SharedPreferences");
}

/* prefs.edit(); the editor's class comes back in editor_class */
static jobject edit(JNIEnv *env, jobject context, jclass *editor_class)
{
	jobject prefs = preferences(env, context);
	jmethodID edit = (*env)->GetMethodID(env, preferences_class(env), "edit",
			"()Landroid/content/SharedPreferences$Editor;");
	*editor_class = (*env)->FindClass(env, "android/content/SharedPreferences$Editor");
	return (*env)->CallObjectMethod(env, prefs, edit);
}

static void commit(JNIEnv *env, jobject editor, jclass editor_class)
{
	jmethodID commit = (*env)->GetMethodID(env, editor_class, "commit", "()Z");
	(*env)->CallBooleanMethod(env, editor, commit);
}

jboolean cy_get_boolean(JNIEnv *env, jobject context, const char *key)
{
	jobject prefs = preferences(env, context);
	jmethodID get = (*env)->GetMethodID(env, preferences_class(env), "getBoolean", "(Ljava/lang/String;Z)Z");
	return (*env)->CallBooleanMethod(env, prefs, get, (*env)->NewStringUTF(env, key), JNI_FALSE);
}

void cy_put_boolean(JNIEnv *env, jobject context, const char *key, jboolean value)
{
	jclass editor_class;
	jobject editor = edit(env, context, &editor_class);
	jmethodID put = (*env)->GetMethodID(env, editor_class, "putBoolean",
			"(Ljava/lang/String;Z)Landroid/content/SharedPreferences$Editor;");
	(*env)->CallObjectMethod(env, editor, put, (*env)->NewStringUTF(env, key), value);
	commit(env, editor, editor_class);
}

jstring cy_get_string(JNIEnv *env, jobject context, const char *key)
{
	jobject prefs = preferences(env, context);
	jmethodID get = (*env)->GetMethodID(env, preferences_class(env), "getString",
			"(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
	return (*env)->CallObjectMethod(env, prefs, get, (*env)->NewStringUTF(env, key), NULL);
}

void cy_put_string(JNIEnv *env, jobject context, const char *key, jstring value)
{
	jclass editor_class;
	jobject editor = edit(env, context, &editor_class);
	jstring name = (*env)->NewStringUTF(env, key);
	if (value == NULL) {
		jmethodID remove = (*env)->GetMethodID(env, editor_class, "remove",
				"(Ljava/lang/String;)Landroid/content/SharedPreferences$Editor;");
		(*env)->CallObjectMethod(env, editor, remove, name);
	} else {
		jmethodID put = (*env)->GetMethodID(env, editor_class, "putString",
				"(Ljava/lang/String;Ljava/lang/String;)Landroid/content/SharedPreferences$Editor;");
		(*env)->CallObjectMethod(env, editor, put, name, value);
	}
	commit(env, editor, editor_class);
}

jboolean cy_is_empty(JNIEnv *env, jstring text)
{
	return text == NULL || (*env)->GetStringLength(env, text) == 0;
}

jobject cy_class_intent(JNIEnv *env, jobject context, const char *className)
{
	jclass intent_class = (*env)->FindClass(env, "android/content/Intent");
	jmethodID init = (*env)->GetMethodID(env, intent_class, "<init>", "()V");
	jmethodID set = (*env)->GetMethodID(env, intent_class, "setClassName",
			"(Landroid/content/Context;Ljava/lang/String;)Landroid/content/Intent;");
	jobject intent = (*env)->NewObject(env, intent_class, init);
	(*env)->CallObjectMethod(env, intent, set, context, (*env)->NewStringUTF(env, className));
	return intent;
}

void cy_add_flags(JNIEnv *env, jobject intent, jint flags)
{
	jclass intent_class = (*env)->FindClass(env, "android/content/Intent");
	jmethodID add = (*env)->GetMethodID(env, intent_class, "addFlags", "(I)Landroid/content/Intent;");
	(*env)->CallObjectMethod(env, intent, add, flags);
}

/* context.startActivity(intent), in a new task when the context is not an activity */
void cy_start_activity(JNIEnv *env, jobject context, jobject intent)
{
	jclass context_class = (*env)->FindClass(env, "android/content/Context");
	jmethodID start = (*env)->GetMethodID(env, context_class, "startActivity", "(Landroid/content/Intent;)V");
	if (!(*env)->IsInstanceOf(env, context, (*env)->FindClass(env, "android/app/Activity")))
		cy_add_flags(env, intent, CY_FLAG_ACTIVITY_NEW_TASK);
	(*env)->CallVoidMethod(env, context, start, intent);
}
