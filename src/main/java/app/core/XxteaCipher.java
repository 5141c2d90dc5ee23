/*
 * Pads bytes, packs them little-endian into ints, mixes them with XXTEA rounds under a four-int
 * key, and unpacks the result back to bytes.
 */
package app.core;

public final class XxteaCipher {
    private static final int DELTA = 0x9e3779b9;
    public static int blockSize = 4;

    /**
     * Pads the data to a multiple of blockSize bytes and encrypts it with XXTEA.
     */
    public static byte[] encrypt(byte[] rawData, byte[] key) {
        // Empty input is returned as the same array, unencrypted.
        if (rawData.length == 0) {
            return rawData;
        } else {
            byte[] data = rawData;
            // Always adds 1 to blockSize bytes, each holding the pad count: 5 bytes give padding 3
            // and length 8, and 8 bytes give padding 4 and length 12.
            int padding = blockSize - data.length % blockSize;
            int totalLength = ((data.length / blockSize) + 1) * blockSize;
            byte[] paddedData = new byte[totalLength];

            System.arraycopy(data, 0, paddedData, 0, data.length);

            for (int i = data.length; i < totalLength; ++i) {
                paddedData[i] = (byte) padding;
            }

            int[] intData = toIntArray(paddedData);
            int[] intKey = toIntArray(key);


            int n = intData.length - 1;
            // At least two ints are needed, so a 1 to 3 byte input comes back padded but unmixed.
            if (n > 0) {
                // Short keys are zero-extended to four ints, and only four key ints are ever
                // indexed.
                if (intKey.length < 4) {
                    int[] newKey = new int[4];
                    System.arraycopy(intKey, 0, newKey, 0, intKey.length);
                    intKey = newKey;
                }

                int z = intData[n];
                // Two ints give 6 + 52 / 2 = 32 rounds.
                int q = 6 + 52 / (n + 1);
                int sum = 0;

                while (q-- > 0) {
                    sum += DELTA;
                    int e = sum >>> 2 & 3;

                    int p;
                    int y;
                    for (p = 0; p < n; ++p) {
                        y = intData[p + 1];
                        intData[p] += ((z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4)) ^ (sum ^ y) + (intKey[p & 3 ^ e] ^ z);
                        z = intData[p];
                    }

                    y = intData[0];
                    z = intData[n] += ((z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4)) ^ (sum ^ y) + (intKey[p & 3 ^ e] ^ z);
                }
            }

            byte[] result = new byte[intData.length << 2];

            for (int i = 0; i < result.length; ++i) {
                // Unpacks little-endian, as the inverse of toIntArray.
                int value = intData[i >>> 2] >>> ((i & 3) << 3);
                result[i] = (byte) (value & 0xFF);
            }

            return result;
        }
    }

    /**
     * Packs bytes little-endian into ceil(length / 4) ints, zero-filling the high bytes of a short
     * last int.
     */
    public static int[] toIntArray(byte[] rawData) {
        int[] intData = new int[(rawData.length + 3) >>> 2];

        for (int i = 0; i < rawData.length; ++i) {
            intData[i >>> 2] |= (rawData[i] & 0xFF) << ((i & 3) << 3);
        }

        return intData;
    }
}
