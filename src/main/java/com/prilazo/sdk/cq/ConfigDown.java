package com.prilazo.sdk.cq;

/** A configuration table or resource to download: its name and url. */
public class ConfigDown {
	private String name;
	private String url;

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}
}
