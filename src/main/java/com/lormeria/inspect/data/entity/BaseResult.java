package com.lormeria.inspect.data.entity;

/**
 * The envelope of every server reply: code 200 is success, any other code comes with a message.
 */
public class BaseResult<T> {
    private int code;
    private String message;
    private T data;

    @Override
    public String toString() {
        return "BaseResult{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
