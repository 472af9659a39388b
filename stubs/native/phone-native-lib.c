/* Stand-in for the app's native signal library phone-native-lib (libphone-native-lib.so, not served by any
 * registry; the app's CallNativeFunctions loads it): a small JNI library built on this machine. It counts
 * repetitions from the accelerometer samples it is given (calcRep), keeps per-rep force and time under
 * tension for the set (valueread / avgForceValue / avgTUTValue), records an exercise's signal as a model of
 * simple per-axis features (trainSignal / deleteEx / parameters) and predicts the nearest recorded exercise
 * (exPrediction). Everything is kept in memory for the process.
 *
 * Rep counting: each axis is smoothed (moving average of a fifth of a second) and compared with its slow
 * mean (about two seconds); the axis whose deviation is largest carries the movement. A rep is one full
 * swing of that deviation: above +threshold, then below -threshold, at least a third of a second apart.
 * The threshold is 0.12 g or 40 % of the axis' mean absolute deviation, whichever is larger.
 * calcRep answers {set start sample, set end sample, reps of the set, predicted exercise id, best axis}. */
#include <jni.h>
#include <math.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define G 9.80665
#define MAX_REPS 1000
#define MAX_MODELS 256
#define FEATURES 6

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static int samplingRate = 20;
static char cachedFolder[1024];

/* rep counter state */
static long sampleIndex;
static double window[3][64];
static int windowFill, windowPos;
static double slowMean[3], meanAbsDev[3];
static int primed;
static int bestAxis;
static int phase;              /* 0 waiting, 1 above +threshold (rising swing seen) */
static long repStart, lastRepEnd, setStart, setEnd;
static int repCount;
static double repPeak;         /* largest |a| (g) within the current rep */
static double repForce[MAX_REPS], repTut[MAX_REPS];

/* set statistics computed by valueread */
static char forceText[MAX_REPS * 12 + 8] = "0";
static char tutText[32] = "0.00";

/* recorded exercises */
static int modelIds[MAX_MODELS];
static double models[MAX_MODELS][FEATURES];
static int modelCount;

static void resetCounter(void) {
    sampleIndex = 0;
    windowFill = 0;
    windowPos = 0;
    primed = 0;
    bestAxis = 0;
    phase = 0;
    repStart = -1;
    lastRepEnd = -1;
    setStart = -1;
    setEnd = -1;
    repCount = 0;
    repPeak = 0;
    for (int i = 0; i < 3; i++) {
        slowMean[i] = 0;
        meanAbsDev[i] = 0;
    }
    strcpy(forceText, "0");
    strcpy(tutText, "0.00");
}

static int smoothLength(void) {
    int n = samplingRate / 5;
    if (n < 1) n = 1;
    if (n > 64) n = 64;
    return n;
}

