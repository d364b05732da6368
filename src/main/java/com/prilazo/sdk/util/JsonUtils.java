/*
 * Parses JSON text into one object, or into a list of a given class, with a shared Gson instance.
 */
package com.prilazo.sdk.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** JSON to objects, on Gson. */
public class JsonUtils {
	private static final Gson gson = new Gson();

	public static <T> T parse(String json, Class<T> cls) {
		return gson.fromJson(json, cls);
	}

	@SuppressWarnings("unchecked")
	public static <T> List<T> parseList(String json, Class<T> cls) {
		// getParameterized builds List<cls> at runtime, so the elements become cls instances and
		// not generic maps.
		return (List<T>) gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
	}
}
