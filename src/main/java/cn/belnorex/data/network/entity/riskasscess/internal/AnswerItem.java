/*
 * Represents one answer option in the internal model: a numeric weight fixed at construction,
 * optional content, the messages to emit when it is clicked, and the branch and rule indexes that
 * say where choosing it leads.
 */
package cn.belnorex.data.network.entity.riskasscess.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * des：答案选项
 */
public class AnswerItem extends Base {

    /**
     * 答案内容
     */
    private AnswerContent content;
    /**
     * 点击后需要产生的消息
     */
    private List<Message> nodeList;
    /**
     * There is no setter, so the weight passed to the constructor never changes.
     */
    private double weight;

    /**
     * 限制性答案选项
     */
    private String branchIndex;
    private String ruleIndex;

    /**
     * Starts branchIndex and ruleIndex as empty strings rather than null, and nodeList as an empty
     * list, so those getters return non-null values until a setter passes null. Content stays null
     * until setAnswerContent is called.
     */
    public AnswerItem(String index, int type, double weight) {
        super(index, type);
        this.weight = weight;
        nodeList = new ArrayList<>();
        this.branchIndex = "";
        this.ruleIndex = "";
    }

    public void addMsgNode(Message msgNode) {
        nodeList.add(msgNode);
    }

    public AnswerContent getAnswerContent() {
        return content;
    }

    public String getBranchIndex() {
        return branchIndex;
    }

    public List<Message> getNodeList() {
        return nodeList;
    }

    public String getRuleIndex() {
        return ruleIndex;
    }

    public double getWeight() {
        return weight;
    }

    public void setAnswerContent(AnswerContent answerContent) {
        this.content = answerContent;
    }

    public void setBranchIndex(String branchIndex) {
        this.branchIndex = branchIndex;
    }

    public void setNodeList(List<Message> nodeList) {
        this.nodeList = nodeList;
    }

    public void setRuleIndex(String ruleIndex) {
        this.ruleIndex = ruleIndex;
    }

}
