/*
 * Adds three callbacks to the twelve from BaseListener; only onThis receives an object, and it is
 * never null.
 */
package app.callback;

import org.jetbrains.annotations.NotNull;

import app.data.RealMeterData;

public interface SuperListener extends BaseListener {
    // 获取实时的数据
    void onThis(@NotNull RealMeterData realMeterData);

    // 获取每次固定数据
    void onIf(int regDataCategory);

    // 追溯数据的数量
    void onCatch(int count);
}
