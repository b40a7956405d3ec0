/*
 * Groups the AnswerItem options of one answer under the index and type kept by Base; the list
 * starts empty and keeps items in the order they were added.
 */
package cn.belnorex.data.network.entity.riskasscess.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * des：答案
 */

public class Answer extends Base {
    private List<AnswerItem> answerItems = new ArrayList<>();

    public Answer(String index, int type) {
        super(index, type);
    }

    public void addAnswerItem(AnswerItem answerItem) {
        answerItems.add(answerItem);
    }

    /**
     * Returns the live list, so changes made through it affect this answer.
     */
    public List<AnswerItem> getAnswerItems() {
        return answerItems;
    }

}
