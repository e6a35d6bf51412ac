/*
 * Defines seven integer codes for push message types, with one predicate per code that compares a
 * boxed type value with its constant through SimpleUtils.isEqual, so callers test a type without
 * repeating the literals.
 */
package com.elnora.ydh.agents.data.bean.push;

import com.elnora.ydh.agents.utils.simple.SimpleUtils;

/**
 * 消息类型
 *
 */
public class MessageType {
	
		/**
		 * 消息通知
		 */
		public static final int NOTICE = 2;
		/**
		 * 订单消息
		 */
		public static final int ORDER_MESSAGE = 1;
		/**
		 * 系统公告
		 */
		public static final int SYSTEM_NOTICE = 3;
		/**
		 * 反馈回复
		 */
		public static final int FEEDBACK_REPLY = 4;
		/**
		 * 商家反馈回复
		 */
		public static final int CORP_FEEDBACK_REPLY = 5;
		/**
		 * 零售商反馈回复
		 */
		public static final int RETAILER_FEEDBACK_REPLY = 6;
		/**
		 * 收款消息
		 */
		public static final int PAYMENT_MESSAGE = 7;
		
		/**
		 * 判断是否是消息通知
		 */
		public static boolean isMessageNotice(Integer type) {
			return SimpleUtils.isEqual(type, NOTICE);
		}
		
		/**
		 * 判断是否是订单消息
		 */
		public static boolean isMessageOrderMessage(Integer type) {
			// Order messages use code 1, lower than notice's 2, so the codes do not follow
			// declaration order and should be compared by constant rather than by position.
			return SimpleUtils.isEqual(type, ORDER_MESSAGE);
		}
		
		/**
		 * 判断是否是系统公告
		 */
		public static boolean isMessageSystemNotice(Integer type) {
			return SimpleUtils.isEqual(type, SYSTEM_NOTICE);
		}
		
		/**
		 * 判断是否是反馈回复
		 */
		public static boolean isMessageFeedbackReply(Integer type) {
			return SimpleUtils.isEqual(type, FEEDBACK_REPLY);
		}
		
		/**
		 * 是否是零售商反馈
		 */
		public static boolean isMessageRetailerFeedback(Integer type) {
			// Tests for RETAILER_FEEDBACK_REPLY (6), the retailer-side twin of the corp check
			// against 5 below; the general FEEDBACK_REPLY (4) has its own predicate above.
			return SimpleUtils.isEqual(type, RETAILER_FEEDBACK_REPLY);
		}
		
		/**
		 * 商家反馈回复
		 */
		public static boolean isMessageCorpFeedbackReply(Integer type) {
			return SimpleUtils.isEqual(type, CORP_FEEDBACK_REPLY);
		}
		
		/**
		 * 收款消息
		 */
		public static boolean isMessagePaymentMessage(Integer type) {
			return SimpleUtils.isEqual(type, PAYMENT_MESSAGE);
		}
}
