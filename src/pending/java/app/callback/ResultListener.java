package app.callback;

import org.jetbrains.annotations.NotNull;

import app.unit.TempUnit;

public interface ResultListener {

    void onCode(int confirmStatus);

    void onError(int code);

    void onRecord(@NotNull TempUnit tempUnit);

    /**
     * Each reading comes paired with its own unit symbol string, and none of the symbols is null.
     */
    void onPosition(float temperatureValue, @NotNull String temperatureUnitSymbol, float humidityValue, @NotNull String humidityUnitSymbol,
                    float pressureValue, @NotNull String pressureUnitSymbol, float batteryLevel, @NotNull String batteryUnitSymbol,
                    long timestamp);

}
