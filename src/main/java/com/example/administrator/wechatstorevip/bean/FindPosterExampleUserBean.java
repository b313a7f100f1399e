/*
 * Declares no fields of its own, only two empty nested classes.
 */
package com.example.administrator.wechatstorevip.bean;

/**
 * 海报分享用户
 */
public class FindPosterExampleUserBean extends BaseBean {

    public static class DataBean {

        public static class PosterShareLogUserListBean {
        }
    }
}
