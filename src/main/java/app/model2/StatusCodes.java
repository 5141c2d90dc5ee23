/*
 * Groups three integer status constants whose values are one, two and three.
 */
package app.model2;

public class StatusCodes {
    public static final int STATUS_ONE = 1;
    public static final int STATUS_TWO = 2;
    public static final int STATUS_THREE = 3;
}
