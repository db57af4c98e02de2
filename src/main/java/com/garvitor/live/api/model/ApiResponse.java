package com.garvitor.live.api.model;

import java.io.Serializable;

/**
 * The envelope of every reply of the main server: a result code (200 is success) and the data of
 * the call. The top-level "status" of the same reply is read by JsonConverterFactory.
 */
public class ApiResponse<T> implements Serializable {
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
