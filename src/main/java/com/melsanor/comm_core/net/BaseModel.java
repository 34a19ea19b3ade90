/*
 * Response envelope filled by Gson from JSON fields of the same names; an absent err stays 0,
 * which deploy reads as success.
 */
package com.melsanor.comm_core.net;

/**
 * 接口返回的统一结构: {"err": 0, "msg": "...", "data": ...}, err 为 0 表示成功
 */
public class BaseModel<T> {

    private int err;
    private String msg;
    private T data;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }
}
