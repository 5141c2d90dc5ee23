/*
 * Mutable entry of eleven public fields: five ints (code, size, duration, sortOrder, rating) and
 * six strings. Each field has a getter and a setter. Direct field access and the accessors change
 * the same state, and no value is checked.
 */
package app.model3;

/**
 * @Description实体类
 */
public class Item2 {

    /*类型*/
    public int code;

    /*标题*/
    public String title;

    /*网址*/
    public String url;

    /*网址*/
    public String imageUrl;

    /*文件大小*/
    public int size;

    /*作者*/
    public String author;

    /*描述*/
    public String description;

    /*日期*/
    public String date;

    /*时长*/
    public int duration;

    /*顺序*/
    public int sortOrder;

    /*评级*/
    public int rating;

    /**
     * Getters return the raw field, so ints read as 0 and strings as null until they are set.
     */
    public int getSortOrder() {
        return sortOrder;
    }

    public String getTitle() {
        return title;
    }

    public int getCode() {
        return code;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    public String getAuthor() {
        return author;
    }

    public int getRating() {
        return rating;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getDuration() {
        return duration;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The date is kept as plain text; nothing parses it or checks its format.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Leaves the five ints at 0 and the six strings null, for callers that set fields one by one.
     */
    public Item2() {
    }

    /**
     * Arguments map in declaration order. Ints and strings alternate in the signature, but several
     * ints or strings sit next to each other (duration, sortOrder, rating), so call sites must
     * keep this order.
     */
    public Item2(int code, String title, String url, String imageUrl, int size, String author, String description, String date, int duration, int sortOrder, int rating) {
        this.code = code;
        this.title = title;
        this.url = url;
        this.imageUrl = imageUrl;
        this.size = size;
        this.author = author;
        this.description = description;
        this.date = date;
        this.duration = duration;
        this.sortOrder = sortOrder;
        this.rating = rating;
    }
}
