package org.cocos2dx.javascript.network.entity;

/**
 * The server's answer to the real-name check.
 */
public class RespRealName {
    private int code;
    private String msg;
    // 1 when the user has passed the real-name check
    private int data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getData() {
        return data;
    }
}
