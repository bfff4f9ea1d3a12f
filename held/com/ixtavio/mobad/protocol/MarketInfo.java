/*
 * Immutable message pairing an optional string under tag 1 with an optional Integer under tag 2,
 * plus a nested adapter and builder. The Integer is the only field handled differently: it goes
 * through adapter constant d_3 in encodedSize, encode and decode alike. Those three calls must
 * therefore agree on that adapter, or the written and read forms will diverge.
 */
package com.ixtavio.mobad.protocol;

import java.io.IOException;

import okio.ByteString;

/**
 * 应用市场信息
 */
public final class MarketInfo extends x4.b_2<MarketInfo, MarketInfo.MarketInfoBuilder> {
	/**
	 * 版本号
	 */
	public final String verName;

	/**
	 * 版本编号
	 */
	public final Integer verCode;

	public MarketInfo(String verName, Integer verCode, ByteString
			unknownFields) {
		super(ADAPTER, unknownFields);
		this.verName = verName;
		this.verCode = verCode;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		if (verName != null) {
			builder.append(", verName=");
			builder.append(verName);
		}
		if (verCode != null) {
			builder.append(", verCode=");
			builder.append(verCode);
		}
		// With verName "1.0" and verCode 100, the result is "MarketInfo{verName=1.0,
		// verCode=100}".
		return builder.replace(0, 2, "MarketInfo{").append('}').toString();
	}

	private static final long serialVersionUID = 0L;

	public static final x4.e_2<MarketInfo> ADAPTER = new MarketInfoAdapter();

	/**
	 * The builder never substitutes this value. If tag 2 is absent, build() passes verCode as
	 * null, and encode then skips it.
	 */
	public static final Integer DEFAULT_VER_CODE = 100;

	public static final class MarketInfoAdapter extends x4.e_2 {
		public MarketInfoAdapter() {
			super(x4.a_2.LENGTH_DELIMITED, MarketInfo.class);
		}

		public int encodedSize(MarketInfo value) {
			// One term per non-null field, using the same adapters and tags as encode, plus the
			// size of value.a().
			return (value.verName != null ? x4.e_2.p.a(1,
					value.verName) : 0)
					+ (value.verCode != null ? x4.e_2.d_3.a(2,
					value.verCode) : 0)
					+ value.a().size();
		}

		@Override
		public int a(Object o) {
			return encodedSize((MarketInfo) o);
		}

		@Override
		public Object a(x4.f_2 reader) throws IOException {
			return decode(reader);
		}

		public void encode(x4.g_2 writer, MarketInfo
				value) throws IOException {
			if (value.verName != null) x4.e_2.p.a(writer,
					1, value.verName);
			if (value.verCode != null) x4.e_2.d_3.a(writer,
					2, value.verCode);
			writer.e(value.a());
		}

		@Override
		public void a(x4.g_2 writer, Object o) throws IOException {
			encode(writer, (MarketInfo) o);
		}

		public MarketInfo decode(x4.f_2 reader) throws
				IOException {
			MarketInfo.MarketInfoBuilder builder = new
					MarketInfo.MarketInfoBuilder();
			long token = reader.a();
			for (int tag; (tag = reader.d()) != -1; ) {
				switch (tag) {
					case 1: builder.setVerName(x4.e_2.p.a(reader)); break;
					// Tag 2 must be read with the same d_3 adapter that encode used to write it.
					case 2: builder.setVerCode(x4.e_2.d_3.a(reader)); break;
					default: {
						x4.a_2 fieldEncoding = reader.f();
						builder.a(tag, fieldEncoding, fieldEncoding.a().a (reader));
					}
				}
			}
			reader.c(token);
			return builder.build();
		}
	}
	public static final class MarketInfoBuilder extends x4.b_2.a_2<MarketInfo, MarketInfo.MarketInfoBuilder> {
		public String verName;
		public Integer verCode;

		public MarketInfoBuilder() {
		}

		public MarketInfo.MarketInfoBuilder setVerName(String verName) {
			this.verName = verName;
			return this;
		}

		public MarketInfo.MarketInfoBuilder setVerCode(Integer verCode) {
			this.verCode = verCode;
			return this;
		}

		public MarketInfo build() {
			// Both fields are passed through without checks, so null is a valid result for either.
			return new MarketInfo(verName, verCode, super.a());
		}
	}
}
