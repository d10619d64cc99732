// Stand-in for Play services' LocationRequest (not served by Maven): the settings the fused location
// stand-in reads (priority, interval, numUpdates); the others are only kept. Defaults as the real no-arg one.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private boolean waitForAccurateLocation;
    private int numUpdates = Integer.MAX_VALUE;
    private long maxWaitTime;
    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private long interval = 3600000L;
    private long fastestInterval = 600000L;

    public boolean isWaitForAccurateLocation() { return waitForAccurateLocation; }
    public void setWaitForAccurateLocation(boolean value) { waitForAccurateLocation = value; }
    public int getNumUpdates() { return numUpdates; }
    public void setNumUpdates(int value) { numUpdates = value; }
    public long getMaxWaitTime() { return maxWaitTime; }
    public void setMaxWaitTime(long value) { maxWaitTime = value; }
    public int getPriority() { return priority; }
    public void setPriority(int value) { priority = value; }
    public long getInterval() { return interval; }
    public void setInterval(long value) { interval = value; }
    public long getFastestInterval() { return fastestInterval; }
    public void setFastestInterval(long value) { fastestInterval = value; }
}
