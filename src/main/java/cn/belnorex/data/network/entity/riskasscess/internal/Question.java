/*
 * Holds one question as two ordered Message lists, question items and answer items, which the add
 * methods append to, plus a replaceIndex that defaults to 0. The one-argument constructor uses an
 * empty tag.
 */
package cn.belnorex.data.network.entity.riskasscess.internal;

import java.util.ArrayList;
import java.util.List;

public class Question extends Base {
    private List<Message> questionItems = new ArrayList<>();
    private List<Message> answerItems = new ArrayList<>();
    private int replaceIndex;

    public Question(int type) {
        this("", type);
    }

    public Question(String tag, int type) {
        super(tag, type);
    }

    public void addAnswerItem(Message message) {
        answerItems.add(message);
    }

    public void addQuestionItem(Message message) {
        questionItems.add(message);
    }

    /**
     * Returns the live list, so changes the caller makes affect this Question.
     */
    public List<Message> getAnswerItems() {
        return answerItems;
    }

    public List<Message> getQuestionItems() {
        return questionItems;
    }

    public int getReplaceIndex() {
        return replaceIndex;
    }

    public void setReplaceIndex(int replaceIndex) {
        this.replaceIndex = replaceIndex;
    }
}
