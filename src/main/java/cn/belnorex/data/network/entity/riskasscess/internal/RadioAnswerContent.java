/*
 * Extends AnswerContent with a button title and two image strings for the checked and unchecked
 * states. The string index goes to AnswerContent, and the title is set at construction.
 */
package cn.belnorex.data.network.entity.riskasscess.internal;

public class RadioAnswerContent extends AnswerContent {

    private String checkedImage;
    private String uncheckedImage;
    private String buttonTitle;

    public RadioAnswerContent(String stringIndex, String title) {
        super(stringIndex);
        buttonTitle = title;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    /**
     * Setters return this for chaining. The two image fields stay null until their setters are
     * called.
     */
    public RadioAnswerContent setButtonTitle(String title) {
        this.buttonTitle = title;
        return this;
    }

    public String getCheckedImage() {
        return checkedImage;
    }

    public String getUncheckedImage() {
        return uncheckedImage;
    }

    public RadioAnswerContent setCheckedImage(String checkedImage) {
        this.checkedImage = checkedImage;
        return this;
    }

    public RadioAnswerContent setUncheckedImage(String uncheckedImage) {
        this.uncheckedImage = uncheckedImage;
        return this;
    }
}
