package com.elnora.ydh.agents.data.bean;

/**
 * A channel's 18-digit register identifier and its short channel tag.
 */
public class RegisterUrlVo {
    /**
     * Both values are stored as given; neither null nor the id's format is checked.
     */
    private String id;
    private String tag;

    public RegisterUrlVo(String id, String tag) {
        this.id = id;
        this.tag = tag;
    }

    public String getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }
}
