/*
 * Holds three string fields, id, title and img_url, that can be passed through an Android Parcel.
 * writeToParcel writes them in the order id, title, img_url. The Parcel constructor and CREATOR
 * read them back in that same order, so all three must change together.
 */
package com.ixnono.lp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 主题实体类
 */
public class ZhuanJi implements Comparable, Parcelable {

	private String id;
	private String title;
	private String img_url;

	public ZhuanJi() {

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(title);
		dest.writeString(img_url);
	}

	public ZhuanJi(Parcel parcel) {
		this.id = parcel.readString();
		this.title = parcel.readString();
		this.img_url = parcel.readString();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImg_url() {
		return img_url;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public static final Parcelable.Creator<ZhuanJi> CREATOR = new Creator<ZhuanJi>() {

		@Override
		public ZhuanJi[] newArray(int size) {
			return new ZhuanJi[size];
		}

		@Override
		public ZhuanJi createFromParcel(Parcel source) {
			// Builds through the no-arg constructor and setters rather than the Parcel
			// constructor, reading in the same order that writeToParcel writes.
			ZhuanJi p = new ZhuanJi();
			p.setId(source.readString());
			p.setTitle(source.readString());
            p.setImg_url(source.readString());

			return p;
		}
	};

	@Override
	public int compareTo(Object another) {
		// Returns 0 for any argument, so every pair of objects compares as equal.
		return 0;
	}

}
