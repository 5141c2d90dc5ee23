/*
 * Holds five public string constants, each equal to the lowercase form of its field name.
 */
package com.norribex.cemhealth.bean;

public class RoleType {

    public static final String System="system";
    public static final String User="user";
    public static final String Assistant="assistant";
    public static final String Tool="tool";
    public static final String Function="function";

}