JNIEXPORT void JNICALL Java_com_dralerio_phone_utils_phoneprocessing_CallNativeFunctions_setSamplingRate(JNIEnv *env, jclass cls, jint rate) {
    pthread_mutex_lock(&lock);
    samplingRate = rate > 0 ? rate : 20;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_dralerio_phone_utils_phoneprocessing_CallNativeFunctions_resetVariables(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    resetCounter();
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_dralerio_phone_utils_phoneprocessing_CallNativeFunctions_setCachedFolderLocation(JNIEnv *env, jclass cls, jstring folder) {
    const char *text = folder == NULL ? "" : (*env)->GetStringUTFChars(env, folder, NULL);
    pthread_mutex_lock(&lock);
    snprintf(cachedFolder, sizeof(cachedFolder), "%s", text);
    pthread_mutex_unlock(&lock);
    if (folder != NULL) (*env)->ReleaseStringUTFChars(env, folder, text);
}

JNIEXPORT jintArray JNICALL Java_com_dralerio_phone_utils_phoneprocessing_CallNativeFunctions_calcRep(JNIEnv *env, jclass cls,
        jfloat x, jfloat y, jfloat z, jint parameterOne, jint mode, jint repsRequired, jint exerciseId) {
    jint answer[5];
    pthread_mutex_lock(&lock);
    double v[3] = {x, y, z};
    int n = smoothLength();
    double smooth[3];
    for (int i = 0; i < 3; i++) {
        window[i][windowPos] = v[i];
    }
    windowPos = (windowPos + 1) % n;
    if (windowFill < n) windowFill++;
    for (int i = 0; i < 3; i++) {
        double sum = 0;
        for (int k = 0; k < windowFill; k++) sum += window[i][k];
        smooth[i] = sum / windowFill;
    }
    double slowAlpha = 1.0 / (2.0 * samplingRate);
    if (!primed) {
        for (int i = 0; i < 3; i++) slowMean[i] = smooth[i];
        primed = 1;
    }
    double dev[3];
    for (int i = 0; i < 3; i++) {
        dev[i] = smooth[i] - slowMean[i];
        slowMean[i] += slowAlpha * dev[i];
        meanAbsDev[i] += slowAlpha * (fabs(dev[i]) - meanAbsDev[i]);
    }
    /* the axis is chosen between reps only, so one swing is judged on one axis */
    if (phase == 0) {
        int best = 0;
        for (int i = 1; i < 3; i++) if (meanAbsDev[i] > meanAbsDev[best]) best = i;
        bestAxis = best;
    }
    double threshold = 0.4 * meanAbsDev[bestAxis];
    if (threshold < 0.12) threshold = 0.12;
    double magnitude = sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
    double d = dev[bestAxis];
    long minGap = samplingRate / 3;
    int cap = repsRequired > 0 ? repsRequired : MAX_REPS;
    if (phase == 0) {
        if (d > threshold) {
            phase = 1;
            repStart = sampleIndex;
            repPeak = magnitude;
        }
    } else {
        if (magnitude > repPeak) repPeak = magnitude;
        if (d < -threshold && (lastRepEnd < 0 || sampleIndex - lastRepEnd >= minGap) && repCount < cap && repCount < MAX_REPS) {
            repForce[repCount] = repPeak * G;
            repTut[repCount] = (double) (sampleIndex - repStart + 1) / samplingRate;
            repCount++;
            if (setStart < 0) setStart = repStart;
            setEnd = sampleIndex;
            lastRepEnd = sampleIndex;
            phase = 0;
        }
    }
    sampleIndex++;
    answer[0] = (jint) setStart;
    answer[1] = (jint) setEnd;
    answer[2] = repCount;
    answer[3] = exerciseId;
    answer[4] = bestAxis;
    pthread_mutex_unlock(&lock);
    jintArray result = (*env)->NewIntArray(env, 5);
    (*env)->SetIntArrayRegion(env, result, 0, 5, answer);
    return result;
}

static void computeSetValues(void) {
    if (repCount == 0) {
        strcpy(forceText, "0");
        strcpy(tutText, "0.00");
        return;
    }
    size_t used = 0;
    double tut = 0;
    forceText[0] = '\0';
    for (int i = 0; i < repCount; i++) {
        used += snprintf(forceText + used, sizeof(forceText) - used, i == 0 ? "%.2f" : ",%.2f", repForce[i]);
        tut += repTut[i];
    }
    snprintf(tutText, sizeof(tutText), "%.2f", tut / repCount);
}

JNIEXPORT void JNICALL Java_com_dralerio_phone_utils_phoneprocessing_CallNativeFunctions_valueread(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    computeSetValues();
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_dralerio_phone_utils_phoneprocessing_CallNativeFunctions_parameterCalculation(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    computeSetValues();
    pthread_mutex_unlock(&lock);
}

/* per-rep peak force per kilogram (N/kg), comma separated */
JNIEXPORT jstring JNICALL Java_com_dralerio_phone_utils_phoneprocessing_CallNativeFunctions_avgForceValue(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    jstring s = (*env)->NewStringUTF(env, forceText);
    pthread_mutex_unlock(&lock);
    return s;
}

/* mean time under tension of a rep, seconds */
JNIEXPORT jstring JNICALL Java_com_dralerio_phone_utils_phoneprocessing_CallNativeFunctions_avgTUTValue(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    jstring s = (*env)->NewStringUTF(env, tutText);
    pthread_mutex_unlock(&lock);
    return s;
}

/* "total time under tension,mean rep time,reps" in seconds */
JNIEXPORT jstring JNICALL Java_com_dralerio_phone_utils_phoneprocessing_CallNativeFunctions_tutParams(JNIEnv *env, jclass cls) {
    char text[96];
    pthread_mutex_lock(&lock);
    double total = 0;
    for (int i = 0; i < repCount; i++) total += repTut[i];
    snprintf(text, sizeof(text), "%.2f,%.2f,%d", total, repCount > 0 ? total / repCount : 0.0, repCount);
    pthread_mutex_unlock(&lock);
    return (*env)->NewStringUTF(env, text);
}

/* first and last sample of the counted reps, "first,last" ("0,0" with no rep) */
JNIEXPORT jstring JNICALL Java_com_dralerio_phone_utils_phoneprocessing_CallNativeFunctions_getTrainingIndices(JNIEnv *env, jclass cls) {
    char text[48];
    pthread_mutex_lock(&lock);
    if (setStart < 0) snprintf(text, sizeof(text), "0,0");
    else snprintf(text, sizeof(text), "%ld,%ld", setStart, setEnd);
    pthread_mutex_unlock(&lock);
    return (*env)->NewStringUTF(env, text);
}

/* Mean and spread of the first three numeric columns of "a,b,c,...\n" rows; answers the rows read. */
static int features(const char *data, double out[FEATURES]) {
    double sum[3] = {0, 0, 0}, sq[3] = {0, 0, 0};
    int rows = 0;
    const char *p = data;
    while (*p) {
        const char *end = strchr(p, '\n');
        size_t len = end ? (size_t) (end - p) : strlen(p);
        char line[512];
        if (len >= sizeof(line)) len = sizeof(line) - 1;
        memcpy(line, p, len);
        line[len] = '\0';
        double a, b, c;
        if (sscanf(line, "%lf,%lf,%lf", &a, &b, &c) == 3) {
            double v[3] = {a, b, c};
            for (int i = 0; i < 3; i++) {
                sum[i] += v[i];
                sq[i] += v[i] * v[i];
            }
            rows++;
        }
        if (!end) break;
        p = end + 1;
    }
    for (int i = 0; i < 3; i++) {
        double mean = rows ? sum[i] / rows : 0;
        double var = rows ? sq[i] / rows - mean * mean : 0;
        out[i] = mean;
        out[3 + i] = var > 0 ? sqrt(var) : 0;
    }
    return rows;
}

static int findModel(int exerciseId) {
    for (int i = 0; i < modelCount; i++) if (modelIds[i] == exerciseId) return i;
    return -1;
}

/* Records the exercise's signal; 1 when at least two sample rows were read, else 0. */
JNIEXPORT jint JNICALL Java_com_dralerio_phone_utils_phoneprocessing_CallNativeFunctions_trainSignal(JNIEnv *env, jclass cls,
        jint rowCount, jint colCount, jint exerciseId, jstring samplingData) {
    if (samplingData == NULL) return 0;
    const char *text = (*env)->GetStringUTFChars(env, samplingData, NULL);
    double f[FEATURES];
    int rows = features(text, f);
    (*env)->ReleaseStringUTFChars(env, samplingData, text);
    if (rows < 2) return 0;
    pthread_mutex_lock(&lock);
    int slot = findModel(exerciseId);
    if (slot < 0 && modelCount < MAX_MODELS) slot = modelCount++;
    if (slot >= 0) {
        modelIds[slot] = exerciseId;
        memcpy(models[slot], f, sizeof(f));
    }
    pthread_mutex_unlock(&lock);
    return slot >= 0 ? 1 : 0;
}

/* Removes the exercise's recording; 1 when there was one, else 0. */
JNIEXPORT jint JNICALL Java_com_dralerio_phone_utils_phoneprocessing_CallNativeFunctions_deleteEx(JNIEnv *env, jclass cls, jint exerciseId) {
    pthread_mutex_lock(&lock);
    int slot = findModel(exerciseId);
    if (slot >= 0) {
        modelCount--;
        modelIds[slot] = modelIds[modelCount];
        memcpy(models[slot], models[modelCount], sizeof(models[slot]));
    }
    pthread_mutex_unlock(&lock);
    return slot >= 0 ? 1 : 0;
}

/* The recorded exercise nearest to the given signal; -1 with no recording or no readable row. */
JNIEXPORT jint JNICALL Java_com_dralerio_phone_utils_phoneprocessing_CallNativeFunctions_exPrediction(JNIEnv *env, jclass cls,
        jint rowCount, jint colCount, jstring samplingData) {
    if (samplingData == NULL) return -1;
    const char *text = (*env)->GetStringUTFChars(env, samplingData, NULL);
    double f[FEATURES];
    int rows = features(text, f);
    (*env)->ReleaseStringUTFChars(env, samplingData, text);
    if (rows == 0) return -1;
    pthread_mutex_lock(&lock);
    int best = -1;
    double bestDistance = 0;
    for (int i = 0; i < modelCount; i++) {
        double d = 0;
        for (int k = 0; k < FEATURES; k++) d += (models[i][k] - f[k]) * (models[i][k] - f[k]);
        if (best < 0 || d < bestDistance) {
            best = i;
            bestDistance = d;
        }
    }
    int id = best < 0 ? -1 : modelIds[best];
    pthread_mutex_unlock(&lock);
    return id;
}

/* The recorded features of an exercise, "mean x,mean y,mean z,sd x,sd y,sd z"; empty when none. */
JNIEXPORT jstring JNICALL Java_com_dralerio_phone_utils_phoneprocessing_CallNativeFunctions_parameters(JNIEnv *env, jclass cls, jint exerciseId) {
    char text[256] = "";
    pthread_mutex_lock(&lock);
    int slot = findModel(exerciseId);
    if (slot >= 0) {
        double *m = models[slot];
        snprintf(text, sizeof(text), "%.4f,%.4f,%.4f,%.4f,%.4f,%.4f", m[0], m[1], m[2], m[3], m[4], m[5]);
    }
    pthread_mutex_unlock(&lock);
    return (*env)->NewStringUTF(env, text);
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    resetCounter();
    return JNI_VERSION_1_6;
}
