/*
 * Topic suffixes that HealthMqttClient's message listener matches with endsWith to route incoming
 * replies.
 */
package app.mqtt3;

public enum MqttChannel{

    ServiceStatus("/commands/checkserverstatus"),//状态监测
    ReportHistoryDataSummary("/reportHistorydataSummary"),//历史数据总数通道
    PushHistoryData("/state/history/response");//历史数据回包通道

    private String channelName;
    private MqttChannel(String channelName){
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }
}
