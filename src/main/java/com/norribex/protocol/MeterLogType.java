package com.norribex.protocol;

/**
 * Kind of exchange, forwarded to the parser on every added buffer.
 */
public enum MeterLogType {
    None,//默认
    Measure_Length,//返回数据包的长度
    Measure,//实时数据
    Log_Info,//记录数据组
    Log_Start,//记录数据始末时间
    Log_Value//记录数据值
}
