/*
 * Gson adapter that writes a DeviceSetobj as one flat JSON object whose property names hold dotted
 * "attributes." prefixes, while reading only consumes an object and returns a new DeviceSetobj
 * with its default fields. write puts out the fixed settings first, then the two voltage keys only
 * when isVoltage is true, then one key per clock bean and one per period bean, each key taken from
 * the bean's getJsonKey.
 */
package app.adapter2;

import com.norribex.health.mqtt.obj.DeviceSetobj;
import com.norribex.health.mqtt.obj.MqttClockBean;
import com.norribex.health.mqtt.obj.MqttPeriodBean;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public class DeviceSetobjTypeAdapter extends TypeAdapter<DeviceSetobj> {

    @Override
    public DeviceSetobj read(JsonReader reader) throws IOException {
        // Every property is read by name and its value skipped so the reader ends just past the
        // object, but nothing is copied into o, so callers get default values whatever the input
        // holds.
        DeviceSetobj o = new DeviceSetobj();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            reader.skipValue();
        }
        reader.endObject();
        return o;
    }

    @Override
    public void write(JsonWriter writer, DeviceSetobj n) throws IOException
    {
        writer.beginObject();
        writer.name("dirty").value(n.isDirty());
        writer.name("device_id").value(n.getDevice_id());
        writer.name("timestamp").value(n.getTimestamp());
        writer.name("serialNumber").value(n.getSerialNumber());
        // A dotted name such as "attributes.password" is written as one literal property name, not
        // as a nested object.
        writer.name("attributes.password").value(n.getPassword());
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
        writer.name("attributes.begintime").value(n.getBegintime());
        writer.name("attributes.endtime").value(n.getEndtime());
        writer.name("attributes.interval_unit_MIN").value(n.getInterval_unit_MIN());
        // The ternary yields the same boolean as isSpoSwith; the JSON key is spelled "SpO2switch".
        writer.name("attributes.SpO2switch").value(n.isSpoSwith()?true:false);
        writer.name("attributes.message").value(n.isMessage());
        writer.name("attributes.environment_alcohol").value(n.isEnvironment_alcohol());
        writer.name("attributes.environment_alcohol_interval").value(n.getEnvironmentTimes());
        // When isVoltage is false, both voltage keys are left out of the output rather than
        // written as false or zero.
        if(n.isVoltage()){
            writer.name("attributes.voltage").value(n.isVoltageSwitch());
            writer.name("attributes.voltage_level").value(n.getVoltageLevel());
        }

        // A null or empty clock list adds no keys; JsonWriter does not reject repeated names, so
        // two beans with the same key both appear.
        List<MqttClockBean> clocks = n.getClockList();
        if (clocks != null && clocks.size() > 0) {
            for (int i = 0; i < clocks.size(); i++) {
                MqttClockBean bean = clocks.get(i);
                writer.name(bean.getJsonKey()).value(bean.isOpen());
            }
        }
        // Same pattern as the clocks, with each bean's getFrequency as the value.
        List<MqttPeriodBean> periodBeans = n.getPeriodBeanList();
        if (periodBeans != null && periodBeans.size() > 0) {
            for (int i = 0; i < periodBeans.size(); i++) {
                MqttPeriodBean bean = periodBeans.get(i);
                writer.name(bean.getJsonKey()).value(bean.getFrequency());
            }
        }
        // Must balance the beginObject above, or JsonWriter throws on close or on the next write.
        writer.endObject();
    }
}
