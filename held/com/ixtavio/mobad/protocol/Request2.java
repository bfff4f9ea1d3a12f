/*
 * The top-level request message. It has four required fields (appId, packageName, platform,
 * sdkVerCode) under tags 1 to 4 and eight optional ones under tags 5 to 12, five of which are
 * nested messages from this package. RequestAdapter writes the required fields unconditionally and
 * the optional ones only when non-null. decode gathers tags into RequestBuilder2, whose build()
 * refuses to construct an instance while any required field is null. Nested values are sized and
 * written by delegating to each child class's ADAPTER, passing this message's tag number.
 */
package com.ixtavio.mobad.protocol;

import java.io.IOException;

import okio.ByteString;

import x4.a$c;

/**
 * 广告请求
 */
public final class Request2 extends x4.b_2<Request2, Request2.RequestBuilder2> {
	/**
	 * Tag 1, and required: build() rejects a null value.
	 */
	public final String appId;

	/**
	 * 应用包名
	 */
	public final String packageName;

	/**
	 * 平台
	 */
	public final Integer platform;

	/**
	 * SDK版本号
	 */
	public final Integer sdkVerCode;

	/**
	 * 首次活跃时间
	 */
	public final Long firstActiveTime;

	/**
	 * 平台包名
	 */
	public final String platformPkgName;

	/**
	 * 设备信息
	 */
	public final DevInfo devInfo;

	/**
	 * 应用市场信息
	 */
	public final MarketInfo marketInfo;

	/**
	 * 快应用信息
	 */
	public final InstantInfo instantInfo;

	/**
	 * xgame信息
	 */
	public final XGameInfo xgameInfo;

	/**
	 * 本地化信息
	 */
	public final LocalInfo localInfo;

	/**
	 * 当前策略版本号
	 */
	public final Long curStrategyVersionCode;

	/**
	 * The constructor performs no checks. Only RequestBuilder2.build() enforces the four required
	 * fields, so an instance created directly can carry nulls in them.
	 */
	public Request2(String appId, String packageName, Integer platform, Integer sdkVerCode, Long firstActiveTime, String platformPkgName, DevInfo devInfo, MarketInfo marketInfo, InstantInfo instantInfo, XGameInfo xgameInfo, LocalInfo localInfo, Long curStrategyVersionCode, ByteString
			unknownFields) {
		super(ADAPTER, unknownFields);
		this.appId = appId;
		this.packageName = packageName;
		this.platform = platform;
		this.sdkVerCode = sdkVerCode;
		this.firstActiveTime = firstActiveTime;
		this.platformPkgName = platformPkgName;
		this.devInfo = devInfo;
		this.marketInfo = marketInfo;
		this.instantInfo = instantInfo;
		this.xgameInfo = xgameInfo;
		this.localInfo = localInfo;
		this.curStrategyVersionCode = curStrategyVersionCode;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// The four required fields are appended without null checks, so a missing one prints as
		// "null".
		builder.append(", appId=");
		builder.append(appId);
		builder.append(", packageName=");
		builder.append(packageName);
		builder.append(", platform=");
		builder.append(platform);
		builder.append(", sdkVerCode=");
		builder.append(sdkVerCode);
		if (firstActiveTime != null) {
			builder.append(", firstActiveTime=");
			builder.append(firstActiveTime);
		}
		if (platformPkgName != null) {
			builder.append(", platformPkgName=");
			builder.append(platformPkgName);
		}
		if (devInfo != null) {
			builder.append(", devInfo=");
			builder.append(devInfo);
		}
		if (marketInfo != null) {
			builder.append(", marketInfo=");
			builder.append(marketInfo);
		}
		if (instantInfo != null) {
			builder.append(", instantInfo=");
			builder.append(instantInfo);
		}
		if (xgameInfo != null) {
			builder.append(", xgameInfo=");
			builder.append(xgameInfo);
		}
		if (localInfo != null) {
			builder.append(", localInfo=");
			builder.append(localInfo);
		}
		if (curStrategyVersionCode != null) {
			builder.append(", curStrategyVersionCode=");
			builder.append(curStrategyVersionCode);
		}
		// The prefix is "Request{" rather than the class name. For example, appId "a", packageName
		// "p", platform 0 and sdkVerCode 5 give "Request{appId=a, packageName=p, platform=0,
		// sdkVerCode=5}".
		return builder.replace(0, 2, "Request{").append('}').toString();
	}

	private static final long serialVersionUID = 0L;

	public static final x4.e_2<Request2> ADAPTER = new RequestAdapter();

	public static final Integer DEFAULT_PLATFORM = 0;

