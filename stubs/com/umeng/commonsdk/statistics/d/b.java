// Stand-in for the statistics SDK's send state (not served by any registry); its member names are
// the ones the app calls, kept as written.
package com.umeng.commonsdk.statistics.d;

public class b {
    private final long interval;
    private final boolean blocked;

    public b(long interval, boolean blocked) {
        this.interval = interval;
        this.blocked = blocked;
    }

    /**
     * The send interval in milliseconds.
     */
    public long 鞜璵鸤俷生唬檑焚檤媓旇蟥晱() {
        return interval;
    }

    /**
     * Whether sending is blocked.
     */
    public boolean 鎪姇惬創潦壝畭倖凎崘矤慉跥趮猞() {
        return blocked;
    }
}
