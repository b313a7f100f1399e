package com.example.administrator.wechatstorevip.interfaces;

/**
 * Answer of a NetworkUtils request, delivered on the main thread: the parsed bean, or the error.
 */
public interface NetWorkCallBack {
    void callBack(Object object);

    void callBackWithException(Exception e, String msg);
}
