/*
 * Front end that picks a parser by meter type and forwards incoming bytes, settings and the data
 * callback to it. Only MeterType.CEMALL gets a parser, a MeterAllProtocol; for any other type
 * every call does nothing and getCmdList returns null. The setters only store values here.
 * AddMeterBuffer pushes them to the parser after handing over each chunk of bytes, so a changed
 * setting reaches the parser on the next AddMeterBuffer call.
 */
package com.norribex.protocol;

import java.util.List;

public class MeterProtocol1 {


    public int getFunctionType() {
        return functionType;
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public MeterLogType getMeterLogType() {
        return meterLogType;
    }

    public void setMeterLogType(MeterLogType meterLogType) {
        this.meterLogType = meterLogType;
    }

    private MeterType meterType = MeterType.None;
    private MeterLogType meterLogType = MeterLogType.None;
    private String dateTime="";
    private  int functionType=0;
    private MeterBaseClass meterBaseClass;

    public MeterProtocol1(MeterType meterType)
    {
        this.meterType = meterType;
        if (meterType == MeterType.CEMALL)
        {
            meterBaseClass = new MeterAllProtocol();
        }
    }

    public MeterType getMeterType() {
        return meterType;
    }

    public void AddMeterBuffer(byte[] mbuffer)
    {
        if(meterBaseClass!=null) {
            meterBaseClass.AddMeterBuffer(mbuffer);
            meterBaseClass.setMultimeterLogType(meterLogType);
            // A null or empty date and a zero function type are never forwarded, so the parser
            // keeps whatever value it last received.
            if(dateTime!=null&&!dateTime.equals("")) {
                meterBaseClass.setDateTime(dateTime);
            }
            if(functionType!=0) {
                meterBaseClass.setFunctionType(functionType);
            }
        }
    }

    public void setMultimeterDataCallback(MeterDataCallback meterDataCallback)
    {
        if(meterBaseClass!=null) {
            meterBaseClass.setMultimeterDataCallback(meterDataCallback);
        }
    }


    public List<MeterCMD> getCmdList()
    {
        if(meterBaseClass!=null) {
            return meterBaseClass.getCmdList();
        }else{
            return null;
        }
    }



}
