/*
 * Holds a question and its answer, both fixed at construction, and one mutable flag that starts
 * false, so every item begins collapsed.
 */
package tech.melsavio.ttqhhcm.new_ui.fqa.model;

public class FaqItem {
    private final String question;
    private final String answer;
    /** Whether the list shows this item's answer. */
    private boolean expanded;

    public FaqItem(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
