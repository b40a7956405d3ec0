/*
 * Records the outcome of one assessment step: the rule, question and answer indexes it came from,
 * plus index, result and weight arrays that are set after construction.
 */
package cn.belnorex.data.network.entity.riskasscess.internal;

/**
 * des：评估结果
 */
public class AssessResult extends Base {

    private String answerIndex;
    private int[] indexArray;
    private String questionIndex;
    private String[] resultArray;
    private String ruleIndex;
    private double[] weightArray;

    public AssessResult(String ruleIndex, String questionIndex, String answerIndex) {
        // Passes an empty index and type -1 to Base, so Base's own fields do not identify this
        // result.
        super("", -1);
        this.ruleIndex = ruleIndex;
        this.questionIndex = questionIndex;
        this.answerIndex = answerIndex;
    }

    public String getAnswerIndex() {
        return answerIndex;
    }

    public int[] getIndexArray() {
        return indexArray;
    }

    public String getQuestionIndex() {
        return questionIndex;
    }

    public String[] getResultArray() {
        return resultArray;
    }

    public String getRuleIndex() {
        return ruleIndex;
    }

    public double[] getWeightArray() {
        return weightArray;
    }

    /**
     * Returns this so calls can chain, e.g. new AssessResult(r, q,
     * a).setIndexArray(ix).setResultArray(res). setWeightArray returns void and must be called on
     * its own. Each array is stored by reference.
     */
    public AssessResult setIndexArray(int[] indexArray) {
        this.indexArray = indexArray;
        return AssessResult.this;
    }

    public AssessResult setResultArray(String[] resultArray) {
        this.resultArray = resultArray;
        return AssessResult.this;
    }

    public void setWeightArray(double[] weightArray) {
        this.weightArray = weightArray;
    }
}
