package ads

import app.ext.isTestDevice

suspend fun initializeFeatureFlags(featureFlagsManager: FeatureFlagsManager) {
    // Flags are on exactly when the device is a test device.
    featureFlagsManager.flagsEnabled = featureFlagsManager.context.isTestDevice()
}
