/*
 * Fixed set of options, each an id with enabled and visible flags, listed in OPTIONS at the index
 * equal to their id.
 */
package app.options;

public class Option {

    public final static app.options.Option OPTION_0 = new app.options.Option(0, true, false);

    /**
     * Of the listed options, only this one is visible.
     */
    @Deprecated
    public final static app.options.Option OPTION_1 = new app.options.Option(1, true, true);

    /**
     * The only listed option that is disabled.
     */
    public final static app.options.Option OPTION_2 = new app.options.Option(2, false, false);

    public final static app.options.Option OPTION_3 = new app.options.Option(3, true, false);

    public final static app.options.Option OPTION_4 = new app.options.Option(4, true, false);

    public static final app.options.Option[] OPTIONS = {
            OPTION_0, OPTION_1, OPTION_2, OPTION_3, OPTION_4,
    };

    public final int id;
    public final boolean enabled;
    public final boolean visible;

    public Option(int id, boolean enabled, boolean visible) {
        this.id = id;
        this.enabled = enabled;
        this.visible = visible;
    }
}
