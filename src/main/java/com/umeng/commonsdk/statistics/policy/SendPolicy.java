/*
 * Defines send policies: each nested Policy subclass answers shouldSend(force) with its own rule,
 * and isBlocked reports whether sending is held back. Most rules subtract a value read through
 * framework.a from the current time in milliseconds and compare the difference with a fixed or
 * configured threshold. Each policy keeps its state in its own fields, apart from the static
 * interval bounds that all instances of a class share. isValidPolicyType checks an integer code
 * against the POLICY_TYPE constants.
 */
package com.umeng.commonsdk.statistics.policy;

import android.content.Context;

public class SendPolicy {
    public static final int POLICY_TYPE_0 = 0;
    public static final int POLICY_TYPE_1 = 1;
    /**
     * POLICY_TYPE_2 and POLICY_TYPE_3 are package-private, unlike the other codes, but
     * isValidPolicyType still accepts them.
     */
    static final int POLICY_TYPE_2 = 2;
    static final int POLICY_TYPE_3 = 3;
    public static final int POLICY_TYPE_4 = 4;
    public static final int POLICY_TYPE_5 = 5;
    public static final int POLICY_TYPE_6 = 6;
    public static final int POLICY_TYPE_8 = 8;
    public static final int POLICY_TYPE_11 = 11;

    /**
     * The base rule sends on every call and reports blocked on every call; subclasses override one
     * or both methods.
     */
    public static class Policy {
        public boolean shouldSend(boolean force) {
            return true;
        }

        public boolean isBlocked() {
            return true;
        }
    }

    public static class AdaptivePolicy extends Policy {
        /**
         * 86400000 ms is 24 hours and 90000 ms is 90 seconds.
         */
        private static long MAX_INTERVAL = 86400000;
        private static long MIN_INTERVAL = 90000;
        private long interval;
        private com.umeng.commonsdk.statistics.c.b dataSource;

        public AdaptivePolicy(com.umeng.commonsdk.statistics.c.b dataSource, long interval) {
            this.dataSource = dataSource;
            // Going through setInterval applies the range check at construction too, so an
            // interval of 0 becomes 90000.
            setInterval(interval);
        }

        // Values outside [MIN_INTERVAL, MAX_INTERVAL] fall back to MIN_INTERVAL.
        public void setInterval(long interval) {
            // Both bounds are inclusive: 86400000 is kept, while 86400001 becomes 90000.
            if (interval < MIN_INTERVAL || interval > MAX_INTERVAL) {
                this.interval = MIN_INTERVAL;
            } else {
                this.interval = interval;
            }
        }

        public long getInterval() {
            return this.interval;
        }

        @Override
        public boolean shouldSend(boolean force) {
            // A forced call returns true without reading the clock. Otherwise, with an interval of
            // 90000 and a difference of 60000, the result is false.
            return force || System.currentTimeMillis()
                    - com.umeng.commonsdk.framework.a.媐顼鞨赿漍鏐鴪忁襙積蔆燗碶蟸嘝臗(com.umeng.commonsdk.framework.c.噺寺穋榷輓斻亰纼烛())
                    >= this.interval;
        }

        /**
         * The int is widened to long for the comparison, so 90000 gives true and 89999 gives
         * false.
         */
        public static boolean isAtLeastMinimum(int value) {
            return value >= MIN_INTERVAL;
        }
    }

    public static class AlwaysPolicy extends Policy {
        @Override
        public boolean shouldSend(boolean force) {
            return true;
        }
    }

    public static class BoundedIntervalPolicy extends Policy {
        /**
         * This class uses a narrower range of 15 to 90 seconds.
         */
        private static long MAX_INTERVAL = 90000;
        private static long MIN_INTERVAL = 15000;
        /**
         * interval stays 0 until setInterval is called, and shouldSend does not read it.
         */
        private long interval;

        @Override
        public boolean shouldSend(boolean force) {
            return true;
        }

        public long getInterval() {
            return this.interval;
        }
        public void setInterval(long interval) {
            // An out-of-range value such as 100000 becomes 15000, not the upper bound.
            this.interval = (interval >= MIN_INTERVAL && interval <= MAX_INTERVAL) ? interval : MIN_INTERVAL;
        }
    }

    public static class CompositePolicy extends Policy {
        private com.umeng.commonsdk.statistics.c.b dataSource;
        private com.umeng.commonsdk.statistics.d.b stateProvider;

        public CompositePolicy(com.umeng.commonsdk.statistics.c.b dataSource, com.umeng.commonsdk.statistics.d.b stateProvider) {
            this.dataSource = dataSource;
            this.stateProvider = stateProvider;
        }

        @Override
        public boolean shouldSend(boolean force) {
            long currentTimeMillis = System.currentTimeMillis();
            // The threshold is fetched from stateProvider on every call rather than cached, so
            // changes there take effect immediately.
            long threshold = this.stateProvider.鞜璵鸤俷生唬檑焚檤媓旇蟥晱();
            return currentTimeMillis
                    - com.umeng.commonsdk.framework.a.媐顼鞨赿漍鏐鴪忁襙積蔆燗碶蟸嘝臗(com.umeng.commonsdk.framework.c.噺寺穋榷輓斻亰纼烛())
                    >= threshold;
        }

