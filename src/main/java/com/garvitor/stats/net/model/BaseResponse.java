/*
 * Reply of the report call, filled by Gson from the JSON keys code, message, status and result;
 * only code has a getter.
 */
package com.garvitor.stats.net.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    @SerializedName("code")
    private int code;
    public int getCode() {
        return code;
    }


    @SerializedName(value = "message")
    private String message;


    @SerializedName("status")
    private int status;




    /**
     * Filled from the JSON key "result", not "data".
     */
    @SerializedName("result")
    private String data;



    @Override
    public String toString()
    {
        return "IBaseResponse{" + "code=" + code + ", message='" + message + "', data=" + data + ", status=" + status + "}";
    }
}
