/*
 * Declares an empty public class with no members.
 */
package com.prilazo.sdk.cq;

public class ccc {

}
