/*
 * Immutable message with an optional Boolean under tag 1 and two optional strings under tags 2 and
 * 3, paired with an adapter and a builder. The adapter's decode fills the builder tag by tag and
 * then calls build(). encode and encodedSize walk the same three tags in the same order, skip
 * nulls, and then account for the base-class bytes. The Boolean goes through adapter constant c
 * while the strings use p, so changing a field's type means changing all three adapter methods
 * together.
 */
package com.ixtavio.mobad.protocol;

import java.io.IOException;

import okio.ByteString;

/**
 * 快应用信息
 */
public final class InstantInfo extends x4.b_2<InstantInfo, InstantInfo.InstantInfoBuilder> {
	/**
	 * 是否已安装
	 */
	public final Boolean installed;

	/**
	 * 版本
	 */
	public final String version;

	/**
	 * SDK版本
	 */
	public final String sdkVersion;

	public InstantInfo(Boolean installed, String version, String sdkVersion, ByteString
			unknownFields) {
		super(ADAPTER, unknownFields);
		this.installed = installed;
		this.version = version;
		this.sdkVersion = sdkVersion;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		if (installed != null) {
			builder.append(", installed=");
			builder.append(installed);
		}
		if (version != null) {
			builder.append(", version=");
			builder.append(version);
		}
		if (sdkVersion != null) {
			builder.append(", sdkVersion=");
			builder.append(sdkVersion);
		}
		// Only non-null fields appear. For example, installed true and version "2" give
		// "InstantInfo{installed=true, version=2}".
		return builder.replace(0, 2, "InstantInfo{").append('}').toString();
	}

	private static final long serialVersionUID = 0L;

	public static final x4.e_2<InstantInfo> ADAPTER = new InstantInfoAdapter();

	/**
	 * The builder does not fall back to this value. When tag 1 is absent, build() passes installed
	 * as null, and both encode and toString then omit it.
	 */
	public static final Boolean DEFAULT_INSTALLED = false;

	public static final class InstantInfoAdapter extends x4.e_2 {
		public InstantInfoAdapter() {
			super(x4.a_2.LENGTH_DELIMITED, InstantInfo.class);
		}

		public int encodedSize(InstantInfo value) {
			// A null installed adds 0 bytes rather than the size of a false value, so only values
			// that were explicitly set are measured.
			return (value.installed != null ? x4.e_2.c.a(1, value.installed)
					: 0)
					+ (value.version != null ? x4.e_2.p.a(2, value.version)
					: 0)
					+ (value.sdkVersion != null ? x4.e_2.p.a(3, value.sdkVersion)
					: 0)
					+ value.a().size();
		}

		@Override
		public int a(Object o) {
			return encodedSize((InstantInfo) o);
		}

		@Override
		public Object a(x4.f_2 reader) throws IOException {
			return decode(reader);
		}

		public void encode(x4.g_2 writer, InstantInfo value) throws
				IOException {
			if (value.installed != null) x4.e_2.c.a(writer, 1, value.installed);
			if (value.version != null) x4.e_2.p.a(writer, 2, value.version);
			if (value.sdkVersion != null) x4.e_2.p.a(writer, 3, value.sdkVersion);
			// Written after the known fields, so bytes kept from unrecognised tags always come
			// last in the output.
			writer.e(value.a());
		}

		@Override
		public void a(x4.g_2 writer, Object o) throws IOException {
			encode(writer, (InstantInfo) o);
		}

		public InstantInfo decode(x4.f_2 reader) throws
				IOException {
			InstantInfo.InstantInfoBuilder builder = new
					InstantInfo.InstantInfoBuilder();
			long token = reader.a();
			for (int tag; (tag = reader.d()) != -1; ) {
				switch (tag) {
					// If a tag arrives twice, the setter simply runs again, so the last occurrence
					// wins.
					case 1: builder.setInstalled(x4.e_2.c.a(reader)); break;
					case 2: builder.setVersion(x4.e_2.p.a(reader)); break;
					case 3: builder.setSdkVersion(x4.e_2.p.a(reader)); break;
					default: {
						x4.a_2 fieldEncoding = reader.f();
						// Other tags are read with the encoding the reader reports and kept on the
						// builder instead of being discarded.
						builder.a(tag, fieldEncoding, fieldEncoding.a().a (reader));
					}
				}
			}
			reader.c(token);
			return builder.build();
		}
	}
	public static final class InstantInfoBuilder extends x4.b_2.a_2<InstantInfo, InstantInfo.InstantInfoBuilder> {
		public Boolean installed;
		public String version;
		public String sdkVersion;

		public InstantInfoBuilder() {
		}

		public InstantInfo.InstantInfoBuilder setInstalled(Boolean installed) {
			this.installed = installed;
			return this;
		}

		public InstantInfo.InstantInfoBuilder setVersion(String version) {
			this.version = version;
			return this;
		}

		public InstantInfo.InstantInfoBuilder setSdkVersion(String sdkVersion) {
			this.sdkVersion = sdkVersion;
			return this;
		}

		public InstantInfo build() {
			return new InstantInfo(installed, version, sdkVersion, super.a());
		}
	}
}
