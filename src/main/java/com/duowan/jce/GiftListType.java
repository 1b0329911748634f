/*
 * Defines the two gift-list request kinds as fixed instances with a code and a label; fromCode
 * finds one by its code.
 */
package com.duowan.jce;

/**
 * 礼包列表的请求类型
 */
public final class GiftListType {
	/**
	 * Declared before the constants so the array exists when their constructors store into it; its
	 * size must grow with each new constant.
	 */
	private static GiftListType[] values = new GiftListType[2];

	/** 最新 **/
	public final static GiftListType NEWEST = new GiftListType(0, 0,
			"NEWEST");
	/** 推荐 **/
	public final static GiftListType RECOMMEND = new GiftListType(1,
			1, "RECOMMEND");

	@Override
	public String toString() {
		return this.label;
	}

	public static GiftListType fromCode(int code) {
		for (int i = 0; i < GiftListType.values.length; ++i) {
			if (GiftListType.values[i].getCode() == code)
				return GiftListType.values[i];
		}
		assert false;
		return null;
	}

	public int getCode() {
		return this.code;
	}

	private GiftListType(int index, int code, String label) {
		this.label = label;
		this.code = code;
		values[index] = this;
	}

	private String label = new String();
	private int code;
}