	/**
	 * This refers to the DEFAULT_PLATFORM object, so its value is 0.
	 */
	public static final Integer DEFAULT_SDK_VER_CODE = DEFAULT_PLATFORM;

	public static final Long DEFAULT_FIRST_ACTIVE_TIME = 0L;

	/**
	 * This is the same object as DEFAULT_FIRST_ACTIVE_TIME, so its value is 0L.
	 */
	public static final Long DEFAULT_CUR_STRATEGY_VERSION_CODE = DEFAULT_FIRST_ACTIVE_TIME;

	public static final class RequestAdapter extends x4.e_2 {
		public RequestAdapter() {
			super(x4.a_2.LENGTH_DELIMITED, Request2.class);
		}

		public int encodedSize(Request2 value) {
			// The first four terms are added without null guards, matching build()'s guarantee
			// that those fields are set. The remaining eight terms contribute 0 when their field
			// is null.
			return x4.e_2.p.a(1, value.appId)
					+ x4.e_2.p.a(2, value.packageName)
					+ x4.e_2.d_3.a(3, value.platform)
					+ x4.e_2.d_3.a(4, value.sdkVerCode)
					+ (value.firstActiveTime != null ? x4.e_2.i.a(5,
					value.firstActiveTime) : 0)
					+ (value.platformPkgName != null ? x4.e_2.p.a(6,
					value.platformPkgName) : 0)
					+ (value.devInfo != null ? DevInfo.ADAPTER.a(7,
					value.devInfo) : 0)
					+ (value.marketInfo != null ? MarketInfo.ADAPTER.a(8,
					value.marketInfo) : 0)
					+ (value.instantInfo != null ? InstantInfo.ADAPTER.a(9,
					value.instantInfo) : 0)
					+ (value.xgameInfo != null ? XGameInfo.ADAPTER.a(10,
					value.xgameInfo) : 0)
					+ (value.localInfo != null ? LocalInfo.ADAPTER.a(11,
					value.localInfo) : 0)
					+ (value.curStrategyVersionCode != null ? x4.e_2.i.a(12,
					value.curStrategyVersionCode) : 0)
					+ value.a().size();
		}

		@Override
		public int a(Object o) {
			return encodedSize((Request2) o);
		}

		@Override
		public Object a(x4.f_2 reader) throws IOException {
			return decode(reader);
		}

		public void encode(x4.g_2 writer, Request2
				value) throws IOException {
			// The required fields are written first and unconditionally, in tag order 1 to 4.
			x4.e_2.p.a(writer, 1, value.appId);
			x4.e_2.p.a(writer, 2, value.packageName);
			x4.e_2.d_3.a(writer, 3, value.platform);
			x4.e_2.d_3.a(writer, 4, value.sdkVerCode);
			if (value.firstActiveTime != null) x4.e_2.i.a(writer, 5,
					value.firstActiveTime);
			if (value.platformPkgName != null) x4.e_2.p.a(writer,
					6, value.platformPkgName);
			// Child messages are written through the child class's ADAPTER, using tags 7 to 11 of
			// this message.
			if (value.devInfo != null) DevInfo.ADAPTER.a(writer, 7, value.devInfo);
			if (value.marketInfo != null) MarketInfo.ADAPTER.a(writer,
					8, value.marketInfo);
			if (value.instantInfo != null) InstantInfo.ADAPTER.a(writer,
					9, value.instantInfo);
			if (value.xgameInfo != null) XGameInfo.ADAPTER.a(writer,
					10, value.xgameInfo);
			if (value.localInfo != null) LocalInfo.ADAPTER.a(writer,
					11, value.localInfo);
			if (value.curStrategyVersionCode != null) x4.e_2.i.a(writer,
					12, value.curStrategyVersionCode);
			// Written last, matching the final term of encodedSize.
			writer.e(value.a());
		}

		@Override
		public void a(x4.g_2 writer, Object o) throws IOException {
			encode(writer, (Request2) o);
		}

