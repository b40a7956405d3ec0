/*
 * Describes one question by its ID and int type, together with a qList and a reactionList of
 * strings and a replaceIndex. The constructor starts both lists empty, so a new instance returns
 * non-null lists until a setter passes null.
 */
package cn.belnorex.data.network.entity.riskasscess.external;

import java.util.ArrayList;
import java.util.List;

/**
 * des：问题
 */
public class ExternalQuestion {

    private List<String> qList;
    /**
     * 题目类型
     */
    private int qType;
    /**
     * 问题ID
     */
    private String questionID;
    private List<String> reactionList;
    /**
     * 替换的选项号
     */
    private int replaceIndex;

    public ExternalQuestion(String questionID, int qType) {
        this.questionID = questionID;
        this.qType = qType;
        qList = new ArrayList<>();
        reactionList = new ArrayList<>();
    }

    public List<String> getQList() {
        return qList;
    }

    public int getQType() {
        return qType;
    }

    public String getQuestionID() {
        return questionID;
    }

    public List<String> getReactionList() {
        return reactionList;
    }

    public int getReplaceIndex() {
        return replaceIndex;
    }

    /**
     * Replaces qList and is the only setter for that field; the list is stored by reference.
     */
    public void setList(List<String> qList) {
        this.qList = qList;
    }

    public void setQType(int qType) {
        this.qType = qType;
    }

    public void setQuestionID(String questionID) {
        this.questionID = questionID;
    }

    public void setReactionList(List<String> reactionList) {
        this.reactionList = reactionList;
    }

    /**
     * replaceIndex is 0 unless set, and nothing here ties it to the size of qList.
     */
    public void setReplaceIndex(int replaceIndex) {
        this.replaceIndex = replaceIndex;
    }

    /**
     * Prints the two lists through List's own toString, so their elements appear in square
     * brackets.
     */
    @Override
    public String toString() {
        return "ExternalQuestion{" +
                "questionID='" + questionID + '\'' +
                ", qType=" + qType +
                ", qList=" + qList +
                ", reactionList=" + reactionList +
                ", replaceIndex=" + replaceIndex +
                '}';
    }
}
