/*
 * Four callbacks for progress, count, unit and a finished reading. onTempMeasured passes each of
 * its four float readings next to its own non-null unit string, then a long timestamp.
 */
package app.callback;

import org.jetbrains.annotations.NotNull;

import temperature.TempUnit;

public interface ResultListener {

    void onProgressChanged(int progress);

    void onCountChanged(int count);

    void onUnitChanged(@NotNull TempUnit unit);

    void onTempMeasured(float envTemperature, @NotNull String envTemperatureUnit, float humidity, @NotNull String humidityUnit,
                        float bodyTemperature, @NotNull String bodyTemperatureUnit, float maxTemperature, @NotNull String maxTemperatureUnit,
                        long timestamp);

}
