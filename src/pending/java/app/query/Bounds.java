/*
 * Provides factory methods for bounds: the min, max and any variants build RangeQuery instances
 * with -1 in the unset ends, and empty returns null.
 */
package app.query;

import model.RangeQuery;

public class Bounds {

    public static Bounds empty() {
        return null;
    }

    public static Bounds ofMin(int min) {
        return new RangeQuery(min, -1, false);
    }

    public static Bounds ofMax(int max) {
        return new RangeQuery(-1, max, false);
    }

    public static Bounds ofAny() {
        return new RangeQuery(-1, -1, true);
    }
}
