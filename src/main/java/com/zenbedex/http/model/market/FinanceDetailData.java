/*
 * Serializable financial detail table. leftTitle lists titles, each with a level and highlight
 * flag. rightData, read from all_data, holds DataItem entries, each pairing an Index of year and
 * duration with a list of Data values. Lists default to empty ArrayLists and strings to empty
 * strings, so missing keys give empty content rather than null.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FinanceDetailData implements Serializable {

	@SerializedName("left_title")
	private ArrayList<Item> leftTitle = new ArrayList<>();

	@SerializedName("all_data")
	private ArrayList<DataItem> rightData = new ArrayList<>();

	public static class Item implements Serializable {
		@SerializedName("title")
		private String title = "";

		@SerializedName("level")
		private Integer level = 0;

		@SerializedName("highlight")
		private Integer highlight = 0;

		public Integer getHighlight() {
			return highlight;
		}

		public Integer getLevel() {
			return level;
		}

		public String getTitle() {
			return title;
		}
	}

	public static class DataItem implements Serializable {
		@SerializedName("index")
		private Index index = new Index();

		@SerializedName("data")
		private ArrayList<Data> data = new ArrayList<>();

		/**
		 * Appends to the same list getData returns, so holders of that list see the new value at
		 * once.
		 */
		public void addItem(Data data) {
			this.data.add(data);
		}

		public ArrayList<Data> getData() {
			return data;
		}

		public Index getIndex() {
			return index;
		}
	}

	// 单个数据项
	public static class Data implements Serializable {

		@SerializedName("value")
		private String value = "";  // 数值内容
		@SerializedName("current")
		private String current = "";

		/**
		 * color has no annotation, so only the constructors or a JSON key literally named color
		 * set it.
		 */
		private int color = 0;

		/**
		 * Delegates with color 0; current keeps its empty-string initializer, since initializers
		 * run before the delegated constructor body.
		 */
		public Data(String value) {
			this(value, 0);
		}

		public Data(String value, int color) {
			this.value = value;
			this.color = color;
		}

		public int getColor() {
			return color;
		}

		public String getCurrent() {
			return current;
		}

		public String getValue() {
			return value;
		}
	}

	public static class Index implements Serializable {

		@SerializedName("year")
		private Integer year = 0;

		@SerializedName("duration")
		private Integer duration = 0;

		/**
		 * Joins the numbers with no separator: year 10 and duration 4 give "94", while getNowFlag
		 * gives "104".
		 */
		public String getNextFlag() {
			// The parentheses make year - 1 an int subtraction first; without them, "" + year - 1
			// would not compile.
			return "" + (year - 1) + duration;
		}

		public String getNowFlag() {
			return "" + year + duration;
		}
	}

	public ArrayList<Item> getLeftTitle() {
		return leftTitle;
	}

	public ArrayList<DataItem> getRightData() {
		return rightData;
	}

}
