/*
 * Holds a response whose data part carries two lists, yaoqing of YaoqingBean and ruhui of
 * RuhuiBean, wrapped with a string code and message. The two record types share the same fourteen
 * String fields, and RuhuiBean adds TIME and FEE for sixteen. Every value is kept as a String,
 * including USER_BALANCE, TRIAL_YN, USER_TG_VIP and USER_VIP, which GetShopTypeBean holds as
 * Double or int. Each accessor only stores or returns the reference it is given.
 */
package com.example.administrator.wechatstorevip.bean;

import java.util.List;

public class GetVipSpreadBean extends BaseBean {

	private String code;
	private DataBean data;
	private String message;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * The two lists are independent: nothing here ties an entry in yaoqing to one in ruhui, and
	 * either may be null if its setter never ran, so check each before iterating.
	 */
	public static class DataBean {
		private List<YaoqingBean> yaoqing;
		private List<RuhuiBean> ruhui;

		public List<YaoqingBean> getYaoqing() {
			return yaoqing;
		}

		public void setYaoqing(List<YaoqingBean> yaoqing) {
			this.yaoqing = yaoqing;
		}

		public List<RuhuiBean> getRuhui() {
			return ruhui;
		}

		public void setRuhui(List<RuhuiBean> ruhui) {
			this.ruhui = ruhui;
		}

		/**
		 * No common supertype joins this class and RuhuiBean even though fourteen fields match, so
		 * code handling both must treat them separately or copy field by field.
		 */
		public static class YaoqingBean {

			private String USER_ID;
			private String USER_NAME;
			private String USER_TEL;
			/**
			 * Kept as a String, so arithmetic needs an explicit parse: Double.parseDouble("12.5")
			 * gives 12.5, while non-numeric text throws NumberFormatException and null throws
			 * NullPointerException.
			 */
			private String USER_BALANCE;
			private String TRIAL_YN;
			private String USER_BY_USER;
			private String SAVE_TIME;
			private String USER_REAL_NAME;
			private String USER_PW;
			private String USER_ZHIFUBAO;
			private String USER_ACCOUNT;
			private String USER_PIC;
			/**
			 * Kept as a String, so a test such as USER_TG_VIP == 1 does not compile; compare with
			 * equals instead, for example "1".equals(getUSER_TG_VIP()), which also returns false
			 * rather than throwing when the field is null.
			 */
			private String USER_TG_VIP;
			private String USER_VIP;

			public String getUSER_ID() {
				return USER_ID;
			}

			public void setUSER_ID(String USER_ID) {
				this.USER_ID = USER_ID;
			}

			public String getUSER_NAME() {
				return USER_NAME;
			}

			public void setUSER_NAME(String USER_NAME) {
				this.USER_NAME = USER_NAME;
			}

			public String getUSER_TEL() {
				return USER_TEL;
			}

			public void setUSER_TEL(String USER_TEL) {
				this.USER_TEL = USER_TEL;
			}

			public String getUSER_BALANCE() {
				return USER_BALANCE;
			}

			public void setUSER_BALANCE(String USER_BALANCE) {
				this.USER_BALANCE = USER_BALANCE;
			}

			public String getTRIAL_YN() {
				return TRIAL_YN;
			}

			public void setTRIAL_YN(String TRIAL_YN) {
				this.TRIAL_YN = TRIAL_YN;
			}

			public String getUSER_BY_USER() {
				return USER_BY_USER;
			}

			public void setUSER_BY_USER(String USER_BY_USER) {
				this.USER_BY_USER = USER_BY_USER;
			}

			public String getSAVE_TIME() {
				return SAVE_TIME;
			}

			public void setSAVE_TIME(String SAVE_TIME) {
				this.SAVE_TIME = SAVE_TIME;
			}

			public String getUSER_REAL_NAME() {
				return USER_REAL_NAME;
			}

			public void setUSER_REAL_NAME(String USER_REAL_NAME) {
				this.USER_REAL_NAME = USER_REAL_NAME;
			}

			public String getUSER_PW() {
				return USER_PW;
			}

			public void setUSER_PW(String USER_PW) {
				this.USER_PW = USER_PW;
			}

			public String getUSER_ZHIFUBAO() {
				return USER_ZHIFUBAO;
			}

			public void setUSER_ZHIFUBAO(String USER_ZHIFUBAO) {
				this.USER_ZHIFUBAO = USER_ZHIFUBAO;
			}

			public String getUSER_ACCOUNT() {
				return USER_ACCOUNT;
			}

			public void setUSER_ACCOUNT(String USER_ACCOUNT) {
				this.USER_ACCOUNT = USER_ACCOUNT;
			}

