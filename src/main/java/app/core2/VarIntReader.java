/*
 * Reads one variable-length integer in which the leading zero bits of the first byte give the
 * total byte count, then appends the remaining bytes big-endian.
 */
package app.core2;

import java.io.EOFException;

/**
 * Parses var-int values.
 */
public final class VarIntReader {

    public final ByteHolder buffer = new ByteHolder(8);
    public int bytesRead;

    /**
     * Returns Long.MIN_VALUE when the first byte is zero.
     */
    public long readVarInt(InputSource extractorInput) throws EOFException, InterruptedException {
        extractorInput.readFully(buffer.data, 0, 1);
        long value = buffer.data[0] & 0xff;
        if (value == 0) {
            return Long.MIN_VALUE;
        }

        int length = 1;
        int mask = 0x80;
        for (; (value & mask) == 0; mask >>= 1) {
            length++;
        }
        // Clears the length-marker bit and everything above it: first byte 0x41 stops at mask 0x40
        // with length 2, leaving value 0x01.
        value &= mask - 1;

        extractorInput.readFully(buffer.data, 1, length - 1);
        for (int i = 1; i < length; i++) {
            value <<= 8;
            value += buffer.data[i] & 0xff;
        }

        // A zero first byte returns early, so it is never counted here.
        bytesRead += length;

        return value;
    }
}
