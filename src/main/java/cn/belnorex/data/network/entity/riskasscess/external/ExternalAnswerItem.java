/*
 * Describes one selectable answer option: its text and images, the messages to show once it is
 * picked, the action type a click triggers, a weight, and the next branch and rule IDs that decide
 * where the questionnaire goes after it is chosen. Each field has a plain getter and setter and
 * nothing is initialized, so the list fields are null until set.
 */
package cn.belnorex.data.network.entity.riskasscess.external;

import java.util.List;

/**
 * des：答案选项
 */
public class ExternalAnswerItem {

    /**
     * 点击后产生行为的类型
     */
    private int actionType;
    /**
     * 答案选项ID
     */
    private String answerItemID;
    /**
     * 完成问卷按钮标题文案
     */
    private String buttonTitle;
    /**
     * 答案文本
     */
    private String content;
    /**
     * 图片列表
     */
    private List<String> images;
    /**
     * 下一个branch ID
     */
    private String nextBranchID;
    /**
     * 下一个规则ID
     */
    private String nextRuleID;
    /**
     * 选中后需要展示的消息
     */
    private List<String> selectedMsg;
    /**
     * 权重
     */
    private String weight;

    /**
     * Defaults to 0 when never set, and callers cannot tell that apart from an explicit 0.
     */
    public int getActionType() {
        return actionType;
    }

    public String getAnswerItemID() {
        return answerItemID;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImages() {
        return images;
    }

    public String getNextBranchID() {
        return nextBranchID;
    }

    public String getNextRuleID() {
        return nextRuleID;
    }

    public List<String> getSelectedMsg() {
        return selectedMsg;
    }

    /**
     * The weight is kept as the raw string, so any numeric use must parse it and handle null or
     * non-numeric text.
     */
    public String getWeight() {
        return weight;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setAnswerItemID(String answerItemID) {
        this.answerItemID = answerItemID;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Keeps the list reference as given, so callers that share the list see each other's changes.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setNextBranchID(String nextBranchID) {
        this.nextBranchID = nextBranchID;
    }

    public void setNextRuleID(String nextRuleID) {
        this.nextRuleID = nextRuleID;
    }

    public void setSelectedMsg(List<String> selectedMsg) {
        this.selectedMsg = selectedMsg;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
