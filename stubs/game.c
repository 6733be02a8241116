/* Stand-in for the native "game" library: SwarmWrapper's native callbacks, each writing its
 * own name (and the achievement id where it has one) to the host's log through android.util.Log. */
#include <jni.h>
#include <stdio.h>

static void logCallback(JNIEnv *env, const char *message) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "game"),
			(*env)->NewStringUTF(env, message));
}

static void logAchievement(JNIEnv *env, const char *name, jint id) {
	char message[64];
	snprintf(message, sizeof message, "%s %d", name, (int) id);
	logCallback(env, message);
}

JNIEXPORT void JNICALL Java_com_syrito_swarmwrapper_SwarmWrapper_onSwarmSetScoreLeaderboardFailed(JNIEnv *env, jobject self) {
	logCallback(env, "onSwarmSetScoreLeaderboardFailed");
}

JNIEXPORT void JNICALL Java_com_syrito_swarmwrapper_SwarmWrapper_onSwarmSetScoreLeaderboardDone(JNIEnv *env, jobject self) {
	logCallback(env, "onSwarmSetScoreLeaderboardDone");
}

JNIEXPORT void JNICALL Java_com_syrito_swarmwrapper_SwarmWrapper_onSwarmAchievementsUnLock(JNIEnv *env, jobject self, jint id) {
	logAchievement(env, "onSwarmAchievementsUnLock", id);
}

JNIEXPORT void JNICALL Java_com_syrito_swarmwrapper_SwarmWrapper_onSwarmAchievementsError(JNIEnv *env, jobject self, jint id) {
	logAchievement(env, "onSwarmAchievementsError", id);
}

JNIEXPORT void JNICALL Java_com_syrito_swarmwrapper_SwarmWrapper_onSwarmLoginStarted(JNIEnv *env, jobject self) {
	logCallback(env, "onSwarmLoginStarted");
}

JNIEXPORT void JNICALL Java_com_syrito_swarmwrapper_SwarmWrapper_onSwarmLoginCanceled(JNIEnv *env, jobject self) {
	logCallback(env, "onSwarmLoginCanceled");
}

JNIEXPORT jstring JNICALL Java_com_syrito_swarmwrapper_SwarmWrapper_onSwarmUserLoggedIn(JNIEnv *env, jobject self) {
	logCallback(env, "onSwarmUserLoggedIn");
	return NULL;
}

JNIEXPORT jstring JNICALL Java_com_syrito_swarmwrapper_SwarmWrapper_onSwarmUserLoggedOut(JNIEnv *env, jobject self) {
	logCallback(env, "onSwarmUserLoggedOut");
	return NULL;
}
