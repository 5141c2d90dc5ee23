package codec;

/**
 * Implementation of a Custom Base64 using the alphabet "./0-9A-Za-z".
 * Values are packed least significant sextet first.
 */

public class CustomBase64 {

    public static final String ALPHABET = "./0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    public static final char [] ALPHABET_CHARS = ALPHABET.toCharArray();

    /**
     * Turns a string of base64 to the byte array it represents, reversing the encode function
     * @param str String to be decoded from base64
     * @return byte array with the decoded string
     */
    public static byte [] decode ( String str ){
        byte [] data = str.getBytes();

        int datalen = data.length;  //Amt of bytes to process
        int index = 0;

        // A single leftover character is dropped, e.g. five characters yield 5*3/4 = 3 bytes.
        byte [] ret = new byte [ datalen * 3 / 4 ];
        int octet = 0;

        while ( datalen >= 4 ){
            // Characters are read as bytes, so each group of four maps to three bytes; sextets
            // come out least significant first.
            long sextets = packSextets ( data, index, 4 );
            datalen -= 4;
            index += 4;

            // Stores the lowest byte last, reversing the big-endian packing in encode.
            for ( int i = 2; i >= 0; i-- ){
                ret [ octet + i ] = (byte)( sextets & 0xFF );
                sextets >>= 8;
            }
            octet += 3;
        }

        // Three trailing characters carry 18 bits, of which only the low 16 form the two final
        // bytes.
        if ( datalen == 3 ){
            long sextets = packSextets ( data, index, 3 );
            for ( int i = 1; i >= 0; i-- ){
                ret [ octet + i ] = (byte)( sextets & 0xFF );
                sextets >>= 8;
            }
        }

        if ( datalen == 2 ){
            long sextets = packSextets ( data, index, 2 );
            ret [ octet ] = (byte) ( sextets & 0xFF );
        }

        return ret;
    }

    /**
     * Parses a group of base64 characters and returns the value it represents.
     * Characters outside the alphabet count as 0.
     * @param src the array with the characters in base64
     * @param index the index at which to start
     * @param len the length to parse from that index
     * @return a long representing the sextets of bytes the group encodes
     */
    public static final long packSextets ( byte [] src, int index, int len ) {
        long result = 0;

        for ( int i = 0, shift = 0; len > 0; i++, shift += 6, len-- ){
            int sextet = src[ index + i ];
            // '.' and any character outside the alphabet both count as 0.
            long A = sextet == '/' ? 1 : 0;

            if ( sextet >= 48 && sextet <= 57 ){ //Digits
                A = sextet + 2 - 48;
            }

            // Offset 12 matches ALPHABET, e.g. 'A' (65) gives 12.
            if ( sextet >= 65 && sextet <= 90 ){ //Uppercase letters
                A = sextet + 12 - 65;
            }

            if ( sextet >= 97 && sextet <= 122 ){ //Lowercase letters
                A = sextet + 38 - 97;
            }

            result += A << shift;
        }

        return result;
    }

    /**
     * Method in charge of turning a byte array to a base64 string, using the alphabet
     * @param data The array of bytes to encode in base64
     * @return a string in base64 representing the data array
     */
    public static String encode ( byte[] data ) {
        int datalen = data.length;
        StringBuffer result = new StringBuffer (((datalen + 2 ) / 3) * 4 );

        int i = 0;
        while ( datalen >= 3 ){
            // First byte goes in the high bits, e.g. 01 02 03 gives 0x010203, which encodes as
            // "16E.".
            long octets = ( data[i] & 0xFF ) << 16  |   //Data in question
                          ( data [i + 1] & 0xFF ) << 8 |
                           data[i + 2] & 0xFF ;          //These hexas are for the mask

            datalen -= 3;
            i += 3;
            result.append ( encodeSextets ( octets, 4 ));
        }

        // Two trailing bytes need 3 sextets (18 bits) and one needs 2 (12 bits); there is no
        // padding character.
        if ( datalen == 2 ) {
            long sextets = ( data [i] & 0xFF ) << 8 | data[i + 1] & 0xFF;
            result.append ( encodeSextets ( sextets, 3 ));
        }
        if ( datalen == 1 ){
          result.append ( encodeSextets ( data [i] & 0xFF, 2 ));
        }

        return result.toString();
    }

    /**
     * Takes the bits, groups them in sets of 6 (sextets) and translates these sextets
     * into the base64 ASCII representation
     * @param bytes long where the sextets are encoded with padding
     * @param length the amount of sextets to parse from the long
     * @return the string with the sextet representation in base64 ASCII characters
     */
    public static final String encodeSextets ( long bytes, int length ){
        StringBuffer sextets = new StringBuffer ( length );
        while ( length > 0 ){
            // Takes the low 6 bits first, so the first character is the least significant sextet.
            sextets.append ( ALPHABET_CHARS[ (int)(0x3f & bytes) ]);
            length--;
            bytes >>= 6;
        }

        return sextets.toString();
    }

}
