/*
 * Serializable response with begin and end times as longs, a version string and a list of Mask
 * entries, each with a jump URL, an id and a thumbnail URL and MD5; the private fields have no
 * setters, so only reflection fills them.
 */
package com.zenbedex.http.model.advertise;

import java.io.Serializable;
import java.util.List;

public class MaskResponseDataResp implements Serializable {

	private long beginTime, endTime;
	private List<Mask> mask;
	private String version;

	public long getBeginTime() {
		return beginTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public List<Mask> getMask() {
		return mask;
	}

	public String getVersion() {
		return version;
	}

	public static class Mask implements Serializable {
		public String jumpUrl, maskId, thumbnailMd5, thumbnailUrl;
	}
}
