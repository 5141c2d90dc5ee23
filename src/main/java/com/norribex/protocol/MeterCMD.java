/*
 * Pairs a display name with the command bytes to send; both are set once and returned as held.
 */
package com.norribex.protocol;

public class MeterCMD {

    private String name;
    private byte[] cmd;
    public MeterCMD(String name,byte[] cmd)
    {
        this.name = name;
        this.cmd = cmd;
    }

    public String getName() {
        return name;
    }

    public byte[] getCmd() {
        return cmd;
    }
}
