/*
 * Encodes a byte array as Base64 text bytes with '=' padding, using a 64-entry alphabet built in
 * the static initializer. encode streams the input through a 512-byte buffer and turns each
 * complete 3-byte group into four alphabet indexes through the four sextet helpers. It carries the
 * 0 to 2 leftover bytes to the front of the buffer between reads. After the input ends, it pads
 * the final partial group.
 */
package fr.pcsoft.wdjava.framework.conversion;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

class Base64Encoder {
    private static final char PAD_CHAR = '=';
    /**
     * Filled in order A to Z, a to z, 0 to 9, then '+' and '/'. So index 0 gives 'A', 26 gives
     * 'a', 52 gives '0', 62 gives '+' and 63 gives '/'.
     */
    private static byte[] ALPHABET = new byte[64];

    /**
     * Takes the low two bits of the first byte, shifted up, and joins them with the high four bits
     * of the next byte. For a single byte 77 followed by a zero this gives 1 << 4 = 16.
     */
    private static final int getSecondSextet(byte[] source, int pos) {
        return (source[pos] & 3) << 4 | (source[pos + 1] & 240) >>> 4;
    }

    public static byte[] encode(byte[] input) throws IOException {
        ByteArrayInputStream in = new ByteArrayInputStream(input);
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        try {
            byte[] buffer = new byte[512];
            int pending = 0;

            while (true) {
                // New data is appended after the carried bytes, so 3-byte groups stay aligned
                // across reads.
                int read = in.read(buffer, pending, 512 - pending);
                if (read <= 0) {
                    break;
                }

                if (read + pending >= 3) {
                    int available = read + pending;
                    int pos;

                    for(pos = 0; pos + 3 <= available; pos += 3) {
                        int first = getFirstSextet(buffer, pos);
                        int second = getSecondSextet(buffer, pos);
                        int third = getThirdSextet(buffer, pos);
                        int fourth = getFourthSextet(buffer, pos);
                        out.write(ALPHABET[first]);
                        out.write(ALPHABET[second]);
                        out.write(ALPHABET[third]);
                        out.write(ALPHABET[fourth]);
                    }

                    // Move the bytes not yet encoded to the start of the buffer.
                    for(int k = 0; k < 3; ++k) {
                        byte value;
                        // Slots past the leftovers are zeroed because the padding cases below read
                        // buffer[1] or buffer[2]; a stale byte there would leak into the last
                        // sextet.
                        if (k < available - pos) {
                            value = buffer[pos + k];
                        } else {
                            value = 0;
                        }

                        buffer[k] = value;
                    }

                    // At most two bytes can remain, since the loop above consumes every full
                    // group.
                    pending = available - pos;
                    continue;
                }

                // With fewer than three bytes in hand nothing is encoded, and the bytes stay in
                // place for the next read.
                pending += read;
            }

            // Worked case: input {77} ends with pending 1, giving sextets 19 and 16, so the output
            // is "TQ==". 61 is the ASCII code of '='. When pending is 0, nothing is added.
            switch(pending) {
                case 1:
                    out.write(ALPHABET[getFirstSextet(buffer, 0)]);
                    out.write(ALPHABET[getSecondSextet(buffer, 0)]);
                    out.write(61);
                    out.write(61);
                    break;
                case 2:
                    out.write(ALPHABET[getFirstSextet(buffer, 0)]);
                    out.write(ALPHABET[getSecondSextet(buffer, 0)]);
                    out.write(ALPHABET[getThirdSextet(buffer, 0)]);
                    out.write(61);
                    break;
                default:
                    break;
            }

            return out.toByteArray();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    throw e;
                }
            }

            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    throw e;
                }
            }
        }
    }

    /**
     * Takes the low four bits of the middle byte and the top two bits of the third.
     */
    private static final int getThirdSextet(byte[] source, int pos) {
        return (source[pos + 1] & 15) << 2 | (source[pos + 2] & 192) >>> 6;
    }

    private static final int getFirstSextet(byte[] source, int offset) {
        return (source[offset] & 252) >> 2;
    }

    private static final int getFourthSextet(byte[] source, int offset) {
        return source[offset + 2] & 63;
    }

    static {
        int index = 0;

        for(char letter = 'A'; letter <= 'Z'; ++letter) {
            ALPHABET[index] = (byte)letter;
            index++;
        }

        for(char letter = 'a'; letter <= 'z'; ++letter) {
            ALPHABET[index] = (byte)letter;
            index++;
        }

        for(char digit = '0'; digit <= '9'; ++digit) {
            ALPHABET[index] = (byte)digit;
            index++;
        }

        // 43 and 47 are the ASCII codes of '+' and '/'.
        ALPHABET[index] = 43;
        index++;
        ALPHABET[index] = 47;
    }
}
