/*
 * Serializes a long through the given Moshi adapter, then writes the given string as the next
 * property name.
 */
package ads;

public final class LongStringWriter {
    public static void writeLongString(long value, com.squareup.moshi.JsonAdapter serializer, com.squareup.moshi.JsonWriter writer, String str) throws java.io.IOException {
        serializer.toJson(writer, Long.valueOf(value));
        writer.name(str);
    }
}
