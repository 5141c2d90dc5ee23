/*
 * Holds the parts of a contact's name: prefix, first, middle and last names, suffix, pronunciation
 * and a ready formatted full name.
 */
package com.velvonex.qrlibrary.object;

public class PersonNameInfo {
    private String first;
    private String formattedName;
    private String last;
    private String middle;
    private String prefix;
    private String pronunciation;
    private String suffix;

    /**
     * All seven parameters are String and follow the fields' alphabetical order, not the order the
     * parts appear in a name, so QRProcessorBase's call must match it.
     */
    public PersonNameInfo(String first, String formattedName, String last, String middle,
                          String prefix, String pronunciation, String suffix) {
        this.first = first;
        this.formattedName = formattedName;
        this.last = last;
        this.middle = middle;
        this.prefix = prefix;
        this.pronunciation = pronunciation;
        this.suffix = suffix;
    }

    public String getFirst() {
        return first;
    }

    public String getFormattedName() {
        return formattedName;
    }

    public String getLast() {
        return last;
    }

    public String getMiddle() {
        return middle;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getPronunciation() {
        return pronunciation;
    }

    public String getSuffix() {
        return suffix;
    }
}
