/*
 * Holds the two account-type codes, merchant (1) and agent or retailer (2), and checks a possibly
 * boxed type value against each through SimpleUtils.isEqual.
 */
package com.elnora.ydh.agents.data.bean.push;

import com.elnora.ydh.agents.utils.simple.SimpleUtils;

/**
 * 账户类型
 *
 */
public class AccountType {
	

		/**
		 * 商家
		 */
		public static final int CORP = 1;
		/**
		 * 代理商, 零售商
		 */
		public static final int AGENT = 2;
		
		
		public static boolean isCorp(Integer type) {
			return SimpleUtils.isEqual(type, CORP);
		}
		
		/**
		 * 判断是代理商，零售商
		 */
		public static boolean isAgent(Integer type) {
			return SimpleUtils.isEqual(type, AGENT);
		}
	}
