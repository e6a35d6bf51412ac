/*
 * Holds one shared delay: 500 + 1000 = 1500 milliseconds.
 */
package com.elnora.ydh.agents.app;

public class TimingConfig {

    /**
     * Delay millis.
     */
    public static final long DELAY_MILLIS = 500 + 1000;

}
