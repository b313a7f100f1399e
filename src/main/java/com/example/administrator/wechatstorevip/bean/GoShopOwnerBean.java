/*
 * Holds a response whose data part pairs one InfoBean summary with a list of PostsBean records,
 * wrapped with a string code and message. InfoBean keeps READNUM, WANTBUY, ALLPOSTER and USER_VIP
 * as int, so an unset one reads as 0 rather than null. PostsBean mixes Strings, ints and doubles,
 * and its accessors store and return values unchanged, except the PT_COST pair, which converts
 * between a primitive field and a boxed Double.
 */
package com.example.administrator.wechatstorevip.bean;

import java.util.List;

public class GoShopOwnerBean extends BaseBean {

	private DataBean data;
	private String message;
	private String code;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * info and posts are independent and each is null until its setter runs; the posts list is
	 * stored and returned as the same reference.
	 */
	public static class DataBean {

		private InfoBean info;
		private List<PostsBean> posts;

		public InfoBean getInfo() {
			return info;
		}

		public void setInfo(InfoBean info) {
			this.info = info;
		}

		public List<PostsBean> getPosts() {
			return posts;
		}

		public void setPosts(List<PostsBean> posts) {
			this.posts = posts;
		}

		/**
		 * The int fields default to 0, so a summary with no value set for READNUM, WANTBUY,
		 * ALLPOSTER or USER_VIP cannot be told apart from one whose value is 0.
		 */
		public static class InfoBean {

			private String USER_NAME;
			private String USER_PIC;
			private int USER_VIP;
			private int READNUM;
			private int WANTBUY;
			private int ALLPOSTER;

			public int getWANTBUY() {
				return WANTBUY;
			}

			public void setWANTBUY(int WANTBUY) {
				this.WANTBUY = WANTBUY;
			}

			public int getREADNUM() {
				return READNUM;
			}

			public void setREADNUM(int READNUM) {
				this.READNUM = READNUM;
			}

			public int getALLPOSTER() {
				return ALLPOSTER;
			}

			public void setALLPOSTER(int ALLPOSTER) {
				this.ALLPOSTER = ALLPOSTER;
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

			public int getUSER_VIP() {
				return USER_VIP;
			}

			public void setUSER_VIP(int USER_VIP) {
				this.USER_VIP = USER_VIP;
			}
		}

		/**
		 * Numbers use two types: PT_COST, PT_COST_USE and OTHER_MONEY are double while PT_FEE,
		 * PT_MIN_FEE, PT_PEOPLE, PT_STS and PT_TYPE are int, so mixing them in one expression
		 * promotes the ints, e.g. PT_FEE 3 plus PT_COST 2.5 gives 5.5.
		 */
		public static class PostsBean {

			private String EP_PIC;
			private double PT_COST;
			private String USER_ID;
			private String PT_TEXT;
			private String EP_ID;
			private int PT_STS;
			private String PT_TRADE;
			private int PT_PEOPLE;
			private int PT_TYPE;
			private String SAVE_TIME;
			private String PT_ID;
			private String PT_START_DT;
			private int PT_MIN_FEE;
			private double PT_COST_USE;
			private int PT_FEE;
			private String PT_END_DT;
			private double OTHER_MONEY;
			private String PT_TITLE;
			/**
			 * good and bad are the only lower-case fields here, which gives them the accessor
			 * names getGood, setGood, getBad and setBad.
			 */
			private int good;
			private int bad;
			private String TG_SHARE_PIC;
			private String SHARE_ID;

			public String getTG_SHARE_PIC() {
				return TG_SHARE_PIC;
			}

			public void setTG_SHARE_PIC(String TG_SHARE_PIC) {
				this.TG_SHARE_PIC = TG_SHARE_PIC;
			}

			public String getSHARE_ID() {
				return SHARE_ID;
			}

			public void setSHARE_ID(String SHARE_ID) {
				this.SHARE_ID = SHARE_ID;
			}

