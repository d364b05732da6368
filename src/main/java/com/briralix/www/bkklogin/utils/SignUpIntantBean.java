package com.briralix.www.bkklogin.utils;

/**
 * Response of the fast registration request.
 */
public class SignUpIntantBean {
    /**
     * These are plain public fields: result defaults to 0 and the strings to null until set.
     */
    public int result;
    public String userName;
    public String passWord;
}
