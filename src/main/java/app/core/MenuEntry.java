/*
 * Mutable holder for one menu row: a title, a summary, option strings, and selected and enabled
 * flags, all public and also reachable through final getters and setters. Both flags start false.
 * The options array is stored and returned by reference, so callers share the same array.
 */
package app.core;

public final class MenuEntry {
    public String title, summary;
    public boolean selected = false;
    public String[] options;
    public boolean enabled = false;

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setSummary(String summary) {
        this.summary = summary;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setOptions(String[] options) {
        this.options = options;
    }

    public final String getTitle() {
        return title;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final String[] getOptions() {
        return options;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final String getSummary() {
        return summary;
    }

}
