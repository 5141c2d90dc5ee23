/*
 * Describes a menu row by title, notification flag, message, item id and notice color. Any field a
 * constructor does not take keeps its Java default: false, 0 or null.
 */
package com.norribex.cemhealth.bean;

public class MenuObj {

    private String title;
    /**
     * The field is spelled haveNotifacation, and its getter and setter follow that spelling.
     */
    private boolean haveNotifacation;
    /**
     * No constructor sets this field; only setNoticeColor does, so it reads 0 until then.
     */
    private int noticeColor;
    private int itemId;
    private String message;//消息



    /**
     * Leaves itemId at 0, message null and haveNotifacation false.
     */
    public MenuObj(String title) {
        this.title = title;
    }

    /**
     * The only constructor that sets haveNotifacation and message.
     */
    public MenuObj(String title, boolean haveNotifacation, String message, int itemId) {
        this.title=title;
        this.haveNotifacation=haveNotifacation;
       this.message=message;
       this.itemId=itemId;
    }

    public MenuObj(String title, int itemId) {
        this.title = title;
        this.itemId = itemId;
    }

    public int getItemId() {
        return itemId;
    }

    public String getMessage() {
        return message;
    }

    public int getNoticeColor() {
        return noticeColor;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHaveNotifacation() {
        return haveNotifacation;
    }

    public void setHaveNotifacation(boolean haveNotifacation) {
        this.haveNotifacation = haveNotifacation;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNoticeColor(int noticeColor) {
        this.noticeColor = noticeColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
