/*
 * Holds a whole questionnaire as received: its version and ID, the begin and end branch IDs, the
 * rule IDs for redo and resume, and pools of questions, answers, answer options, rules, branches,
 * messages and images. These pools refer to each other by string ID. The questionnaire starts at
 * beginBranchID. Each ExternalBranch lists rule IDs, each ExternalRuleItem ties a question ID to
 * an answer ID, each ExternalAnswer lists option IDs, and each ExternalAnswerItem names the next
 * branch and rule. The class has only getters, so every field is null until something outside
 * fills it, for example a field-based JSON mapper.
 */
package cn.belnorex.data.network.entity.riskasscess.external;

import java.util.List;

/**
 * des：问卷
 */
public class ExternalQuestionnaire {

    /**
     * 答案定义
     */
    private List<ExternalAnswer> answer;
    /**
     * 答案选项定义
     */
    private List<ExternalAnswerItem> answerItem;
    /**
     * 问卷开始的branch
     */
    private String beginBranchID;
    /**
     * 问卷结束的branch
     */
    private String endBranchID;
    /**
     * 关注的问题
     */
    private List<String> focusQID;
    /**
     * 图片列表
     */
    private List<ExternalImage> imagePool;
    /**
     * 展示结果之前的文案
     */
    private List<String> msgBeforeShowResult;
    /**
     * 消息列表
     */
    private List<ExternalMessage> msgPool;
    /**
     * 问题数
     */
    private String numberOfQuestion;
    /**
     * 问题
     */
    private List<ExternalQuestion> question;
    /**
     * branch->ruleID的映射
     */
    private List<ExternalBranch> questionBranch;
    /**
     * 问卷ID
     */
    private String questionnaireID;
    /**
     * 重新填写ruleID
     */
    private String redoRuleID;
    /**
     * 恢复ruleID
     */
    private String resumeRuleID;
    /**
     * 可恢复ruleID
     */
    private String resumeableRuleID;
    /**
     * 规则列表
     */
    private List<ExternalRuleItem> rule;
    /**
     * 问卷版本
     */
    private String version;

    public List<ExternalAnswer> getAnswer() {
        return answer;
    }

    public List<ExternalAnswerItem> getAnswerItem() {
        return answerItem;
    }

    public String getBeginBranchID() {
        return beginBranchID;
    }

    public String getEndBranchID() {
        return endBranchID;
    }

    public List<String> getFocusQID() {
        return focusQID;
    }

    public List<ExternalImage> getImagePool() {
        return imagePool;
    }

    public List<String> getMsgBeforeShowResult() {
        return msgBeforeShowResult;
    }

    public List<ExternalMessage> getMsgPool() {
        return msgPool;
    }

    /**
     * The question count is held as a string, so parse it before doing arithmetic and expect null
     * or non-numeric text.
     */
    public String getNumberOfQuestion() {
        return numberOfQuestion;
    }

    public List<ExternalQuestion> getQuestion() {
        return question;
    }

    public List<ExternalBranch> getQuestionBranch() {
        return questionBranch;
    }

    public String getQuestionnaireID() {
        return questionnaireID;
    }

    public String getRedoRuleID() {
        return redoRuleID;
    }

    public String getResumeRuleID() {
        return resumeRuleID;
    }

    public String getResumeableRuleID() {
        return resumeableRuleID;
    }

    public List<ExternalRuleItem> getRule() {
        return rule;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Nested lists print through their elements' toString. ExternalQuestion overrides it, but the
     * answer, answer option, rule, branch and message classes do not, so their elements print as a
     * class name and hash code.
     */
    @Override
    public String toString() {
        return "ExternalQuestionnaire{" +
                "version='" + version + '\'' +
                ", questionnaireID='" + questionnaireID + '\'' +
                ", beginBranchID='" + beginBranchID + '\'' +
                ", endBranchID='" + endBranchID + '\'' +
                ", redoRuleID='" + redoRuleID + '\'' +
                ", resumeRuleID='" + resumeRuleID + '\'' +
                ", resumeableRuleID='" + resumeableRuleID + '\'' +
                ", numberOfQuestion='" + numberOfQuestion + '\'' +
                ", msgBeforeShowResult=" + msgBeforeShowResult +
                ", focusQID=" + focusQID +
                ", question=" + question +
                ", answerItem=" + answerItem +
                ", answer=" + answer +
                ", rule=" + rule +
                ", questionBranch=" + questionBranch +
                ", msgPool=" + msgPool +
                ", imagePool=" + imagePool +
                '}';
    }
}
