/*
 * Serializes an int through the given Moshi adapter, then closes the enclosing JSON object with
 * endObject.
 */
package ads;

public final class IntWriter {
    public static void writeInt(int value, com.squareup.moshi.JsonAdapter serializer, com.squareup.moshi.JsonWriter writer) throws java.io.IOException {
        serializer.toJson(writer, Integer.valueOf(value));
        writer.endObject();
    }
}
