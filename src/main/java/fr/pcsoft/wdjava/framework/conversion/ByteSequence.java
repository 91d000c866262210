/*
 * Wraps a fixed byte sequence and tests whether other byte arrays begin with it.
 */
package fr.pcsoft.wdjava.framework.conversion;

public class ByteSequence {
    private final byte[] bytes;

    /**
     * Keeps the caller's array itself, not a copy.
     */
    protected ByteSequence(byte[] sequence) {
        this.bytes = sequence;
    }

    public final int length() {
        return this.bytes.length;
    }

    /**
     * Returns true when prefix is non-null, at least as long as this sequence, and starts with all
     * of its bytes. For example, a sequence {-1, -2} matches {-1, -2, 0, 0}. An empty sequence
     * matches any non-null array.
     */
    public final boolean startsWith(byte[] prefix) {
        boolean matches = false;
        if (prefix != null && prefix.length >= this.bytes.length) {
            int len = this.bytes.length;

            for(int i = 0; i < len; ++i) {
                if (this.bytes[i] != prefix[i]) {
                    return matches;
                }
            }

            matches = true;
        }

        return matches;
    }

    /**
     * Hands out a fresh copy, so callers cannot change the stored bytes.
     */
    public final byte[] copyBytes() {
        byte[] copy = new byte[this.bytes.length];
        System.arraycopy(this.bytes, 0, copy, 0, this.bytes.length);
        return copy;
    }
}
