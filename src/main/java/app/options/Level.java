/*
 * Fixed ladder of levels, each a rank plus a reversed flag. LEVEL_0 to LEVEL_10 sit in LEVELS at
 * the index equal to their rank and alternate between plain and reversed. precedes orders two
 * levels by rank and breaks ties with the flag. next and previous step through LEVELS by rank:
 * plain levels move forward, reversed ones move back.
 */
package app.options;

public class Level {

    public final static app.options.Level LEVEL_0 = new app.options.Level(0, false);

    public final static app.options.Level LEVEL_1 = new app.options.Level(1, true);

    public final static app.options.Level LEVEL_2 = new app.options.Level(2, false);

    public final static app.options.Level LEVEL_3 = new app.options.Level(3, true);

    public final static app.options.Level LEVEL_4 = new app.options.Level(4, false);

    public final static app.options.Level LEVEL_5 = new app.options.Level(5, true);

    public final static app.options.Level LEVEL_6 = new app.options.Level(6, false);

    public final static app.options.Level LEVEL_7 = new app.options.Level(7, true);

    public final static app.options.Level LEVEL_8 = new app.options.Level(8, false);

    public final static app.options.Level LEVEL_9 = new app.options.Level(9, true);

    public final static app.options.Level LEVEL_10 = new app.options.Level(10, false);

    public final static app.options.Level LEVEL_11 = new app.options.Level(10, true);

    public static final app.options.Level[] LEVELS = {
            LEVEL_0, LEVEL_1, LEVEL_2, LEVEL_3,
            LEVEL_4, LEVEL_5, LEVEL_6, LEVEL_7,
            LEVEL_8, LEVEL_9, LEVEL_10, LEVEL_11
    };

    public final int rank;
    public final boolean reversed;

    public Level(int rank, boolean reversed) {
        this.rank = rank;
        this.reversed = reversed;
    }

    public boolean precedes(app.options.Level level) {
        // && binds tighter than ||, so this is true when this rank is lower, or when ranks match
        // and this level is plain or is LEVEL_9; LEVEL_2.precedes(LEVEL_2) is true,
        // LEVEL_3.precedes(LEVEL_3) is false.
        return rank < level.rank || (!reversed || LEVEL_9 == this) && rank == level.rank;
    }

    public app.options.Level previous() {
        // A plain level returns itself; a reversed one returns the level one rank below, or
        // LEVEL_0 if that one is also reversed, so LEVEL_3 gives LEVEL_2. A reversed level of rank
        // 0 would index -1 and throw.
        return reversed ? LEVELS[rank - 1].reversed ? LEVEL_0 : LEVELS[rank - 1] : this;
    }

    public app.options.Level next() {
        // A reversed level returns itself; a plain one returns LEVELS[rank + 1], so LEVEL_4 gives
        // LEVEL_5. rank + 1 must be below LEVELS.length, which is 12.
        return reversed ? this : LEVELS[rank + 1];
    }
}
