package com.example.administrator.wechatstorevip.bean;

/**
 * 所有bean的基类
 */

public class BaseBean {
}
