/*
 * Keeps an ordered list of Base objects, so messages of any Base subtype can be queued under one
 * index and type; the list starts empty.
 */
package cn.belnorex.data.network.entity.riskasscess.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * des：流程模型，内部存放消息的list
 */

public class Calendar extends Base {

    private List<Base> messageList;

    public Calendar(String index, int type) {
        super(index, type);
        this.messageList = new ArrayList<>();
    }

    public void addMessage(Base message) {
        messageList.add(message);
    }

    public List<Base> getMessageList() {
        return messageList;
    }

    /**
     * Replaces the list by reference; passing null here makes a later addMessage throw a
     * NullPointerException.
     */
    public void setMessageList(List<Base> messageList) {
        this.messageList = messageList;
    }

}
