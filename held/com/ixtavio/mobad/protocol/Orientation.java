/*
 * Enum of two wire values, HORIZONTAL as 0 and VERTICAL as 1, which fromValue maps back.
 */
package com.ixtavio.mobad.protocol;

/**
 * 方向
 */
public enum Orientation implements x4.i_2 {
	HORIZONTAL(0),
	VERTICAL(1);

	public static final x4.e_2<Orientation> ADAPTER = x4.e_2.a(Orientation.class);

	private final int value;

	Orientation(int value) {
		this.value = value;
	}

	/**
	 * Return the constant for {@code value} or null.
	 */
	public static Orientation fromValue(int value) {
		switch (value) {
			case 0: return HORIZONTAL;
			case 1: return VERTICAL;
			// Any other int, such as 2, yields null, so callers must handle an unmapped value.
			default: return null;
		}
	}

	@Override
	public int a() {
		return value;
	}
}
