/*
 * Names a fixed set of byte sequences, each paired with a charset name, and tracks the longest of
 * them. The five constants are built at class load. getMaxLength gives how many bytes a caller
 * must have to test every constant with the inherited startsWith.
 */
package fr.pcsoft.wdjava.framework.conversion;

public final class TextEncoding extends ByteSequence {
    /**
     * Declared before the constants so its 0 is assigned first. Placed after them, its initializer
     * would reset the value to 0 after the constructors had raised it; it ends at 4.
     */
    private static int maxLength = 0;
    public static final TextEncoding UTF_8 = new TextEncoding(new byte[]{-17, -69, -65}, decodeChars(toXorChars("")));
    /**
     * These two bytes are also the first two of UTF_32_LE, so data starting with {-1, -2, 0, 0}
     * matches both. Testing longer sequences first tells them apart.
     */
    public static final TextEncoding UTF_16_LE = new TextEncoding(new byte[]{-1, -2}, decodeChars(toXorChars("")));
    public static final TextEncoding UTF_16_BE = new TextEncoding(new byte[]{-2, -1}, decodeChars(toXorChars("")));
    public static final TextEncoding UTF_32_LE = new TextEncoding(new byte[]{-1, -2, 0, 0}, decodeChars(toXorChars("")));
    public static final TextEncoding UTF_32_BE = new TextEncoding(new byte[]{0, 0, -2, -1}, decodeChars(toXorChars("")));
    private final String charsetName;

    private TextEncoding(byte[] sequence, String charsetName) {
        super(sequence);
        // Each constructor call raises the shared maximum to at least its own length.
        maxLength = Math.max(maxLength, sequence.length);
        this.charsetName = charsetName;
    }

    public static final int getMaxLength() {
        return maxLength;
    }

    /**
     * XORs each character in place with a mask chosen by its index modulo 5, then interns the
     * result.
     */
    private static String decodeChars(char[] chars) {
        int len = chars.length;

        for(int i = 0; len > i; ++i) {
            int mask;
            switch(i % 5) {
                case 0:
                    mask = 6;
                    break;
                case 1:
                    mask = 17;
                    break;
                case 2:
                    mask = 88;
                    break;
                case 3:
                    mask = 33;
                    break;
                case 4:
                default:
                    mask = 38;
            }

            chars[i] = (char)(chars[i] ^ mask);
        }

        return (new String(chars)).intern();
    }

    /**
     * Only a single-character array is XORed with 38 before decodeChars.
     */
    private static char[] toXorChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 38;
        }

        return chars;
    }

    public final String getCharsetName() {
        return this.charsetName;
    }

    /**
     * Prints the charset name, so a constant reads as its name in text.
     */
    @Override
    public final String toString() {
        return this.getCharsetName();
    }
}
