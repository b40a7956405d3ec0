/*
 * Links a question index and an answer index, both strings, to two ordered Message lists,
 * beforeMsg and afterMsg. Both lists start empty and are appended to by the add methods.
 */
package cn.belnorex.data.network.entity.riskasscess.internal;

import java.util.ArrayList;
import java.util.List;

public class RuleItem extends Base {
    private String questionIndex;
    private String answerIndex;
    private List<Message> beforeMsg;
    private List<Message> afterMsg;

    /**
     * Both lists are created here, so the add methods work right after construction.
     */
    public RuleItem(String tag, int type, String questionIndex, String answerIndex) {
        super(tag, type);
        this.questionIndex = questionIndex;
        this.answerIndex = answerIndex;
        beforeMsg = new ArrayList<>();
        afterMsg = new ArrayList<>();
    }

    public void addAfterMsg(Message message){
        afterMsg.add(message);
    }

    public void addBeforeMsg(Message message){
        beforeMsg.add(message);
    }

    public List<Message> getAfterMsg() {
        return afterMsg;
    }

    public String getAnswerIndex() {
        return answerIndex;
    }

    public List<Message> getBeforeMsg() {
        return beforeMsg;
    }

    public String getQuestionIndex() {
        return questionIndex;
    }

    /**
     * Stores the given list itself, so later addAfterMsg calls append to the caller's list.
     * setBeforeMsg works the same way for beforeMsg.
     */
    public void setAfterMsg(List<Message> afterMsg) {
        this.afterMsg = afterMsg;
    }

    public void setAnswerIndex(String answerIndex) {
        this.answerIndex = answerIndex;
    }

    public void setBeforeMsg(List<Message> beforeMsg) {
        this.beforeMsg = beforeMsg;
    }

    public void setQuestionIndex(String questionIndex) {
        this.questionIndex = questionIndex;
    }
}