        @Override
        public boolean isBlocked() {
            // The blocked state comes entirely from stateProvider.
            return this.stateProvider.鎪姇惬創潦壝畭倖凎崘矤慉跥趮猞();
        }

        public boolean isDue() {
            long currentTimeMillis = System.currentTimeMillis();
            long threshold = this.stateProvider.鞜璵鸤俷生唬檑焚檤媓旇蟥晱();
            // This uses the same threshold and comparison as shouldSend but subtracts a value from
            // a different framework.a method.
            return currentTimeMillis
                    - com.umeng.commonsdk.framework.a.鎪姇惬創潦壝畭倖凎崘矤慉跥趮猞(com.umeng.commonsdk.framework.c.噺寺穋榷輓斻亰纼烛())
                    >= threshold;
        }
    }

    public static class ContextPolicy extends Policy {
        private Context context = null;

        public ContextPolicy(Context context) {
            this.context = context;
        }

        @Override
        public boolean shouldSend(boolean force) {
            // The result depends only on the context passed to statistics.a.b; force is ignored.
            return com.umeng.commonsdk.statistics.a.b.蛾豹崳鵐矟汊蠪喆(this.context);
        }
    }

    public static class CountdownPolicy extends Policy {
        private long lastTimeMillis = 0;
        private long windowMillis;

        public CountdownPolicy(int windowMillis) {
            this.windowMillis = windowMillis;
            // The window is measured from construction: with a window of 30000, shouldSend stays
            // false until 30 seconds have passed.
            this.lastTimeMillis = System.currentTimeMillis();
        }

        @Override
        public boolean shouldSend(boolean force) {
            return System.currentTimeMillis() - this.lastTimeMillis >= this.windowMillis;
        }

        @Override
        public boolean isBlocked() {
            // This is the negation of shouldSend's test, but it reads the clock separately.
            return System.currentTimeMillis() - this.lastTimeMillis < this.windowMillis;
        }
    }

    public static class DailyPolicy extends Policy {
        private com.umeng.commonsdk.statistics.c.b dataSource;
        /**
         * 86400000 ms is 24 hours, fixed for every instance.
         */
        private long thresholdMillis = 86400000;

        public DailyPolicy(com.umeng.commonsdk.statistics.c.b dataSource) {
            this.dataSource = dataSource;
        }

        @Override
        public boolean shouldSend(boolean force) {
            // Unlike AdaptivePolicy, force does not bypass the time check here.
            return System.currentTimeMillis()
                    - com.umeng.commonsdk.framework.a.媐顼鞨赿漍鏐鴪忁襙積蔆燗碶蟸嘝臗(com.umeng.commonsdk.framework.c.噺寺穋榷輓斻亰纼烛())
                    >= this.thresholdMillis;
        }
    }

    public static class PassthroughPolicy extends Policy {
        @Override
        public boolean shouldSend(boolean force) {
            // Sends only when the caller forces it.
            return force;
        }
    }

    public static class ShortDelayPolicy extends Policy {
        private com.umeng.commonsdk.statistics.c.b dataSource;
        /**
         * 15000 ms is 15 seconds.
         */
        private final long thresholdMillis = 15000;

        public ShortDelayPolicy(com.umeng.commonsdk.statistics.c.b dataSource) {
            this.dataSource = dataSource;
        }

        @Override
        public boolean shouldSend(boolean force) {
            // force is ignored; a difference of 10000 gives false and 15000 gives true.
            return System.currentTimeMillis()
                    - com.umeng.commonsdk.framework.a.媐顼鞨赿漍鏐鴪忁襙積蔆燗碶蟸嘝臗(com.umeng.commonsdk.framework.c.噺寺穋榷輓斻亰纼烛())
                    >= this.thresholdMillis;
        }
    }

    public static class ThreeHourPolicy extends Policy {
        private com.umeng.commonsdk.statistics.c.b dataSource;
        /**
         * 10800000 ms is 3 hours (3 * 3600 * 1000).
         */
        private final long thresholdMillis = 10800000;

        public ThreeHourPolicy(com.umeng.commonsdk.statistics.c.b dataSource) {
            this.dataSource = dataSource;
        }

        @Override
        public boolean shouldSend(boolean force) {
            // This is the same test as DailyPolicy with a 3-hour threshold, so a difference of
            // 7200000 (2 hours) gives false.
            return System.currentTimeMillis()
                    - com.umeng.commonsdk.framework.a.媐顼鞨赿漍鏐鴪忁襙積蔆燗碶蟸嘝臗(com.umeng.commonsdk.framework.c.噺寺穋榷輓斻亰纼烛())
                    >= this.thresholdMillis;
        }
    }

    /**
     * Codes 0 to 6, 8 and 11 give true; any other value, such as 7, 9 or 10, gives false.
     */
    public static boolean isValidPolicyType(int type) {
        switch (type) {
            case POLICY_TYPE_0:
            case POLICY_TYPE_1:
            case POLICY_TYPE_2:
            case POLICY_TYPE_3:
            case POLICY_TYPE_4:
            case POLICY_TYPE_5:
            case POLICY_TYPE_6:
            case POLICY_TYPE_8:
            case POLICY_TYPE_11:
                return true;
            default:
                return false;
        }
    }
}
