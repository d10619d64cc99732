// Adapter: R8's outlined Moshi write step (box the float, JsonAdapter.toJson, then JsonWriter.name of the next
// key) under the name the code uses; the first commit's `ads/IntStringWriter` is the same outline for ints.
package output;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class FloatStringWriter {
    private FloatStringWriter() {
    }

    /** adapter.toJson(writer, value); writer.name(nextName). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void writeFloatString(float value, JsonAdapter adapter, JsonWriter writer, String nextName) throws IOException {
        adapter.toJson(writer, Float.valueOf(value));
        writer.name(nextName);
    }
}
