/*
 * Parses a packet that carries several readings. Header bytes 4 to 11 hold the command, gear,
 * counts, entry size and marks. Entries of dataSize bytes follow from index 12. Each entry becomes
 * a MeterAllDataShow appended to meterDatalist, and parsing stops at the first entry that fails
 * the size check.
 */
package com.norribex.protocol;

import java.util.Arrays;

public class MeterAllObj extends MeterBaseObj{


    public MeterAllObj(byte[] datas) {
        super(datas, MeterType.CEMALL);
        int cmdIndex = 4;
        int gearIndex = 5;
        int showCountIndex = 6;
        int dataCountIndex = 7;
        int dataSizeIndex = 8;
        int globalMarkIndex = 9;
        int userTypeIndex = 10;
        int otherTypeIndex = 11;



        cmd = datas[cmdIndex];
        gear = datas[gearIndex];
        showCount = datas[showCountIndex];
        dataCount = datas[dataCountIndex];
        dataSize = datas[dataSizeIndex];
        globalMark = datas[globalMarkIndex];
        userType = datas[userTypeIndex];
        byte otherType = datas[otherTypeIndex];

        // dataCount is a signed byte, so a value above 127 is negative and the loop does not run.
        // With dataSize 8 and dataCount 3, entries sit at 12-19, 20-27 and 28-35, which needs a
        // length of at least 36.
        for (int i = 0; i <dataCount; i++) {
            int startIndex = 12 +dataSize*i;
            int endIndex = startIndex + dataSize;
            // each entry needs the 4 value bytes plus point count and the three mark bytes
            if (dataSize < 8 || startIndex < 0 || endIndex > datas.length) {
                break;
            }
            byte[] temps = Arrays.copyOfRange(datas, startIndex, endIndex);

            MeterAllDataShow data = new MeterAllDataShow(temps);

            meterDatalist.add(data);
        }
    }
}
