/*
 * Turns each buffer given to analysisMeterData into a MeterAllObj and hands it to the callback. It
 * registers no commands.
 */
package com.norribex.protocol;

public class MeterAllProtocol extends MeterPossData1 {

    @Override
    void initCMD(){
    }

    @Override
    void analysisMeterData(byte[] meterbuffer) {
        MeterAllObj meterallobj = new MeterAllObj(meterbuffer);
        callBackMeterData(meterallobj);
    }
}
