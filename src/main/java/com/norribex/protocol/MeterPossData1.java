/*
 * Cuts the byte stream in the inherited inputbuffer into frames and passes each complete frame to
 * analysisMeterData, which subclasses implement. A frame opens with 0xd5, keeps its payload length
 * in byte 3, spans that length plus 5 bytes and must close with 0x0D.
 */
package com.norribex.protocol;

abstract class MeterPossData1 extends MeterBaseClass{
    private int datalength = 4;
    private byte dataStartByte = (byte)0xd5;
    private byte dataEndByte1 = 0X0D;

    @Override
    void PossMeterData() {
        possdata();
    }

    // Frame: start byte, header, length at index 3, payload, end byte
    private void possdata() {
        if(inputbuffer.size()<5)
        {
            return;
        }
        if (inputbuffer.get(0) == dataStartByte)
        {
            // Masking with 0xff reads the length byte as 0 to 255, so 0x06 gives an 11-byte frame
            // whose end byte sits at index 10.
            datalength = (((int)(inputbuffer.get(3)))&0Xff)+5;
            if (datalength > 0)
            {
                if (inputbuffer.size() >= datalength)
                {
                    // A wrong end byte makes removeBufferRange drop the candidate frame's bytes,
                    // and parsing stops until the next call.
                    if (inputbuffer.get(datalength-1) != dataEndByte1) {
                        inputbuffer.removeBufferRange(0, datalength -1);
                        return;
                    }
                    byte[] buffer = inputbuffer.copyTo(datalength);
                    analysisMeterData(buffer);
                    possdata();
                }
            }
            else
            {
                inputbuffer.clear();
            }
        }
        else
        {
            // Leading bytes are dropped until a start byte reaches the head or the buffer empties.
            while (inputbuffer.size() > 0 && inputbuffer.get(0) != dataStartByte)
            {
                inputbuffer.remove(0);
            }
        }
    }

    abstract void analysisMeterData(byte[] mbuffer);
}
