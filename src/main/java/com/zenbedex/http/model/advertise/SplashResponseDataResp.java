/*
 * Immutable splash model: a SplashBean holds a list version and a list of DataBean entries. Each
 * entry describes one picture by id, version, URL, MD5, duration, skip flag, click link and begin
 * and end time strings. The Gson SerializedName annotations map snake_case JSON keys onto the
 * camelCase fields, so renaming a key means editing the annotation, not the field. Only the outer
 * class and DataBean override toString.
 */
package com.zenbedex.http.model.advertise;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class SplashResponseDataResp {

	public final SplashBean splash;

	public SplashResponseDataResp(SplashBean splashBean) {
		splash = splashBean;
	}

	@Override
	public String toString() {
		// SplashBean does not override toString, so this prints Object's default class-and-hash
		// form for it, not its version or list.
		return "SplashResponseDataResp{" +
				"splash=" + splash +
				'}';
	}

	public static final class SplashBean {

		/**
		 * Read from the list_version key; an absent key leaves the int at 0 under Gson.
		 */
		@SerializedName("list_version") public final int listVersion;
		public final List<DataBean> data;

		public SplashBean(int listVersion, List<DataBean> data) {
			this.listVersion = listVersion;
			this.data = data;
		}
	}


	public static final class DataBean implements Serializable {

		public final String id;
		public final int version;
		/**
		 * imageUrl and md5 take their values from pic_url and pic_file_md5, so only these
		 * annotations tie them to the JSON.
		 */
		@SerializedName("pic_url") public final String imageUrl;
		@SerializedName("pic_file_md5") public final String md5;
		public final int duration;
		public final int skip;
		@SerializedName("click_link") public final String clickLink;
		@SerializedName("begin_time") public final String beginTime;
		@SerializedName("end_time") public final String endTime;

		public DataBean(String id, int version, String imageUrl, String md5, int duration, int skip,
						String clickLink, String beginTime, String endTime) {
			this.id = id;
			this.version = version;
			this.imageUrl = imageUrl;
			this.md5 = md5;
			this.duration = duration;
			this.skip = skip;
			this.clickLink = clickLink;
			this.beginTime = beginTime;
			this.endTime = endTime;
		}

		/**
		 * Only the exact value 1 means skippable; 0, 2 or any other value returns false.
		 */
		public boolean canSkip() {
			return skip == 1;
		}

		@Override
		public String toString() {
			return "DataBean{" +
					"id='" + id + '\'' +
					", version=" + version +
					", imageUrl='" + imageUrl + '\'' +
					", md5='" + md5 + '\'' +
					", duration=" + duration +
					", skip=" + skip +
					", clickLink='" + clickLink + '\'' +
					", beginTime='" + beginTime + '\'' +
					", endTime='" + endTime + '\'' +
					'}';
		}
	}
}
