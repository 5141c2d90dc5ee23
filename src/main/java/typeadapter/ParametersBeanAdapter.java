package typeadapter;

import com.norribex.cemhealth.bean.ParametersBean;
import com.norribex.cemhealth.bean.PropertiesBean;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a function's parameters as a JSON schema object: the properties list becomes an object
 * keyed by each property's name, and reads that form back into the list.
 */
public class ParametersBeanAdapter extends TypeAdapter<ParametersBean> {
    @Override
    public void write(JsonWriter writer, ParametersBean value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("type").value(value.getType());
        if (value.getProperties() != null) {
            writer.name("properties").beginObject();
            for (PropertiesBean property : value.getProperties()) {
                writer.name(property.getName()).beginObject();
                writer.name("type").value(property.getType());
                writer.name("description").value(property.getDescription());
                writer.endObject();
            }
            writer.endObject();
        }
        if (value.getRequired() != null) {
            writer.name("required").beginArray();
            for (String name : value.getRequired()) {
                writer.value(name);
            }
            writer.endArray();
        }
        writer.endObject();
    }

    @Override
    public ParametersBean read(JsonReader reader) throws IOException {
        ParametersBean bean = new ParametersBean();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("type")) {
                bean.setType(reader.nextString());
            } else if (name.equals("properties")) {
                List<PropertiesBean> properties = new ArrayList<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    PropertiesBean property = new PropertiesBean();
                    property.setName(reader.nextName());
                    reader.beginObject();
                    while (reader.hasNext()) {
                        String field = reader.nextName();
                        if (field.equals("type")) {
                            property.setType(reader.nextString());
                        } else if (field.equals("description")) {
                            property.setDescription(reader.nextString());
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                    properties.add(property);
                }
                reader.endObject();
                bean.setProperties(properties);
            } else if (name.equals("required")) {
                List<String> required = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    required.add(reader.nextString());
                }
                reader.endArray();
                bean.setRequired(required);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return bean;
    }
}
