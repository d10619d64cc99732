package app.model.type;

import com.squareup.moshi.JsonClass;

/**
 * Opts out of a generated JSON adapter, so renaming a constant changes its serialized name.
 */
@JsonClass(generateAdapter = false)
public enum LocationMode {
  CURRENT_LOCATION,
  LOCATION
}
