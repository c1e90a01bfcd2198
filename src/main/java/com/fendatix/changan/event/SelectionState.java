/*
 * Mutable state of a named selectable item: whether it is selected, whether it is enabled, and an
 * integer count. The constructor sets all four values, and each setter changes one of them. No
 * check ties selected to enabled or limits count.
 */
package com.fendatix.changan.event;

public class SelectionState {
    private String name;
    private boolean selected;
    private boolean enabled;
    private int count;

    public SelectionState(String name, boolean selected, boolean enabled, int count) {
        this.name = name;
        this.selected = selected;
        this.enabled = enabled;
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
