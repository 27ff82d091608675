package com.lormeria.inspect.data.entity;

/**
 * Reply of the message query. No screen reads its content.
 */
public class MsgList {
}
