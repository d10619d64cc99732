package util2;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonReader;

public final class IntegerHelper {
  // Boxes the value, then opens the reader's object before returning it.
  public static Integer boxValue(JsonReader sink, String instance, int currentValue) throws java.io.IOException {
    // The sink must be non-null; instance names it in the error.
    Intrinsics.checkNotNullParameter(sink, instance);
    Integer boxed = currentValue;
    sink.beginObject();
    return boxed;
  }
}
