/*
 * Wraps an arbitrary content object with a Base tag and type, plus a last flag that each
 * constructor sets to true. The two-argument constructor uses an empty tag.
 */
package cn.belnorex.data.network.entity.riskasscess.internal;

public class Message extends Base {
    private Object content;
    private boolean last;

    public Message(int type,Object content){
        this("", type, content);
    }

    public Message(String tag, int type,Object content) {
        super(tag, type);
        this.content = content;
        this.last = true;
    }

    public Object getContent() {
        return content;
    }

    public boolean isLast() {
        return last;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
