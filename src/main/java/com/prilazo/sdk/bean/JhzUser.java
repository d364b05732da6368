package com.prilazo.sdk.bean;

/** The signed-in user, from the "user" object of the server's answer. */
public class JhzUser {
	private String userId;
	private String userName;

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}
}
