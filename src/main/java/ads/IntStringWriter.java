/*
 * Serializes an int through the given Moshi adapter, then writes the given string as the next
 * property name.
 */
package ads;

public final class IntStringWriter {
    public static void writeIntString(int value, com.squareup.moshi.JsonAdapter serializer, com.squareup.moshi.JsonWriter writer, String str) throws java.io.IOException {
        serializer.toJson(writer, Integer.valueOf(value));
        writer.name(str);
    }
}
