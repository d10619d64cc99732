package ads;

public final class IntWriter {
    /**
     * Boxes the int because the adapter takes an object.
     */
    public static void writeInt(int value, le.m_2 serializer, le.w_2 writer) {
        serializer.f(writer, Integer.valueOf(value));
        writer.y();
    }
}
