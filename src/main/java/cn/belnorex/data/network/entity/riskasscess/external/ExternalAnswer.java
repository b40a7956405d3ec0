/*
 * Describes one answer: its ID, an int type and the list of answer option IDs it offers, as a
 * plain bean with one getter and setter per field.
 */
package cn.belnorex.data.network.entity.riskasscess.external;

import java.util.List;

/**
 * des：答案
 */
public class ExternalAnswer {

    /**
     * 答案选项ID列表
     */
    private List<String> aIDList;
    /**
     * 答案ID
     */
    private String answerID;
    /**
     * 答案类型
     */
    private int answerType;

    public List<String> getAIDList() {
        return aIDList;
    }

    public String getAnswerID() {
        return answerID;
    }

    public int getAnswerType() {
        return answerType;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getAIDList.
     */
    public void setAIDList(List<String> AIDList) {
        aIDList = AIDList;
    }

    public void setAnswerID(String answerID) {
        this.answerID = answerID;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }
}
