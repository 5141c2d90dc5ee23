/*
 * Serializable holder for a notification: a title, content, notificationType and numeric id, plus
 * a nested DataBean carrying a type string and two ints named upload and intervals. All members
 * are bare accessors with no checks. Because both the outer class and DataBean implement
 * Serializable, Java serialization of a config writes its data bean with it, and a null data field
 * is allowed.
 */
package com.norribex.health.mqtt.obj;

import java.io.Serializable;

public class DrinkSafeConfig implements Serializable {
    private DataBean data;
    private String title;
    private String content;
    private String notificationType;
    private long id;

    public String getContent() {
        return content;
    }

    public DataBean getData() {
        return data;
    }

    public long getId() {
        return id;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static nested, so it can be created with new DrinkSafeConfig.DataBean() without an outer
     * instance; upload and intervals default to 0.
     */
    public static class DataBean implements Serializable {
        private String type;
        private int upload;
        private int intervals;

        public int getIntervals() {
            return intervals;
        }

        public String getType() {
            return type;
        }

        public int getUpload() {
            return upload;
        }

        public void setIntervals(int intervals) {
            this.intervals = intervals;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpload(int upload) {
            this.upload = upload;
        }
    }
}
