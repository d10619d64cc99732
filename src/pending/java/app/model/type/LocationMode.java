package app.model.type;

import json.AdapterGenerator;

/**
 * Opts out of a generated JSON adapter, so renaming a constant changes its serialized name.
 */
@AdapterGenerator(generateAdapter = false)
public enum LocationMode {
  CURRENT_LOCATION,
  LOCATION
}
