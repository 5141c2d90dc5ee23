/*
 * Describes a parameter set as a type string, a list of PropertiesBean entries and a list of
 * required names.
 */
package com.norribex.cemhealth.bean;

import java.util.List;

public class ParametersBean {

    /**
     * Starts as "object"; setType can replace it with any value, null included.
     */
    private String type="object";
    /**
     * Stays null until set, and so does required.
     */
    private List<PropertiesBean> properties;
    private List<String> required;

    public List<PropertiesBean> getProperties() {
        return properties;
    }

    public List<String> getRequired() {
        return required;
    }

    public String getType() {
        return type;
    }

    public void setProperties(List<PropertiesBean> properties) {
        this.properties = properties;
    }

    public void setRequired(List<String> required) {
        this.required = required;
    }

    public void setType(String type) {
        this.type = type;
    }
}
