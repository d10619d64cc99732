package ads;

public final class IntStringWriter {
    /**
     * Boxes the int for the adapter before passing str to L.
     */
    public static void writeIntString(int value, le.m_2 serializer, le.w_2 writer, String str) {
        serializer.f(writer, Integer.valueOf(value));
        writer.L(str);
    }
}