			public String getUSER_PIC() {
				return USER_PIC;
			}

			public void setUSER_PIC(String USER_PIC) {
				this.USER_PIC = USER_PIC;
			}

			public String getUSER_TG_VIP() {
				return USER_TG_VIP;
			}

			public void setUSER_TG_VIP(String USER_TG_VIP) {
				this.USER_TG_VIP = USER_TG_VIP;
			}

			public String getUSER_VIP() {
				return USER_VIP;
			}

			public void setUSER_VIP(String USER_VIP) {
				this.USER_VIP = USER_VIP;
			}
		}

		/**
		 * Has the same fields as YaoqingBean plus TIME and FEE; TIME is a separate field from
		 * SAVE_TIME, and both are stored exactly as given.
		 */
		public static class RuhuiBean {

			private String USER_ID;
			private String TIME;
			private String USER_NAME;
			private String USER_TEL;
			private String USER_BALANCE;
			private String TRIAL_YN;
			private String USER_BY_USER;
			private String SAVE_TIME;
			private String USER_REAL_NAME;
			/**
			 * FEE is a String like USER_BALANCE, so summing fees over the ruhui list needs each
			 * entry parsed first, and a null or non-numeric FEE must be skipped or it makes the
			 * parse throw.
			 */
			private String FEE;
			private String USER_PW;
			private String USER_ZHIFUBAO;
			private String USER_ACCOUNT;
			private String USER_PIC;
			private String USER_TG_VIP;
			private String USER_VIP;

			public String getUSER_ID() {
				return USER_ID;
			}

			public void setUSER_ID(String USER_ID) {
				this.USER_ID = USER_ID;
			}

			public String getTIME() {
				return TIME;
			}

			public void setTIME(String TIME) {
				this.TIME = TIME;
			}

			public String getUSER_NAME() {
				return USER_NAME;
			}

			public void setUSER_NAME(String USER_NAME) {
				this.USER_NAME = USER_NAME;
			}

			public String getUSER_TEL() {
				return USER_TEL;
			}

			public void setUSER_TEL(String USER_TEL) {
				this.USER_TEL = USER_TEL;
			}

			public String getUSER_BALANCE() {
				return USER_BALANCE;
			}

			public void setUSER_BALANCE(String USER_BALANCE) {
				this.USER_BALANCE = USER_BALANCE;
			}

			public String getTRIAL_YN() {
				return TRIAL_YN;
			}

			public void setTRIAL_YN(String TRIAL_YN) {
				this.TRIAL_YN = TRIAL_YN;
			}

			public String getUSER_BY_USER() {
				return USER_BY_USER;
			}

			public void setUSER_BY_USER(String USER_BY_USER) {
				this.USER_BY_USER = USER_BY_USER;
			}

			public String getSAVE_TIME() {
				return SAVE_TIME;
			}

			public void setSAVE_TIME(String SAVE_TIME) {
				this.SAVE_TIME = SAVE_TIME;
			}

			public String getUSER_REAL_NAME() {
				return USER_REAL_NAME;
			}

			public void setUSER_REAL_NAME(String USER_REAL_NAME) {
				this.USER_REAL_NAME = USER_REAL_NAME;
			}

			public String getFEE() {
				return FEE;
			}

			public void setFEE(String FEE) {
				this.FEE = FEE;
			}

			public String getUSER_PW() {
				return USER_PW;
			}

			public void setUSER_PW(String USER_PW) {
				this.USER_PW = USER_PW;
			}

			public String getUSER_ZHIFUBAO() {
				return USER_ZHIFUBAO;
			}

			public void setUSER_ZHIFUBAO(String USER_ZHIFUBAO) {
				this.USER_ZHIFUBAO = USER_ZHIFUBAO;
			}

			public String getUSER_ACCOUNT() {
				return USER_ACCOUNT;
			}

			public void setUSER_ACCOUNT(String USER_ACCOUNT) {
				this.USER_ACCOUNT = USER_ACCOUNT;
			}

			public String getUSER_PIC() {
				return USER_PIC;
			}

			public void setUSER_PIC(String USER_PIC) {
				this.USER_PIC = USER_PIC;
			}

			public String getUSER_TG_VIP() {
				return USER_TG_VIP;
			}

			public void setUSER_TG_VIP(String USER_TG_VIP) {
				this.USER_TG_VIP = USER_TG_VIP;
			}

			public String getUSER_VIP() {
				return USER_VIP;
			}

			public void setUSER_VIP(String USER_VIP) {
				this.USER_VIP = USER_VIP;
			}
		}
	}
}
