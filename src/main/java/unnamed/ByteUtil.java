/*
 * Values are packed four bytes, high byte first; the nextInt method only passes the call on to
 * RandomUtil.
 */
package unnamed;

/**
 * Four-byte big-endian ints inside record store data.
 */
public final class ByteUtil
{
    public static int readInt(byte[] b)
    {
        return readInt(b, 0);
    }

    public static int readInt(byte[] b, int off)
    {
        // Masking each byte with 0xff stops a negative byte from sign-extending over the higher
        // bits.
        return (b[off] & 0xff) << 24 | (b[off + 1] & 0xff) << 16 | (b[off + 2] & 0xff) << 8 | b[off + 3] & 0xff;
    }

    public static byte[] toBytes(int v)
    {
        return new byte[] {(byte)(v >> 24), (byte)(v >> 16), (byte)(v >> 8), (byte)v};
    }

    public static byte[] intToBytes(int v)
    {
        return toBytes(v);
    }

    public static int nextInt(int n)
    {
        return RandomUtil.nextInt(n);
    }
}
