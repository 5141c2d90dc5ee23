package com.norribex.health.mqtt.obj;

public class StringUnitTools {
    /**
     * Splits "prefix.key_type_unit_X" into key and type (see JsonKey2OBj); null for a key without
     * a prefix.
     */
    public static JsonKey2OBj PossJsonKey(String jsonKey) {
        int dot = jsonKey.indexOf('.');
        if (dot < 0) return null;
        String name = jsonKey.substring(dot + 1);
        int unit = name.indexOf("_unit_");
        if (unit >= 0) name = name.substring(0, unit);
        int sep = name.indexOf('_');
        return sep < 0 ? new JsonKey2OBj(name, null) : new JsonKey2OBj(name.substring(0, sep), name.substring(sep + 1));
    }
}
