/*
 * Immutable message of three optional strings under tags 1 to 3, with a nested adapter and builder
 * in the same shape as the other messages in this package. toString lists only the fields that are
 * present. The adapter's size and write methods skip null fields. decode reads tags until the
 * reader returns -1, keeping any tag it does not recognise on the builder.
 */
package com.ixtavio.mobad.protocol;

import java.io.IOException;

import okio.ByteString;

/**
 * 本地化信息
 */
public final class LocalInfo extends x4.b_2<LocalInfo, LocalInfo.LocalInfoBuilder> {
	/**
	 * 区域信息
	 */
	public final String region;

	/**
	 * 语言信息
	 */
	public final String language;

	/**
	 * 国家信息
	 */
	public final String country;

	public LocalInfo(String region, String language, String country, ByteString
			unknownFields) {
		super(ADAPTER, unknownFields);
		this.region = region;
		this.language = language;
		this.country = country;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		if (region != null) {
			builder.append(", region=");
			builder.append(region);
		}
		if (language != null) {
			builder.append(", language=");
			builder.append(language);
		}
		if (country != null) {
			builder.append(", country=");
			builder.append(country);
		}
		// With language "zh" and country "CN" set, the pieces are ", language=zh, country=CN", and
		// replacing the first two characters gives "LocalInfo{language=zh, country=CN}". region is
		// omitted because it is null.
		return builder.replace(0, 2, "LocalInfo{").append('}').toString();
	}

	private static final long serialVersionUID = 0L;

	public static final x4.e_2<LocalInfo> ADAPTER = new LocalInfoAdapter();

	public static final class LocalInfoAdapter extends x4.e_2 {
		public LocalInfoAdapter() {
			super(x4.a_2.LENGTH_DELIMITED, LocalInfo.class);
		}

		public int encodedSize(LocalInfo value) {
			// For a value whose three fields are all null, every field term is 0 and the result is
			// just the size of value.a().
			return (value.region != null ? x4.e_2.p.a(1,
					value.region) : 0)
					+ (value.language != null ? x4.e_2.p.a(2,
					value.language) : 0)
					+ (value.country != null ? x4.e_2.p.a(3,
					value.country) : 0)
					+ value.a().size();
		}

		@Override
		public int a(Object o) {
			return encodedSize((LocalInfo) o);
		}

		@Override
		public Object a(x4.f_2 reader) throws IOException {
			return decode(reader);
		}

		public void encode(x4.g_2 writer, LocalInfo
				value) throws IOException {
			if (value.region != null) x4.e_2.p.a(writer,
					1, value.region);
			if (value.language != null) x4.e_2.p.a(writer,
					2, value.language);
			if (value.country != null) x4.e_2.p.a(writer,
					3, value.country);
			// Placed last so that it matches the final term in encodedSize.
			writer.e(value.a());
		}

		@Override
		public void a(x4.g_2 writer, Object o) throws IOException {
			encode(writer, (LocalInfo) o);
		}

		public LocalInfo decode(x4.f_2 reader) throws IOException {
			LocalInfo.LocalInfoBuilder builder = new
					LocalInfo.LocalInfoBuilder();
			long token = reader.a();
			// Tags are handled in whatever order they arrive, so input with out-of-order fields
			// decodes to the same value.
			for (int tag; (tag = reader.d()) != -1; ) {
				switch (tag) {
					case 1: builder.setRegion(x4.e_2.p.a(reader)); break;
					case 2: builder.setLanguage(x4.e_2.p.a(reader)); break;
					case 3: builder.setCountry(x4.e_2.p.a(reader)); break;
					default: {
						x4.a_2 fieldEncoding = reader.f();
						// A tag outside 1 to 3 is read using the encoding the reader reports and
						// added to the builder rather than dropped.
						builder.a(tag, fieldEncoding, fieldEncoding.a().a (reader));
					}
				}
			}
			reader.c(token);
			// The builder has no required fields, so any tag that never appeared leaves its field
			// null.
			return builder.build();
		}
	}
	public static final class LocalInfoBuilder extends x4.b_2.a_2<LocalInfo, LocalInfo.LocalInfoBuilder> {
		public String region;
		public String language;
		public String country;

		public LocalInfoBuilder() {
		}

		public LocalInfo.LocalInfoBuilder setRegion(String region) {
			this.region = region;
			return this;
		}

		public LocalInfo.LocalInfoBuilder setLanguage(String language) {
			this.language = language;
			return this;
		}

		public LocalInfo.LocalInfoBuilder setCountry(String country) {
			this.country = country;
			return this;
		}

		public LocalInfo build() {
			return new LocalInfo(region, language, country, super.a());
		}
	}
}
