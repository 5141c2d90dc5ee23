/*
 * Gson adapter that writes a DeviceStateObj as one flat JSON object of dotted keys: identity and
 * position fields, "attributes." settings, per-bean clock and period keys, then "features.health."
 * readings. Reading only walks the object and returns a new DeviceStateObj with default fields.
 * isVoltage is checked twice, once for the two voltage settings and once for the voltage reading,
 * so all three voltage keys appear together or not at all.
 */
package app.adapter2;

import com.norribex.health.mqtt.obj.DeviceStateObj;
import com.norribex.health.mqtt.obj.MqttClockBean;
import com.norribex.health.mqtt.obj.MqttPeriodBean;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public class DeviceStateObjTypeAdapter extends TypeAdapter<DeviceStateObj> {

    @Override
    public DeviceStateObj read(JsonReader reader) throws IOException {
        // Names are read and values skipped only to move the reader past the object; no property
        // reaches o.
        DeviceStateObj o = new DeviceStateObj();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            reader.skipValue();
        }
        reader.endObject();
        return o;
    }

    @Override
    public void write(JsonWriter writer, DeviceStateObj n) throws IOException
    {
        writer.beginObject();
        writer.name("dirty").value(n.isDirty());
        writer.name("device_id").value(n.getDevice_id());
        writer.name("timestamp").value(n.getTimestamp());
        // Position values are written straight from the getters, in the order longitude, latitude,
        // elevation.
        writer.name("longitude").value(n.getLongitude());
        writer.name("latitude").value(n.getLatitude());
        writer.name("elevation").value(n.getElevation());
        writer.name("serialNumber").value(n.getSerialNumber());
        writer.name("attributes.password").value(n.getPassword());
        // Unlike the settings adapter, this one also writes firmware, hardware and model keys.
        writer.name("attributes.firmware_version").value(n.getFirmwareVersion());
        writer.name("attributes.hardware_version").value(n.getHardwareVersion());
        writer.name("attributes.model").value(n.getModel());
        writer.name("attributes.weather").value(n.isWeather());
        writer.name("attributes.sleep").value(n.isSleep());
        writer.name("attributes.pressure").value(n.isPressure());
        writer.name("attributes.sedentary").value(n.isSedentary());
        writer.name("attributes.bluetooth").value(n.isBluetooth());
        writer.name("attributes.musicplay").value(n.isMusicplay());
        writer.name("attributes.raise").value(n.isRaise());
        writer.name("attributes.doubleclick").value(n.isDoubleclick());
        writer.name("attributes.heartrate").value(n.isHeartrate());
        writer.name("attributes.heartratehigh").value(n.isHeartratehigh());
        writer.name("attributes.heartratehigh_unit_BPM").value(n.getHeartratehigh_unit_BPM());
        writer.name("attributes.heartratelow").value(n.isHeartratelow());
        writer.name("attributes.heartratelow_unit_BPM").value(n.getHeartratelow_unit_BPM());
        writer.name("attributes.drinkwater").value(n.isDrinkwater());
        writer.name("attributes.SpO2switch").value(n.isSpoSwith()?true:false);
        writer.name("attributes.begintime").value(n.getBegintime());
        writer.name("attributes.endtime").value(n.getEndtime());
        writer.name("attributes.interval_unit_MIN").value(n.getInterval_unit_MIN());
        writer.name("attributes.message").value(n.isMessage());
        writer.name("attributes.environment_alcohol").value(n.isEnvironment_alcohol());
        writer.name("attributes.environment_alcohol_interval").value(n.getEnvironmentTimes());
        // With isVoltage false, neither voltage key is written, not even as false.
        if(n.isVoltage()) {
            writer.name("attributes.voltage").value(n.isVoltageSwitch());
            writer.name("attributes.voltage_level").value(n.getVoltageLevel());
        }
        // Null or empty lists add nothing; each bean's key comes from getJsonKey, and JsonWriter
        // writes repeated names as they are.
        List<MqttClockBean> clocks = n.getClockList();
        if (clocks != null && clocks.size() > 0) {
            for (int i = 0; i < clocks.size(); i++) {
                MqttClockBean bean = clocks.get(i);
                writer.name(bean.getJsonKey()).value(bean.isOpen());
            }
        }
        // Period beans follow the clock pattern, with getFrequency as the value.
        List<MqttPeriodBean> periodBeans = n.getPeriodBeanList();
        if (periodBeans != null && periodBeans.size() > 0) {
            for (int i = 0; i < periodBeans.size(); i++) {
                MqttPeriodBean bean = periodBeans.get(i);
                writer.name(bean.getJsonKey()).value(bean.getFrequency());
            }
        }

        // 状态设置
        writer.name("features.health.alcohol_unit_MG/HmL").value(n.getAlcoholValue());
        // Characters such as '/' and '%' are part of the property names and must match what
        // readers of this JSON expect.
        writer.name("features.health.environment_alcohol_unit_MG/L").value(n.getEnvironmentAlcoholValue());
        writer.name("features.health.sport_type").value(n.getSportType());
        writer.name("features.health.bloodoxygen_unit_%SpO2s").value(n.getBloodoxygenValue());
        writer.name("features.health.heartrate_unit_BPM").value(n.getHeartrateValue());
        writer.name("features.health.temperature_unit_CEL").value(n.getTemperatureValue());
        writer.name("features.health.pressure_unit_%").value(n.getPressureValue());
        writer.name("features.health.calories_unit_CAL").value(n.getCaloriesValue());
        writer.name("features.health.distance_unit_KM").value(n.getDistanceValue());
        writer.name("features.health.steps_unit_steps").value(n.getStepsValue());
        writer.name("features.health.breathing_unit_min").value(n.getBreathingValue());
        // This voltage reading sits under the same isVoltage check as the voltage settings above.
        if (n.isVoltage()) {
            writer.name("features.health.voltage").value(n.getVoltageValue());
        }
        // Closes the single object opened at the start; every name written above belongs to it.
        writer.endObject();
    }
}
