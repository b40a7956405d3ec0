/*
 * Describes one message in the message pool: an ID, an int type, and content typed as Object. Any
 * value can be stored in content, so callers must check its runtime type before casting.
 */
package cn.belnorex.data.network.entity.riskasscess.external;

/**
 * des：消息
 */
public class ExternalMessage {

    private Object content;
    private String msgID;
    /**
     * 消息类型
     */
    private int type;

    public Object getContent() {
        return content;
    }

    public String getMsgID() {
        return msgID;
    }

    public int getType() {
        return type;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    public void setType(int type) {
        this.type = type;
    }
}
