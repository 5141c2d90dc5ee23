/*
 * Subclass of else__2 that adds a public alignment and an enabled flag, with plain getters and
 * setters. Until they are set, alignment is null and enabled is false.
 */
package app.style;

import g8.else__2;

public class ParagraphStyle extends else__2 {

    public enum Alignment {

        LEFT,

        CENTER,

        RIGHT,

    }

    public void setAlignment(Alignment alignment) {
        this.alignment = alignment;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


    public Alignment getAlignment() {
        return alignment;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Alignment alignment;

    public boolean enabled;

}
