/*
 * Holds one answer of a question together with its selection state for the selection adapter;
 * through the methods shown, only the selection can change.
 */
package dk.alririo.common.widgets.blocks.radiogroup;

import dk.alririo.common.views.adapters.SelectionAdapter;

/**
 * One answer of a question: its label, whether it is right, the share of users who picked it,
 * whether it takes a free text, and whether the user picked it.
 */
public class AnswerDTO implements SelectionAdapter.ISelection {

    /**
     * The boxed fields stay null until something fills them, so their getters can return null and
     * unboxing them without a check throws.
     */
    private Long id;
    private String label;
    private Boolean isCorrect;
    private Double percentage;
    private Boolean editable;
    /**
     * Primitive, so a new answer starts unselected.
     */
    private boolean selected;

    public Long getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public Boolean getIsCorrect() {
        return isCorrect;
    }

    public Double getPercentage() {
        return percentage;
    }

    public Boolean getEditable() {
        return editable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Every answer of a question is listed.
     */
    @Override
    public boolean isVisible() {
        return true;
    }
}
