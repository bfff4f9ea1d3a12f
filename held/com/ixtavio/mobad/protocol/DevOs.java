/*
 * Immutable message holding three optional strings, with a nested adapter that sizes, writes and
 * reads it, and a builder that the decoder fills. Encoding writes each non-null field under tags 1
 * to 3 and then the ByteString from the base class's a(). Decoding loops over incoming tags,
 * routes tags 1 to 3 to the matching setters and passes every other tag to the builder. The tag
 * numbers used in encodedSize, encode and decode must stay in step, or a written field will be
 * read back into the wrong slot.
 */
package com.ixtavio.mobad.protocol;

import java.io.IOException;

import okio.ByteString;

/**
 * 设备操作系统信息
 */
public final class DevOs extends x4.b_2<DevOs, DevOs.DevOsBuilder> {
	/**
	 * 操作系统版本号
	 */
	public final String osVer;

	/**
	 * ROM版本
	 */
	public final String romVer;

	/**
	 * Carried as field tag 3. When null it is left out of both the encoding and toString.
	 */
	public final String anVer;

	public DevOs(String osVer, String romVer, String anVer, ByteString
			unknownFields) {
		super(ADAPTER, unknownFields);
		this.osVer = osVer;
		this.romVer = romVer;
		this.anVer = anVer;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		if (osVer != null) {
			builder.append(", osVer=");
			builder.append(osVer);
		}
		if (romVer != null) {
			builder.append(", romVer=");
			builder.append(romVer);
		}
		if (anVer != null) {
			builder.append(", anVer=");
			builder.append(anVer);
		}
		// Each present field adds a ", name=value" piece, so replacing the first two characters
		// swaps the leading ", " for the prefix. With only osVer "10" set this yields
		// "DevOs{osVer=10}". With nothing set, StringBuilder clamps the end of the range to the
		// empty length and the result is "DevOs{}".
		return builder.replace(0, 2, "DevOs{").append('}').toString();
	}

	private static final long serialVersionUID = 0L;

	public static final x4.e_2<DevOs> ADAPTER = new DevOsAdapter();

	public static final class DevOsAdapter extends x4.e_2 {
		public DevOsAdapter() {
			super(x4.a_2.LENGTH_DELIMITED, DevOs.class);
		}

		/**
		 * Must count exactly the bytes that encode writes: one term per non-null field under the
		 * same tag, plus the size of the ByteString from value.a(), which encode appends last.
		 */
		public int encodedSize(DevOs value) {
			return (value.osVer != null ? x4.e_2.p.a(1,
					value.osVer) : 0)
					+ (value.romVer != null ? x4.e_2.p.a(2,
					value.romVer) : 0)
					+ (value.anVer != null ? x4.e_2.p.a(3,
					value.anVer) : 0)
					+ value.a().size();
		}

		@Override
		public int a(Object o) {
			return encodedSize((DevOs) o);
		}

		@Override
		public Object a(x4.f_2 reader) throws IOException {
			return decode(reader);
		}

		public void encode(x4.g_2 writer, DevOs
				value) throws IOException {
			if (value.osVer != null) x4.e_2.p.a(writer,
					1, value.osVer);
			if (value.romVer != null) x4.e_2.p.a(writer,
					2, value.romVer);
			if (value.anVer != null) x4.e_2.p.a(writer,
					3, value.anVer);
			writer.e(value.a());
		}

		@Override
		public void a(x4.g_2 writer, Object o) throws IOException {
			encode(writer, (DevOs) o);
		}

		public DevOs decode(x4.f_2 reader) throws IOException {
			DevOs.DevOsBuilder builder = new
					DevOs.DevOsBuilder();
			// The token taken before the loop is handed back to reader.c after it, so these two
			// calls bracket the whole field loop and must stay paired.
			long token = reader.a();
			for (int tag; (tag = reader.d()) != -1; ) {
				switch (tag) {
					case 1: builder.setOsVer(x4.e_2.p.a(reader)); break;
					case 2: builder.setRomVer(x4.e_2.p.a(reader)); break;
					case 3: builder.setAnVer(x4.e_2.p.a(reader)); break;
					default: {
						x4.a_2 fieldEncoding = reader.f();
						// A tag that is not 1 to 3 is read with the encoding the reader reports
						// and stored on the builder rather than skipped, so build() receives it
						// through super.a().
						builder.a(tag, fieldEncoding, fieldEncoding.a().a (reader));
					}
				}
			}
			reader.c(token);
			return builder.build();
		}
	}
	public static final class DevOsBuilder extends x4.b_2.a_2<DevOs, DevOs.DevOsBuilder> {
		public String osVer;
		public String romVer;
		public String anVer;

		public DevOsBuilder() {
		}

		public DevOs.DevOsBuilder setOsVer(String osVer) {
			this.osVer = osVer;
			return this;
		}

		public DevOs.DevOsBuilder setRomVer(String romVer) {
			this.romVer = romVer;
			return this;
		}

		public DevOs.DevOsBuilder setAnVer(String anVer) {
			this.anVer = anVer;
			return this;
		}

		public DevOs build() {
			return new DevOs(osVer, romVer, anVer, super.a());
		}
	}
}
