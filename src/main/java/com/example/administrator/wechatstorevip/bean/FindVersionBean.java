package com.example.administrator.wechatstorevip.bean;

/**
 * findVersion.htm answer: the newest release of the app, its version code and name, what it
 * brings (VERSION_INFO, "\n" between lines) and where to download it.
 */
public class FindVersionBean extends BaseBean {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int VERSION_CODE;
        private String VERSION_NAME;
        private String VERSION_INFO;
        private String URL;

        public int getVERSION_CODE() {
            return VERSION_CODE;
        }

        public String getVERSION_NAME() {
            return VERSION_NAME;
        }

        public String getVERSION_INFO() {
            return VERSION_INFO;
        }

        public String getURL() {
            return URL;
        }
    }
}
