/*
 * Holds one answered question of the risk questionnaire, read and written by Gson as the question
 * id under "qid" and the chosen option indexes under "answerItems". Equality and hashing compare
 * the id and the contents of the array, so two answers with equal arrays match even when they are
 * different array objects.
 */
package cn.belnorex.data.network.entity.riskasscess.model;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * 风评问卷选项提交结果
 */
public class AnswerResult {
    /**
     * 问题索引
     */
    @SerializedName("qid")
    private String questionIndex;

    /**
     * 选项索引
     */
    @SerializedName("answerItems")
    private String[] resultIndex;

    /**
     * Only the question id is set here, so the option array stays null until setResultIndex is
     * called; Arrays.equals, Arrays.hashCode and Arrays.toString all accept null.
     */
    public AnswerResult(String questionIndex) {
        this.questionIndex = questionIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AnswerResult)) {
            return false;
        }

        AnswerResult that = (AnswerResult) o;

        if (questionIndex != null ? !questionIndex.equals(that.questionIndex) : that.questionIndex != null) {
            return false;
        }
        return Arrays.equals(resultIndex, that.resultIndex);
    }

    public String getQuestionIndex() {
        return questionIndex;
    }

    /**
     * Returns the stored array itself, so changes the caller makes to it reach this object.
     */
    public String[] getResultIndex() {
        return resultIndex;
    }

    @Override
    public int hashCode() {
        int result = questionIndex != null ? questionIndex.hashCode() : 0;
        result = 31 * result + Arrays.hashCode(resultIndex);
        return result;
    }

    public void setQuestionIndex(String questionIndex) {
        this.questionIndex = questionIndex;
    }

    public void setResultIndex(String[] resultIndex) {
        // Copies the given array, so later changes to the caller's array leave this answer alone;
        // a null argument throws NullPointerException when its length is read.
        this.resultIndex = new String[resultIndex.length];
        System.arraycopy(resultIndex, 0, this.resultIndex, 0, resultIndex.length);
    }

    @Override
    public String toString() {
        return "AnswerResult{" +
                "questionIndex=" + questionIndex +
                ", resultIndex=" + Arrays.toString(resultIndex) +
                '}';
    }
}
