/*
 * Declares H5SetDataManager with a single method whose body is empty.
 */
package com.example.administrator.wechatstorevip.activity.h5model;

public class H5SetDataManager {
    public void setH5ShopPromotion(){
    }
}
