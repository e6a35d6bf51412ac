package com.elnora.ydh.agents.data.bean.base;

import java.io.Serializable;

/**
 * Base type of the app's HTTP responses.
 */
public class MResponse implements Serializable {
    /**
     * Kept at 1 so serialized responses still read back after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;
}
