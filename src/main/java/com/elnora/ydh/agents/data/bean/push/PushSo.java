package com.elnora.ydh.agents.data.bean.push;

import java.io.Serializable;

/**
 * A push message as it arrives; custom_content holds where the message leads.
 */
public class PushSo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Stays null until set; nothing here supplies a default content, so callers must check before
	 * reading it.
	 */
	private PushCustomContentVo custom_content;

	public PushCustomContentVo getCustom_content() {
		return custom_content;
	}

	public void setCustom_content(PushCustomContentVo custom_content) {
		this.custom_content = custom_content;
	}
}
