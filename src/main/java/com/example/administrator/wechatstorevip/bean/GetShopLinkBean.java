/*
 * Holds a response made of a string code, a string message and a data object whose only content is
 * a list of OnlineStoreBean records, each with six String fields. Every field is private and
 * reached through a getter and setter that store or return the reference as given, with no checks,
 * so each field stays null until it is set.
 */
package com.example.administrator.wechatstorevip.bean;

import java.util.List;

/**
 * code and message are plain Strings, so callers compare code as text with equals, not as a
 * number; getData returns null until setData runs, so check it before reaching for the list.
 */
public class GetShopLinkBean extends BaseBean {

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

	public static class DataBean {
		/**
		 * The list is kept by reference: the setter stores the caller's list and the getter hands
		 * back that same object, so changes made through either side are shared.
		 */
		private List<OnlineStoreBean> onlineStore;

		public List<OnlineStoreBean> getOnlineStore() {
			return onlineStore;
		}

		public void setOnlineStore(List<OnlineStoreBean> onlineStore) {
			this.onlineStore = onlineStore;
		}

		/**
		 * All six values, SAVE_TIME and the ID fields included, are held as Strings exactly as
		 * set; nothing here parses a date or number or checks a format.
		 */
		public static class OnlineStoreBean {

			private String OS_NAME;
			private String OS_ADDR;
			private String SAVE_TIME;
			private String SHOP_ID;
			private String OS_PLATFORM;
			private String OS_ID;

			public String getOS_NAME() {
				return OS_NAME;
			}

			public void setOS_NAME(String OS_NAME) {
				this.OS_NAME = OS_NAME;
			}

			public String getOS_ADDR() {
				return OS_ADDR;
			}

			public void setOS_ADDR(String OS_ADDR) {
				this.OS_ADDR = OS_ADDR;
			}

			public String getSAVE_TIME() {
				return SAVE_TIME;
			}

			public void setSAVE_TIME(String SAVE_TIME) {
				this.SAVE_TIME = SAVE_TIME;
			}

			public String getSHOP_ID() {
				return SHOP_ID;
			}

			public void setSHOP_ID(String SHOP_ID) {
				this.SHOP_ID = SHOP_ID;
			}

			public String getOS_PLATFORM() {
				return OS_PLATFORM;
			}

			public void setOS_PLATFORM(String OS_PLATFORM) {
				this.OS_PLATFORM = OS_PLATFORM;
			}

			public String getOS_ID() {
				return OS_ID;
			}

			public void setOS_ID(String OS_ID) {
				this.OS_ID = OS_ID;
			}
		}
	}
}
