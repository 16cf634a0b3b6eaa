/*
 * A stand-in of the app's native library (libnative, loaded by Utility.loadLibrary()) for runs and
 * tests on this machine: the real one can't be had here. It holds the functions the callers
 * declare. The signature, PDF password and first-start password checks always refuse; the point
 * checksum is computed from the data it is given (stubs/server/java/stubs/server/StubServer.java
 * checks it the same way).
 *
 * Built by build/prepare.py: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux
 * -o target/native/libnative.so stubs/native/native.c
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>

/* PasswordCalculator.checkSignatureNative: only 1 counts as a match, so 0 refuses. */
JNIEXPORT jint JNICALL
Java_jp_co_telvitia_SubetewoHiraku_util_PasswordCalculator_checkSignatureNative(
        JNIEnv *env, jobject thiz, jobject context, jstring packageName)
{
    (void) env; (void) thiz; (void) context; (void) packageName;
    return 0;
}

/* PasswordCalculator.checkAndGetPdfPasswordNative: an empty password, which the caller refuses. */
JNIEXPORT jcharArray JNICALL
Java_jp_co_telvitia_SubetewoHiraku_util_PasswordCalculator_checkAndGetPdfPasswordNative(
        JNIEnv *env, jobject thiz, jobject context, jstring packageName, jstring contentCode,
        jlong expiredAt, jstring requiredPrefix)
{
    (void) thiz; (void) context; (void) packageName; (void) contentCode; (void) expiredAt;
    (void) requiredPrefix;
    return (*env)->NewCharArray(env, 0);
}

/* InitialPasswordCheckerImpl.checkInitSettings: only 0 is success, so 1 refuses. */
JNIEXPORT jint JNICALL
Java_jp_co_telvitia_SubetewoHiraku_util_InitialPasswordCheckerImpl_checkInitSettings(
        JNIEnv *env, jobject thiz, jstring password)
{
    (void) env; (void) thiz; (void) password;
    return 1;
}

/*
 * The point checksum: 64-bit FNV-1a over the UTF-16 units (high byte first) of tabletNumber,
 * totalPoint, uploadTime and each history's time, point, type, appVersion, detail; numbers as
 * decimal text, a null string as the unit 0xFFFF, each field closed by the unit 0x001F.
 */
static uint64_t fnv_unit(uint64_t h, unsigned int unit)
{
    h ^= (unit >> 8) & 0xff;
    h *= 0x100000001b3ULL;
    h ^= unit & 0xff;
    h *= 0x100000001b3ULL;
    return h;
}

static uint64_t fnv_string(JNIEnv *env, uint64_t h, jstring s)
{
    if (s == NULL) {
        h = fnv_unit(h, 0xFFFF);
    } else {
        jsize len = (*env)->GetStringLength(env, s);
        const jchar *chars = (*env)->GetStringChars(env, s, NULL);
        if (chars != NULL) {
            for (jsize i = 0; i < len; i++) {
                h = fnv_unit(h, chars[i]);
            }
            (*env)->ReleaseStringChars(env, s, chars);
        }
    }
    return fnv_unit(h, 0x001F);
}

static uint64_t fnv_number(uint64_t h, long long value)
{
    char buf[32];
    snprintf(buf, sizeof buf, "%lld", value);
    for (const char *p = buf; *p; p++) {
        h = fnv_unit(h, (unsigned char) *p);
    }
    return fnv_unit(h, 0x001F);
}

static uint64_t fnv_string_field(JNIEnv *env, uint64_t h, jobject obj, jfieldID field)
{
    jstring s = (jstring) (*env)->GetObjectField(env, obj, field);
    h = fnv_string(env, h, s);
    if (s != NULL) {
        (*env)->DeleteLocalRef(env, s);
    }
    return h;
}

/* SynchronizePointApi.calculateChecksumNative: fills SynchronizePointData.checksum. */
JNIEXPORT void JNICALL
Java_jp_co_telvitia_SubetewoHiraku_point_SynchronizePointApi_calculateChecksumNative(
        JNIEnv *env, jobject thiz, jobject data)
{
    (void) thiz;
    if (data == NULL) {
        return;
    }
    jclass dataClass = (*env)->GetObjectClass(env, data);
    jfieldID tabletNumber = (*env)->GetFieldID(env, dataClass, "tabletNumber", "Ljava/lang/String;");
    jfieldID totalPoint = (*env)->GetFieldID(env, dataClass, "totalPoint", "I");
    jfieldID history = (*env)->GetFieldID(env, dataClass, "data",
            "[Ljp/co/telvitia/SubetewoHiraku/point/SynchronizePointData$History;");
    jfieldID checksum = (*env)->GetFieldID(env, dataClass, "checksum", "Ljava/lang/String;");
    jfieldID uploadTime = (*env)->GetFieldID(env, dataClass, "uploadTime", "J");
    jclass historyClass = (*env)->FindClass(env, "jp/co/telvitia/SubetewoHiraku/point/SynchronizePointData$History");
    if (tabletNumber == NULL || totalPoint == NULL || history == NULL || checksum == NULL
            || uploadTime == NULL || historyClass == NULL) {
        return; /* a NoSuchFieldError or NoClassDefFoundError is pending */
    }
    jfieldID time = (*env)->GetFieldID(env, historyClass, "time", "J");
    jfieldID point = (*env)->GetFieldID(env, historyClass, "point", "I");
    jfieldID type = (*env)->GetFieldID(env, historyClass, "type", "Ljava/lang/String;");
    jfieldID appVersion = (*env)->GetFieldID(env, historyClass, "appVersion", "Ljava/lang/String;");
    jfieldID detail = (*env)->GetFieldID(env, historyClass, "detail", "Ljava/lang/String;");
    if (time == NULL || point == NULL || type == NULL || appVersion == NULL || detail == NULL) {
        return;
    }

    uint64_t h = 0xcbf29ce484222325ULL;
    h = fnv_string_field(env, h, data, tabletNumber);
    h = fnv_number(h, (*env)->GetIntField(env, data, totalPoint));
    h = fnv_number(h, (*env)->GetLongField(env, data, uploadTime));
    jobjectArray items = (jobjectArray) (*env)->GetObjectField(env, data, history);
    jsize count = items == NULL ? 0 : (*env)->GetArrayLength(env, items);
    for (jsize i = 0; i < count; i++) {
        jobject item = (*env)->GetObjectArrayElement(env, items, i);
        if (item == NULL) {
            continue;
        }
        h = fnv_number(h, (*env)->GetLongField(env, item, time));
        h = fnv_number(h, (*env)->GetIntField(env, item, point));
        h = fnv_string_field(env, h, item, type);
        h = fnv_string_field(env, h, item, appVersion);
        h = fnv_string_field(env, h, item, detail);
        (*env)->DeleteLocalRef(env, item);
    }

    char hex[17];
    snprintf(hex, sizeof hex, "%016llx", (unsigned long long) h);
    jstring value = (*env)->NewStringUTF(env, hex);
    if (value != NULL) {
        (*env)->SetObjectField(env, data, checksum, value);
    }
}
