/*
 * Declares an empty public class that has no fields or methods.
 */
package com.ixnono.lp;

public class Info {

}
