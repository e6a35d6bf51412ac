package com.elnora.ydh.agents.data.bean;

import java.io.Serializable;

/**
 * Privacy agreement content handed to AgreementDialog's builder.
 */
public class PrivacyContent implements Serializable {
    /**
     * Kept at 1 so serialized instances still read back after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;
}
