package app.callback;

import org.jetbrains.annotations.NotNull;

import app.model4.BpMeasureData;
import device.DeviceType;
import app.error.ErrorCode;

/**
 * Has no default methods, so all ten handlers are required. onTry, onIf and onCase always receive
 * non-null values.
 */
public interface ControlListener {
    void onTry(@NotNull BpMeasureData event);

    void onClass();

    void onIf(@NotNull DeviceType event);

    void onThis(boolean event);

    void onFor();

    void onFinal();

    void onNew(boolean event, int errorCode);

    void onDo();

    void onCase(@NotNull ErrorCode errorCodeEnum);

    void onGoto();
}
