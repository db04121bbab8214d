/*
 * Stand-in for the IronSource SDK's rewarded video placement (not served here).
 */
package com.ironsource.mediationsdk.model;

public class Placement {
    private final String mPlacementName;

    public Placement(String placementName) {
        mPlacementName = placementName;
    }

    @Override
    public String toString() {
        return "placement name: " + mPlacementName;
    }
}
