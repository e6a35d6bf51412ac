/*
 * Holds where a push message leads, as found in PushSo.custom_content: type says which kind of
 * account the message is for, jtype picks one of the thirteen jump-type constants and jid is the
 * record to open. Each is... predicate compares jtype with its own constant through
 * SimpleUtils.isEqual. The constants are all different, so at most one predicate is true for a
 * message, and a null jtype makes every one of them false. isAgent passes type on to AccountType.
 */
package com.elnora.ydh.agents.data.bean.push;

import com.elnora.ydh.agents.utils.simple.SimpleUtils;

import java.io.Serializable;

/**
 * The custom content of a push message: the account type it is for (an AccountType value), the
 * jump type (jtype) and the id of the page it opens (jid).
 */
public class PushCustomContentVo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 订货单列表
	 */
	public static final int TO_ORDER_LIST = 1;
	/**
	 * 订货单详情
	 */
	public static final int TO_ORDER_DETAIL = 2;
	/**
	 * 退货单列表
	 */
	public static final int TO_BACK_ORDER_LIST = 3;
	/**
	 * 退货单详情
	 */
	public static final int TO_BACK_ORDER_DETAIL = 4;
	/**
	 * 收款确认(商家)
	 */
	public static final int CORP_TO_FUNDS_OK = 5;
	/**
	 * 收款账户(商家)
	 */
	public static final int CORP_TO_FUNDS_ACCOUNT = 6;
	/**
	 * 收款详情(零售商)
	 */
	public static final int AGENT_TO_FUNDS_DETAIL = 7;
	/**
	 * 收款列表(零售商)
	 */
	public static final int AGENT_TO_FUNDS = 8;
	/**
	 * 回复反馈(商家)
	 */
	public static final int CORP_TO_FEEDBACK_ANSWER = 9;
	/**
	 * 反馈列表
	 */
	public static final int TO_FEEDBACK = 10;
	/**
	 * 系统反馈列表
	 */
	public static final int SYSTEM_TO_FEEDBACK = 11;
	/**
	 * 公告列表
	 */
	public static final int TO_NOTICE = 12;
	/**
	 * 系统公告列表
	 */
	public static final int SYSTEM_NOTICE = 13;

	/**
	 * Account type. It is passed unchanged to AccountType.isAgent; the tests expect isAgent to be
	 * false for null.
	 */
	private Integer type;
	/**
	 * Should be one of the constants 1 to 13 above. Any other value, or null, makes every is...
	 * predicate false.
	 */
	private Integer jtype;
	/**
	 * Kept as a string; no method here reads it except its getter.
	 */
	private String jid;

	/**
	 * All three fields start null, so every predicate is false until the setters run.
	 */
	public PushCustomContentVo() {
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Integer getJtype() {
		return jtype;
	}

	public void setJtype(Integer jtype) {
		this.jtype = jtype;
	}

	public String getJid() {
		return jid;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public boolean isAgent() {
		return AccountType.isAgent(type);
	}

	/**
	 * Example: jtype 1 gives true here and false in the twelve other predicates. A null jtype
	 * returns false inside isEqual before any unboxing, so no NullPointerException is thrown.
	 */
	public boolean isToOrderList() {
		return SimpleUtils.isEqual(jtype, TO_ORDER_LIST);
	}

	public boolean isToOrderDetail() {
		return SimpleUtils.isEqual(jtype, TO_ORDER_DETAIL);
	}

	public boolean isToBackOrderList() {
		return SimpleUtils.isEqual(jtype, TO_BACK_ORDER_LIST);
	}

	public boolean isToBackOrderDetail() {
		return SimpleUtils.isEqual(jtype, TO_BACK_ORDER_DETAIL);
	}

	public boolean isCorpTofundsOk() {
		return SimpleUtils.isEqual(jtype, CORP_TO_FUNDS_OK);
	}

	public boolean isCorpToFundsAccount() {
		return SimpleUtils.isEqual(jtype, CORP_TO_FUNDS_ACCOUNT);
	}

	public boolean isAgentToFundsDetail() {
		return SimpleUtils.isEqual(jtype, AGENT_TO_FUNDS_DETAIL);
	}

	public boolean isAgentToFunds() {
		return SimpleUtils.isEqual(jtype, AGENT_TO_FUNDS);
	}

	public boolean isCorpToFeedbackAnswer() {
		return SimpleUtils.isEqual(jtype, CORP_TO_FEEDBACK_ANSWER);
	}

	public boolean isToFeedback() {
		return SimpleUtils.isEqual(jtype, TO_FEEDBACK);
	}

	public boolean isSystemToFeedback() {
		return SimpleUtils.isEqual(jtype, SYSTEM_TO_FEEDBACK);
	}

	public boolean isToNotice() {
		return SimpleUtils.isEqual(jtype, TO_NOTICE);
	}

	public boolean isSystemNotice() {
		return SimpleUtils.isEqual(jtype, SYSTEM_NOTICE);
	}
}