			public String getPT_TEXT() {
				return PT_TEXT;
			}

			public void setPT_TEXT(String PT_TEXT) {
				this.PT_TEXT = PT_TEXT;
			}

			public int getPT_STS() {
				return PT_STS;
			}

			public void setPT_STS(int PT_STS) {
				this.PT_STS = PT_STS;
			}

			public String getPT_END_DT() {
				return PT_END_DT;
			}

			public void setPT_END_DT(String PT_END_DT) {
				this.PT_END_DT = PT_END_DT;
			}

			public String getUSER_ID() {
				return USER_ID;
			}

			public void setUSER_ID(String USER_ID) {
				this.USER_ID = USER_ID;
			}

			public String getSAVE_TIME() {
				return SAVE_TIME;
			}

			public void setSAVE_TIME(String SAVE_TIME) {
				this.SAVE_TIME = SAVE_TIME;
			}

			public int getGood() {
				return good;
			}

			public void setGood(int good) {
				this.good = good;
			}

			public int getBad() {
				return bad;
			}

			public void setBad(int bad) {
				this.bad = bad;
			}

			public double getPT_COST_USE() {
				return PT_COST_USE;
			}

			public void setPT_COST_USE(double PT_COST_USE) {
				this.PT_COST_USE = PT_COST_USE;
			}

			public String getEP_ID() {
				return EP_ID;
			}

			public void setEP_ID(String EP_ID) {
				this.EP_ID = EP_ID;
			}

			public int getPT_MIN_FEE() {
				return PT_MIN_FEE;
			}

			public void setPT_MIN_FEE(int PT_MIN_FEE) {
				this.PT_MIN_FEE = PT_MIN_FEE;
			}

			public String getPT_TRADE() {
				return PT_TRADE;
			}

			public void setPT_TRADE(String PT_TRADE) {
				this.PT_TRADE = PT_TRADE;
			}

			public String getPT_START_DT() {
				return PT_START_DT;
			}

			public void setPT_START_DT(String PT_START_DT) {
				this.PT_START_DT = PT_START_DT;
			}

			public double getOTHER_MONEY() {
				return OTHER_MONEY;
			}

			public void setOTHER_MONEY(double OTHER_MONEY) {
				this.OTHER_MONEY = OTHER_MONEY;
			}

			public String getPT_ID() {
				return PT_ID;
			}

			public void setPT_ID(String PT_ID) {
				this.PT_ID = PT_ID;
			}

			/**
			 * Returns Double while the field is a primitive double, so the value is boxed on each
			 * call and is never null; a field that was never set comes back as 0.0.
			 */
			public Double getPT_COST() {
				return PT_COST;
			}

			/**
			 * The Double argument is unboxed into the primitive field, so passing null throws
			 * NullPointerException; a caller holding a possibly null Double must check it before
			 * calling.
			 */
			public void setPT_COST(Double PT_COST) {
				this.PT_COST = PT_COST;
			}

			public int getPT_FEE() {
				return PT_FEE;
			}

			public void setPT_FEE(int PT_FEE) {
				this.PT_FEE = PT_FEE;
			}

			public int getPT_TYPE() {
				return PT_TYPE;
			}

			public void setPT_TYPE(int PT_TYPE) {
				this.PT_TYPE = PT_TYPE;
			}

			public String getPT_TITLE() {
				return PT_TITLE;
			}

			public void setPT_TITLE(String PT_TITLE) {
				this.PT_TITLE = PT_TITLE;
			}

			public String getEP_PIC() {
				return EP_PIC;
			}

			public void setEP_PIC(String EP_PIC) {
				this.EP_PIC = EP_PIC;
			}

			public int getPT_PEOPLE() {
				return PT_PEOPLE;
			}

			public void setPT_PEOPLE(int PT_PEOPLE) {
				this.PT_PEOPLE = PT_PEOPLE;
			}
		}
	}
}
