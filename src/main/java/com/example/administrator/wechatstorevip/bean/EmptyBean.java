package com.example.administrator.wechatstorevip.bean;

/**
 * An answer that carries only its code and message.
 */
public class EmptyBean extends BaseBean {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
