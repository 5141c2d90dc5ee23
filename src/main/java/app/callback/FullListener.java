/*
 * Extends BaseListener with twenty-four more abstract callbacks, so an implementer must define
 * thirty-six methods. Some names repeat with other parameters: onCount here takes three ints while
 * DeviceDataListener.onCount takes one, and onSync here takes two bytes while
 * ExtendedListener.onSync takes a MeterResponse. These are overloads, so a class implementing
 * several of these interfaces must define each form.
 */
package app.callback;

import org.jetbrains.annotations.NotNull;

import error.ErrorCode;

public interface FullListener extends BaseListener {
    void onOpen();
    void onClose();
    void onRetry(int retryCount,int errorType);
    void onStart();
    void onStop();
    void onIdle();
    void onMode(boolean isMmol,int operationType,int errorCode,int dataState,long timestamp, @NotNull ErrorCode errorCodeEnum);
    void onHeart(boolean sessionFlag, int currentPersonId,int bloodSugar,int readingIndex);
    void onCount(int startValue,int actualNumber,int recordCount);
    /**
     * Takes a short, so an int argument needs an explicit cast.
     */
    void onJump(short value);
    void onGroup();
    void onFinish();
    void onSync(byte value1,byte value2);
    void onWhile();
    void onSession(@NotNull ErrorCode errorCodeEnum);
    void onNew(boolean b,int value);
    void onMessage(@NotNull String hex);
    void onPublic(boolean is4Bit,int bloodGlucose,int measurementPos,int refusal,long timestamp);
    void onKey2(int value);
    void onThrow(int statusFlag);
    void onThrows(boolean needSpecialDataTypeManage);

    void onSuper(boolean isDivide);
    void onProtect(boolean isFirstAccess);
    void onStrict(int value);
}
