package com.cloud.im.http;

/**
 * A successful IM HTTP answer: its data.
 */
public class IMHttpEntity<T> {
    public T bean;

    public IMHttpEntity(T bean) {
        this.bean = bean;
    }
}
