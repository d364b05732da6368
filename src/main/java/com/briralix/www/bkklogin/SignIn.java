/*
 * Empty class with no members.
 */
package com.briralix.www.bkklogin;

public class SignIn {
}
