package com.prilazo.sdk.bean;

/** A release of the app, the "data" of the update check's answer. */
public class SDKVersion {
	private String version;
	private String s3url;
	private String addTime;
	private String appName;
	private String size;
	private String type;

	public String getVersion() {
		return version;
	}

	public String getS3url() {
		return s3url;
	}

	public String getAddTime() {
		return addTime;
	}

	public String getAppName() {
		return appName;
	}

	public String getSize() {
		return size;
	}

	public String getType() {
		return type;
	}
}
