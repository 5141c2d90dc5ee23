/*
 * Base for meter protocol parsers. AddMeterBuffer appends incoming bytes to inputbuffer and then
 * calls the subclass's PossMeterData to pick out packets. Parsed objects reach the listener
 * through callBackMeterData. The class also holds the function type, date-time, log type and
 * command list.
 */
package com.norribex.protocol;

import com.norribex.communication.ByteArrayList;
import java.util.ArrayList;
import java.util.List;

abstract class MeterBaseClass {
	
	/**
	 * A null input is ignored. If the first stored element reads as null, the whole buffer is
	 * cleared and no parsing happens.
	 */
	public void AddMeterBuffer(byte[] datas) {
		if (datas != null) {
			inputbuffer.addRange(datas);
			if (inputbuffer.size() > 0) {
				if (inputbuffer.get(0) == null) {
					inputbuffer.clear();
				} else {
					PossMeterData();
				}
			}
		}
	}

	abstract void initCMD();

	abstract void PossMeterData();

	protected int functionType = 0;

	public int getFunctionType() {
		return functionType;
	}

	public void setFunctionType(int functionType) {
		this.functionType = functionType;
	}

	protected String dateTime="";

	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}


	protected MeterLogType meterLogType = MeterLogType.None;

	public void setMultimeterLogType(MeterLogType DirectionMeter) {
		this.meterLogType = DirectionMeter;
	}

	public MeterLogType getMeterLogType() {
		return meterLogType;
	}

	protected List<MeterCMD> cmdList = new ArrayList<MeterCMD>();

	/**
	 * Returns the live list rather than a copy, so callers can change it.
	 */
	public List<MeterCMD> getCmdList() {
		return cmdList;
	}

	/**
	 * initCMD runs inside the base constructor before any subclass field initializer. An override
	 * can use cmdList, but must not rely on its own class's fields.
	 */
	public MeterBaseClass() {
		initCMD();
	}

	protected ByteArrayList inputbuffer = new ByteArrayList();

	protected void callBackMeterData(MeterBaseObj disObj) {
		// With no listener set, the parsed object is dropped.
		if (this.callback != null) {
			this.callback.onChangeMeterData(disObj);
		}
	}

	protected MeterDataCallback callback = null;

	public void setMultimeterDataCallback(MeterDataCallback callback) {
		this.callback = callback;
	}

}
