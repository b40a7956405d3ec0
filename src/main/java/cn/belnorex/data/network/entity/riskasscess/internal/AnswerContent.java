package cn.belnorex.data.network.entity.riskasscess.internal;

/**
 * The content of one answer item, kept under its string index; RadioAnswerContent adds the
 * button title and images.
 */
public class AnswerContent {

    private String stringIndex;

    public AnswerContent(String stringIndex) {
        this.stringIndex = stringIndex;
    }
}
