// Stand-in for the Adjust SDK's AdjustAttribution: where an install came from, as Adjust's servers
// report it.
package com.adjust.sdk;

public final class AdjustAttribution {
    public String trackerName;
    public String clickLabel;
}
