/*
 * A mutable message carrying a string tag and an untyped payload; readers must cast getObj to the
 * type they expect.
 */
package com.vallanex.tools;

/**
 * EventBus 消息
 */
public class MessageEvent {

    private String message;
    private Object obj;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
