package ads;

public final class LongStringWriter {
    /**
     * Boxes the long for the adapter before passing str to L.
     */
    public static void writeLongString(long value, le.m_2 serializer, le.w_2 writer, String str) {
        serializer.f(writer, Long.valueOf(value));
        writer.L(str);
    }
}
