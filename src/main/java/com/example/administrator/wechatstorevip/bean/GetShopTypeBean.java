/*
 * Holds a response whose data part pairs one TgUserBean record with a list of ShopTypeBean
 * records, wrapped with a string code and message. Values go in and out through plain getters and
 * setters with no validation, copying or derived state, so each nested object or list is null
 * until set. The two nested record types are independent; nothing here links a ShopTypeBean entry
 * to the user record.
 */
package com.example.administrator.wechatstorevip.bean;

import java.util.List;

/**
 * code is held as a String, so a caller testing it must compare text with equals rather than ==,
 * which would compare references.
 */
public class GetShopTypeBean extends BaseBean {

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
	 * tgUser and shopType are each null unless their setter has run, and the list is stored and
	 * returned as the same reference, so callers should null-check both before use.
	 */
	public static class DataBean {
		private TgUserBean tgUser;
		private List<ShopTypeBean> shopType;

		public TgUserBean getTgUser() {
			return tgUser;
		}

		public void setTgUser(TgUserBean tgUser) {
			this.tgUser = tgUser;
		}

		public List<ShopTypeBean> getShopType() {
			return shopType;
		}

		public void setShopType(List<ShopTypeBean> shopType) {
			this.shopType = shopType;
		}

		/**
		 * Mixes primitive and boxed types: TRIAL_YN, USER_TG_VIP and USER_VIP are int and read as
		 * 0 when never set, while USER_BALANCE is a boxed Double that reads as null, so only the
		 * balance can show that no value was supplied.
		 */
		public static class TgUserBean {

			private String SAVE_TIME;
			/**
			 * Held as int here while the field of the same name in GetVipSpreadBean is a String,
			 * so a value cannot be moved between the two beans without an explicit conversion such
			 * as Integer.parseInt.
			 */
			private int TRIAL_YN;
			private String USER_ACCOUNT;
			private String USER_ADDR;
			/**
			 * Assigning getUSER_BALANCE() to a primitive double unboxes it and throws
			 * NullPointerException when the field was never set, so check for null first.
			 */
			private Double USER_BALANCE;
			private String USER_BDT;
			private String USER_ID;
			private String USER_JOB;
			private String USER_NAME;
			private String USER_PIC;
			private String USER_PW;
			private String USER_REAL_NAME;
			private String USER_SEX;
			private String USER_TEL;
			private int USER_TG_VIP;
			private int USER_VIP;
			private String USER_WEIXIN;
			private String USER_ZHIFUBAO;

			public String getSAVE_TIME() {
				return SAVE_TIME;
			}

			public void setSAVE_TIME(String SAVE_TIME) {
				this.SAVE_TIME = SAVE_TIME;
			}

			public int getTRIAL_YN() {
				return TRIAL_YN;
			}

			public void setTRIAL_YN(int TRIAL_YN) {
				this.TRIAL_YN = TRIAL_YN;
			}

			public String getUSER_ACCOUNT() {
				return USER_ACCOUNT;
			}

			public void setUSER_ACCOUNT(String USER_ACCOUNT) {
				this.USER_ACCOUNT = USER_ACCOUNT;
			}

			public String getUSER_ADDR() {
				return USER_ADDR;
			}

			public void setUSER_ADDR(String USER_ADDR) {
				this.USER_ADDR = USER_ADDR;
			}

			public Double getUSER_BALANCE() {
				return USER_BALANCE;
			}

			public void setUSER_BALANCE(Double USER_BALANCE) {
				this.USER_BALANCE = USER_BALANCE;
			}

			public String getUSER_BDT() {
				return USER_BDT;
			}

			public void setUSER_BDT(String USER_BDT) {
				this.USER_BDT = USER_BDT;
			}

			public String getUSER_ID() {
				return USER_ID;
			}

			public void setUSER_ID(String USER_ID) {
				this.USER_ID = USER_ID;
			}

			public String getUSER_JOB() {
				return USER_JOB;
			}

			public void setUSER_JOB(String USER_JOB) {
				this.USER_JOB = USER_JOB;
			}

			public String getUSER_NAME() {
				return USER_NAME;
			}

			public void setUSER_NAME(String USER_NAME) {
				this.USER_NAME = USER_NAME;
			}

			public String getUSER_PIC() {
				return USER_PIC;
			}

			public void setUSER_PIC(String USER_PIC) {
				this.USER_PIC = USER_PIC;
			}

			public String getUSER_PW() {
				return USER_PW;
			}

			public void setUSER_PW(String USER_PW) {
				this.USER_PW = USER_PW;
			}

			public String getUSER_REAL_NAME() {
				return USER_REAL_NAME;
			}

			public void setUSER_REAL_NAME(String USER_REAL_NAME) {
				this.USER_REAL_NAME = USER_REAL_NAME;
			}

			public String getUSER_SEX() {
				return USER_SEX;
			}

			public void setUSER_SEX(String USER_SEX) {
				this.USER_SEX = USER_SEX;
			}

			public String getUSER_TEL() {
				return USER_TEL;
			}

			public void setUSER_TEL(String USER_TEL) {
				this.USER_TEL = USER_TEL;
			}

			public int getUSER_TG_VIP() {
				return USER_TG_VIP;
			}

			public void setUSER_TG_VIP(int USER_TG_VIP) {
				this.USER_TG_VIP = USER_TG_VIP;
			}

			public int getUSER_VIP() {
				return USER_VIP;
			}

			public void setUSER_VIP(int USER_VIP) {
				this.USER_VIP = USER_VIP;
			}

			public String getUSER_WEIXIN() {
				return USER_WEIXIN;
			}

			public void setUSER_WEIXIN(String USER_WEIXIN) {
				this.USER_WEIXIN = USER_WEIXIN;
			}

			public String getUSER_ZHIFUBAO() {
				return USER_ZHIFUBAO;
			}

			public void setUSER_ZHIFUBAO(String USER_ZHIFUBAO) {
				this.USER_ZHIFUBAO = USER_ZHIFUBAO;
			}
		}

		/**
		 * Each entry carries its own SHOP_TYPE_ID and PARENT_ID as Strings; this class only stores
		 * them and builds no hierarchy from them, so any grouping by PARENT_ID is left to the
		 * caller.
		 */
		public static class ShopTypeBean {

			private String SAVE_TIME;
			private String SHOP_TYPE_ID;
			private String TYPE_NAME;
			private String PARENT_ID;

			public String getSAVE_TIME() {
				return SAVE_TIME;
			}

			public void setSAVE_TIME(String SAVE_TIME) {
				this.SAVE_TIME = SAVE_TIME;
			}

			public String getSHOP_TYPE_ID() {
				return SHOP_TYPE_ID;
			}

			public void setSHOP_TYPE_ID(String SHOP_TYPE_ID) {
				this.SHOP_TYPE_ID = SHOP_TYPE_ID;
			}

			public String getTYPE_NAME() {
				return TYPE_NAME;
			}

			public void setTYPE_NAME(String TYPE_NAME) {
				this.TYPE_NAME = TYPE_NAME;
			}

			public String getPARENT_ID() {
				return PARENT_ID;
			}

			public void setPARENT_ID(String PARENT_ID) {
				this.PARENT_ID = PARENT_ID;
			}
		}
	}
}
