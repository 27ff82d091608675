package com.lormeria.inspect.eventbus;

/**
 * EventBus message: message is the AppConstant event id, str its text (a plate, a photo url),
 * obj an optional extra.
 */
public class MessageEventString {
    private Integer message;
    private String str;
    private Object obj;

    public MessageEventString(Integer message, String str, Object obj) {
        this.message = message;
        this.str = str;
        this.obj = obj;
    }

    public Integer getMessage() {
        return message;
    }

    public String getStr() {
        return str;
    }
}
