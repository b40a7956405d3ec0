/*
 * Describes one rule: its ID, the question and answer IDs it refers to, and the text lists shown
 * before and after it takes effect. Branches and answer options point at a rule through its
 * ruleID.
 */
package cn.belnorex.data.network.entity.riskasscess.external;

import java.util.List;

/**
 * des：规则
 */
public class ExternalRuleItem {

    /**
     * 激活后的文案列表
     */
    private List<String> afterMsg;
    /**
     * 答案ID
     */
    private String answerID;
    /**
     * 激活前的文案列表
     */
    private List<String> beforeMsg;
    /**
     * Holds a question ID as a plain string. Matching it against the questionnaire's questions is
     * left to callers.
     */
    private String questionID;
    /**
     * 规则ID
     */
    private String ruleID;

    public List<String> getAfterMsg() {
        return afterMsg;
    }

    public String getAnswerID() {
        return answerID;
    }

    public List<String> getBeforeMsg() {
        return beforeMsg;
    }

    public String getQuestionID() {
        return questionID;
    }

    public String getRuleID() {
        return ruleID;
    }

    /**
     * Both message lists are stored as passed, not copied.
     */
    public void setAfterMsg(List<String> afterMsg) {
        this.afterMsg = afterMsg;
    }

    public void setAnswerID(String answerID) {
        this.answerID = answerID;
    }

    public void setBeforeMsg(List<String> beforeMsg) {
        this.beforeMsg = beforeMsg;
    }

    public void setQuestionID(String questionID) {
        this.questionID = questionID;
    }

    public void setRuleID(String ruleID) {
        this.ruleID = ruleID;
    }
}
