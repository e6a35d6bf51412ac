/*
 * Extends PushSo with read-only checks that say which screen a push should open. Each check
 * fetches the custom content through getCustomContentNotNull and hands off to the matching check
 * on PushCustomContentVo, so the rule for every target lives in that class and callers never read
 * the raw custom content.
 */
package com.elnora.ydh.agents.data.bean.push;

import com.elnora.ydh.agents.utils.simple.SimpleUtils;

public class PushVo extends PushSo {
	private static final long serialVersionUID = 1L;

	/**
	 * Decided by the custom content, not by any field kept on this object.
	 */
	public boolean isAgent(){
		return getCustomContentNotNull().isAgent();
	}

	/**
	 * Wraps getCustom_content() in SimpleUtils.getNotNull with the PushCustomContentVo class, so
	 * every check below goes through this one accessor instead of reading the field directly.
	 */
	public PushCustomContentVo getCustomContentNotNull(){
		return SimpleUtils.getNotNull(getCustom_content(),PushCustomContentVo.class);
	}

	/**
	 * 订货单列表
	 */
	public boolean isToOrderList() {
		return getCustomContentNotNull().isToOrderList();
	}
	
	/**
	 * 订货单详情
	 */
	public boolean isToOrderDetail() {
		return getCustomContentNotNull().isToOrderDetail();
	}
	
	/**
	 * 退货单列表
	 */
	public boolean isToBackOrderList() {
		return getCustomContentNotNull().isToBackOrderList();
	}
	
	/**
	 * 退货单详情
	 */
	public boolean isToBackOrderDetail() {
		return getCustomContentNotNull().isToBackOrderDetail();
	}
	
	/**
	 * 跳转收款确认(商家)
	 */
	public boolean isCorpTofundsOk() {
		// Funds targets are split by side: the two corp checks (confirmation, account) and the two
		// agent checks below (detail, list) each ask the custom content separately.
		return getCustomContentNotNull().isCorpTofundsOk();
	}

	/**
	 * 跳转收款账户(商家)
	 */
	public boolean isCorpToFundsAccount() {
		return getCustomContentNotNull().isCorpToFundsAccount();
	}

	/**
	 * 跳转收款详情(零售商)
	 */
	public boolean isAgentToFundsDetail() {
		return getCustomContentNotNull().isAgentToFundsDetail();
	}

	/**
	 * 收款列表(零售商)
	 */
	public boolean isAgentToFunds() {
		return getCustomContentNotNull().isAgentToFunds();
	}

	/**
	 * 跳转回复反馈(商家)
	 */
	public boolean isCorpToFeedbackAnswer() {
		return getCustomContentNotNull().isCorpToFeedbackAnswer();
	}
	
	/**
	 * 反馈列表
	 */
	public boolean isToFeedback() {
		// General and system feedback lists are separate checks, as are the notice list and the
		// system notice list below.
		return getCustomContentNotNull().isToFeedback();
	}
	
	/**
	 * 系统反馈列表
	 */
	public boolean isSystemToFeedback() {
		return getCustomContentNotNull().isSystemToFeedback();
	}
	
	/**
	 * 公告列表
	 */
	public boolean isToNotice() {
		return getCustomContentNotNull().isToNotice();
	}
	
	/**
	 * 系统公告列表
	 */
	public boolean isSystemNotice() {
		return getCustomContentNotNull().isSystemNotice();
	}
}
