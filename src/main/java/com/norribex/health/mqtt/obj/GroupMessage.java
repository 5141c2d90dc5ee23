/*
 * Message bean with a title, content, notificationType and id that wraps a DataMessage holding
 * ranking details: a rank type, user and group ids, a rank time and a time type. It has the same
 * outer shape as DrinkSafeConfig but does not implement Serializable. The accessors only store and
 * return values.
 */
package com.norribex.health.mqtt.obj;

public class GroupMessage {
    private DataMessage data;
    private String title;
    private String content;
    private String notificationType;
    private long id;

    public String getContent() {
        return content;
    }

    public DataMessage getData() {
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

    public void setData(DataMessage data) {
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
     * Declared as a non-static inner class, so each instance is tied to an enclosing GroupMessage,
     * and plain Java code must create it as outer.new DataMessage(). rankTime is a long and its
     * other numbers are ints, all 0 by default.
     */
    public class DataMessage {
        private int rankType;
        private String userId;
        private String groupId;
        private long rankTime;
        private int timeType;

        public String getGroupId() {
            return groupId;
        }

        public long getRankTime() {
            return rankTime;
        }

        public int getRankType() {
            return rankType;
        }

        public int getTimeType() {
            return timeType;
        }

        public String getUserId() {
            return userId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setRankTime(long rankTime) {
            this.rankTime = rankTime;
        }

        public void setRankType(int rankType) {
            this.rankType = rankType;
        }

        public void setTimeType(int timeType) {
            this.timeType = timeType;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
