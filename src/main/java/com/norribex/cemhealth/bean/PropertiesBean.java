package com.norribex.cemhealth.bean;

/**
 * One parameter of a function tool: its name, JSON type and description.
 */
public class PropertiesBean {

    private String name;
    private String type;
    private String description;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
