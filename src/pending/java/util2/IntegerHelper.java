package util2;

import kotlin.jvm.internal.Intrinsics;
import streams.Sink;

public final class IntegerHelper {
  // Boxes the value, then flushes the sink before returning it.
  public static Integer boxValue(Sink sink, String instance, int currentValue) {
    // The sink must be non-null; instance names it in the error.
    Intrinsics.checkNotNullParameter(sink, instance);
    Integer boxed = currentValue;
    sink.flush();
    return boxed;
  }
}