		public Request2 decode(x4.f_2 reader) throws
				IOException {
			Request2.RequestBuilder2 builder = new
					Request2.RequestBuilder2();
			// This token must be passed back to reader.c once the loop ends.
			long token = reader.a();
			// Fields may arrive in any order. A repeated tag calls its setter again, so the last
			// value wins.
			for (int tag; (tag = reader.d()) != -1; ) {
				switch (tag) {
					case 1: builder.setAppId(x4.e_2.p.a(reader)); break;
					case 2: builder.setPackageName(x4.e_2.p.a(reader));
						break;
					case 3: builder.setPlatform(x4.e_2.d_3.a(reader)); break;
					case 4: builder.setSdkVerCode(x4.e_2.d_3.a(reader));
						break;
					case 5: builder.setFirstActiveTime(x4.e_2.i.a(reader));
						break;
					case 6: builder.setPlatformPkgName(x4.e_2.p.a(reader));
						break;
					// A second tag 7 replaces the earlier DevInfo outright rather than merging
					// with it, because the setter just overwrites the field.
					case 7: builder.setDevInfo(DevInfo.ADAPTER.a(reader));
						break;
					case 8: builder.setMarketInfo(MarketInfo.ADAPTER.a(reader));
						break;
					case 9: builder.setInstantInfo(InstantInfo.ADAPTER.a(reader));
						break;
					case 10: builder.setXgameInfo(XGameInfo.ADAPTER.a(reader));
						break;
					case 11: builder.setLocalInfo(LocalInfo.ADAPTER.a(reader));
						break;
					case 12: builder.setCurStrategyVersionCode(x4.e_2.i.a(reader));
						break;
					default: {
						x4.a_2 fieldEncoding = reader.f();
						// A tag outside 1 to 12 is read with the encoding the reader reports and
						// kept on the builder.
						builder.a(tag, fieldEncoding, fieldEncoding.a().a (reader));
					}
				}
			}
			reader.c(token);
			return builder.build();
		}
	}
	/**
	 * The fields are public and mutable, and each setter returns this for chaining. build() reads
	 * the fields at the moment it is called.
	 */
	public static final class RequestBuilder2 extends x4.b_2.a_2<Request2, Request2.RequestBuilder2> {
		public String appId;
		public String packageName;
		public Integer platform;
		public Integer sdkVerCode;
		public Long firstActiveTime;
		public String platformPkgName;
		public DevInfo devInfo;
		public MarketInfo marketInfo;
		public InstantInfo instantInfo;
		public XGameInfo xgameInfo;
		public LocalInfo localInfo;
		public Long curStrategyVersionCode;

		public RequestBuilder2() {
		}

		public Request2.RequestBuilder2 setAppId(String appId) {
			this.appId = appId;
			return this;
		}

		public Request2.RequestBuilder2 setPackageName(String packageName) {
			this.packageName = packageName;
			return this;
		}

		public Request2.RequestBuilder2 setPlatform(Integer platform) {
			this.platform = platform;
			return this;
		}

		public Request2.RequestBuilder2 setSdkVerCode(Integer sdkVerCode) {
			this.sdkVerCode = sdkVerCode;
			return this;
		}

		public Request2.RequestBuilder2 setFirstActiveTime(Long firstActiveTime) {
			this.firstActiveTime = firstActiveTime;
			return this;
		}

		public Request2.RequestBuilder2 setPlatformPkgName(String platformPkgName) {
			this.platformPkgName = platformPkgName;
			return this;
		}

		public Request2.RequestBuilder2 setDevInfo(DevInfo devInfo) {
			this.devInfo = devInfo;
			return this;
		}

		public Request2.RequestBuilder2 setMarketInfo(MarketInfo marketInfo) {
			this.marketInfo = marketInfo;
			return this;
		}

		public Request2.RequestBuilder2 setInstantInfo(InstantInfo instantInfo) {
			this.instantInfo = instantInfo;
			return this;
		}

		public Request2.RequestBuilder2 setXgameInfo(XGameInfo xgameInfo) {
			this.xgameInfo = xgameInfo;
			return this;
		}

		public Request2.RequestBuilder2 setLocalInfo(LocalInfo localInfo) {
			this.localInfo = localInfo;
			return this;
		}

		public Request2.RequestBuilder2 setCurStrategyVersionCode(Long curStrategyVersionCode) {
			this.curStrategyVersionCode = curStrategyVersionCode;
			return this;
		}

		public Request2 build() {
			// This check covers only the four required fields. All other fields may be null.
			if (appId == null || packageName == null || platform == null || sdkVerCode == null) {
				// reports the missing required fields by throwing
				a$c.a(appId, "appId", packageName, "packageName", platform, "platform", sdkVerCode, "sdkVerCode");
				// If the call above returns, throw null raises a NullPointerException, so
				// execution never reaches the construction of an incomplete instance.
				throw null;
			}
			// super.a() supplies the constructor's unknownFields argument.
			return new Request2(appId, packageName, platform, sdkVerCode, firstActiveTime, platformPkgName, devInfo, marketInfo, instantInfo, xgameInfo, localInfo, curStrategyVersionCode, super.a());
		}
	}
}
