/*
 * Holds one meter frame: its raw bytes, its meter type, header bytes kept as raw values and a list
 * of MeterAllDataShow entries. The constructor fills only the bytes, the type and an empty list.
 * The header fields stay zero until other code assigns them, and the getters turn them into enums
 * through each enum's valueOf.
 */
package com.norribex.protocol;

import java.util.ArrayList;
import java.util.List;

public class MeterBaseObj {
    protected byte cmd;
    protected byte globalMark;
    protected byte userType;
    protected byte gear;
    protected byte showCount;
    protected byte dataCount;
    protected byte dataSize;
    protected MeterType meterType = MeterType.None;
    protected byte[] mData;

    public MeterBaseObj(byte[] data,MeterType meterType)
    {
        // Keeps the caller's array itself, not a copy, so later writes to that array show through
        // getmData.
        mData = data;
        this.meterType = meterType;
        meterDatalist =new ArrayList<MeterAllDataShow>();
    }

    protected List<MeterAllDataShow> meterDatalist;

    public List<MeterAllDataShow> getMeterDatalist() {
        return meterDatalist;
    }

    public Enum_CMD getCmdMark() {
        return Enum_CMD.valueOf(cmd);
    }

    public Enum_GlobaMark getGlobaMark() {
        return Enum_GlobaMark.valueOf(globalMark);
    }

    public Enum_UserMark getUserMark() {
        return Enum_UserMark.valueOf(userType);
    }

    public Enum_Gear getGearMark() {
        return Enum_Gear.valueOf(gear);
    }


    public byte getShowCount() {
        return showCount;
    }

    public byte getDataCount() {
        return dataCount;
    }

    public byte[] getmData() {
        return mData;
    }
}
