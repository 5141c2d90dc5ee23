/*
 * Mutable width/height pair with a parser for text such as "640x480".
 */
package app.camera;

public class Size2 {
    public int height;
    public int width;

    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The text is lower-cased so "1280X720" also splits into 1280 and 720. Text with no "x" fails
     * on array[1], and non-digit parts throw NumberFormatException.
     */
    public static Size2 parseSize(String size) {
        String[] array = size.toLowerCase().split("x");
        int width = Integer.parseInt(array[0]);
        int height = Integer.parseInt(array[1]);
        return new Size2(width, height);
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }
}
