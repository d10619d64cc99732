package app.paging2;

public enum InitialRefreshMode {
  // Launch an initial refresh automatically
  LAUNCH_INITIAL_REFRESH,
  // Skip an initial refresh
  SKIP_INITIAL_REFRESH
}
