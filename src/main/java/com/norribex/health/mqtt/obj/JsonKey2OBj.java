package com.norribex.health.mqtt.obj;

/**
 * A flat weather key split by StringUnitTools: "attributes.20240517_tempmax_unit_CEL" has data key
 * "20240517" and data type "tempmax"; "attributes.city" has data key "city" and no type.
 */
public class JsonKey2OBj {
    private final String dataKey;
    private final String dataType;

    public JsonKey2OBj(String dataKey, String dataType) {
        this.dataKey = dataKey;
        this.dataType = dataType;
    }

    public String getDataKey() {
        return dataKey;
    }

    public String getDataType() {
        return dataType;
    }
}
