/*
 * Holds one channel's settings: a required Channel and app id, an optional logo URL, and up to
 * eight optional AdConfig values, one for each ad format. The nested adapter works out the encoded
 * size, writes the fields under numbers 1 to 10 and reads them back. When reading, it fills a
 * ChannelInfoBuilder one tag at a time and then calls build(), which refuses to produce a message
 * without channel and appId. encodedSize and encode must check the same fields under the same null
 * conditions, so the size computed up front matches the bytes actually written.
 */
package com.ixtavio.mobad.protocol;

import java.io.IOException;

import okio.ByteString;

import x4.a$c;

public final class ChannelInfo extends x4.b_2<ChannelInfo, ChannelInfo.ChannelInfoBuilder> {
  /**
   * This static field is initialised when the class loads, before any instance exists, so the
   * constructor's super(ADAPTER, unknownFields) call always gets this adapter.
   */
  public static final x4.e_2<ChannelInfo> ADAPTER = new ChannelInfoAdapter();

  private static final long serialVersionUID = 0L;

  public static final Channel DEFAULT_CHANNEL = Channel.UNKNOWN;

  /**
   * channel and appId are the two fields that build() requires and that the adapter sizes and
   * writes with no null check; the other eight are skipped whenever they are null.
   */
  public final Channel channel;

  public final String appId;

  public final String logoUrl;

  public final AdConfig bannerAdConfig;

  public final AdConfig interstitialAdConfig;

  public final AdConfig interstitialVideoAdConfig;

  public final AdConfig rewardVideoAdConfig;

  public final AdConfig nativeAdConfig;

  public final AdConfig nativeTemplateAdConfig;

  public final AdConfig splashAdConfig;

  /**
   * Stores every argument exactly as given, with no checks; the non-null rule for channel and
   * appId is enforced only in ChannelInfoBuilder.build().
   */
  public ChannelInfo(Channel channel, String appId, String logoUrl, AdConfig bannerAdConfig, AdConfig interstitialAdConfig, AdConfig interstitialVideoAdConfig, AdConfig rewardVideoAdConfig, AdConfig nativeAdConfig, AdConfig nativeTemplateAdConfig, AdConfig splashAdConfig, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.channel = channel;
    this.appId = appId;
    this.logoUrl = logoUrl;
    this.bannerAdConfig = bannerAdConfig;
    this.interstitialAdConfig = interstitialAdConfig;
    this.interstitialVideoAdConfig = interstitialVideoAdConfig;
    this.rewardVideoAdConfig = rewardVideoAdConfig;
    this.nativeAdConfig = nativeAdConfig;
    this.nativeTemplateAdConfig = nativeTemplateAdConfig;
    this.splashAdConfig = splashAdConfig;
  }

  @Override
  public String toString() {
    // Every appended piece starts with ", ", and channel and appId are always appended, so the
    // builder is never empty when replace runs.
    StringBuilder builder = new StringBuilder();
    builder.append(", channel=").append(channel);
    builder.append(", appId=").append(appId);
    if (logoUrl != null) builder.append(", logoUrl=").append(logoUrl);
    if (bannerAdConfig != null) builder.append(", bannerAdConfig=").append(bannerAdConfig);
    if (interstitialAdConfig != null) builder.append(", interstitialAdConfig=").append(interstitialAdConfig);
    if (interstitialVideoAdConfig != null) builder.append(", interstitialVideoAdConfig=").append(interstitialVideoAdConfig);
    if (rewardVideoAdConfig != null) builder.append(", rewardVideoAdConfig=").append(rewardVideoAdConfig);
    if (nativeAdConfig != null) builder.append(", nativeAdConfig=").append(nativeAdConfig);
    if (nativeTemplateAdConfig != null) builder.append(", nativeTemplateAdConfig=").append(nativeTemplateAdConfig);
    if (splashAdConfig != null) builder.append(", splashAdConfig=").append(splashAdConfig);
    // Swaps the leading ", " of the first piece for the class prefix; for example channel X and
    // appId "a" with everything else null gives "ChannelInfo{channel=X, appId=a}".
    return builder.replace(0, 2, "ChannelInfo{").append('}').toString();
  }

  public static final class ChannelInfoAdapter extends x4.e_2 {
    public ChannelInfoAdapter() {
      super(x4.a_2.LENGTH_DELIMITED, ChannelInfo.class);
    }

    /**
     * Adds up the per-field sizes in the same order and under the same null checks as encode, then
     * adds the size of value.a(); any field added to encode must be added here too.
     */
    public int encodedSize(ChannelInfo value) {
      return Channel.ADAPTER.a(1, value.channel)
          + x4.e_2.p.a(2, value.appId)
          + (value.logoUrl != null ? x4.e_2.p.a(3, value.logoUrl) : 0)
          + (value.bannerAdConfig != null ? AdConfig.ADAPTER.a(4, value.bannerAdConfig) : 0)
          + (value.interstitialAdConfig != null ? AdConfig.ADAPTER.a(5, value.interstitialAdConfig) : 0)
          + (value.interstitialVideoAdConfig != null ? AdConfig.ADAPTER.a(6, value.interstitialVideoAdConfig) : 0)
          + (value.rewardVideoAdConfig != null ? AdConfig.ADAPTER.a(7, value.rewardVideoAdConfig) : 0)
          + (value.nativeAdConfig != null ? AdConfig.ADAPTER.a(8, value.nativeAdConfig) : 0)
          + (value.nativeTemplateAdConfig != null ? AdConfig.ADAPTER.a(9, value.nativeTemplateAdConfig) : 0)
          + (value.splashAdConfig != null ? AdConfig.ADAPTER.a(10, value.splashAdConfig) : 0)
          + value.a().size();
    }

    @Override
    public int a(Object value) {
      return encodedSize((ChannelInfo) value);
    }

    @Override
    public Object a(x4.f_2 reader) throws IOException {
      return decode(reader);
    }

    public void encode(x4.g_2 writer, ChannelInfo value) throws IOException {
      // Fields are written in ascending field-number order, and value.a() is handed to writer.e
      // last, after all known fields.
      Channel.ADAPTER.a(writer, 1, value.channel);
      x4.e_2.p.a(writer, 2, value.appId);
      if (value.logoUrl != null) x4.e_2.p.a(writer, 3, value.logoUrl);
      if (value.bannerAdConfig != null) AdConfig.ADAPTER.a(writer, 4, value.bannerAdConfig);
      if (value.interstitialAdConfig != null) AdConfig.ADAPTER.a(writer, 5, value.interstitialAdConfig);
      if (value.interstitialVideoAdConfig != null) AdConfig.ADAPTER.a(writer, 6, value.interstitialVideoAdConfig);
      if (value.rewardVideoAdConfig != null) AdConfig.ADAPTER.a(writer, 7, value.rewardVideoAdConfig);
      if (value.nativeAdConfig != null) AdConfig.ADAPTER.a(writer, 8, value.nativeAdConfig);
      if (value.nativeTemplateAdConfig != null) AdConfig.ADAPTER.a(writer, 9, value.nativeTemplateAdConfig);
      if (value.splashAdConfig != null) AdConfig.ADAPTER.a(writer, 10, value.splashAdConfig);
      writer.e(value.a());
    }

    @Override
    public void a(x4.g_2 writer, Object value) throws IOException {
      encode(writer, (ChannelInfo) value);
    }

    public ChannelInfo decode(x4.f_2 reader) throws IOException {
      ChannelInfoBuilder builder = new ChannelInfoBuilder();
      // The value taken from reader.a() before the loop is passed back to reader.c after it, so
      // these two calls must stay paired around the tag loop.
      long token = reader.a();
      // Reads tags until reader.d() returns -1. If a tag appears more than once, the setter simply
      // overwrites the field, so the last occurrence wins.
      for (int tag; (tag = reader.d()) != -1;) {
        switch (tag) {
          case 1:
            try {
              // When the catch path runs, channel is left unset, so build() fails unless a later
              // tag-1 record supplies a value the adapter accepts.
              builder.setChannel(Channel.ADAPTER.a(reader));
            } catch (x4.e_2.o_2 e) {
              // an unrecognised channel value is kept as an unknown varint field
              builder.a(tag, x4.a_2.VARINT, (long) e.a);
            }
            break;
          case 2: builder.setAppId(x4.e_2.p.a(reader)); break;
          case 3: builder.setLogoUrl(x4.e_2.p.a(reader)); break;
          case 4: builder.setBannerAdConfig(AdConfig.ADAPTER.a(reader)); break;
          case 5: builder.setInterstitialAdConfig(AdConfig.ADAPTER.a(reader)); break;
          case 6: builder.setInterstitialVideoAdConfig(AdConfig.ADAPTER.a(reader)); break;
          case 7: builder.setRewardVideoAdConfig(AdConfig.ADAPTER.a(reader)); break;
          case 8: builder.setNativeAdConfig(AdConfig.ADAPTER.a(reader)); break;
          case 9: builder.setNativeTemplateAdConfig(AdConfig.ADAPTER.a(reader)); break;
          case 10: builder.setSplashAdConfig(AdConfig.ADAPTER.a(reader)); break;
          default: {
            // Any tag outside 1 to 10 is read using the encoding reported by reader.f() and passed
            // to builder.a together with its tag number, rather than being dropped.
            x4.a_2 fieldEncoding = reader.f();
            builder.a(tag, fieldEncoding, fieldEncoding.a().a(reader));
          }
        }
      }
      reader.c(token);
      // Can throw here if channel or appId never arrived in the input.
      return builder.build();
    }
  }

  public static final class ChannelInfoBuilder extends x4.b_2.a_2<ChannelInfo, ChannelInfoBuilder> {
    /**
     * Every field starts as null and becomes part of the message only through the setters or
     * direct assignment, both of which accept null.
     */
    public Channel channel;

    public String appId;

    public String logoUrl;

    public AdConfig bannerAdConfig;

    public AdConfig interstitialAdConfig;

    public AdConfig interstitialVideoAdConfig;

    public AdConfig rewardVideoAdConfig;

    public AdConfig nativeAdConfig;

    public AdConfig nativeTemplateAdConfig;

    public AdConfig splashAdConfig;

    /**
     * Each setter returns this so calls can be chained; passing null clears the field.
     */
    public ChannelInfoBuilder setChannel(Channel channel) {
      this.channel = channel;
      return this;
    }

    public ChannelInfoBuilder setAppId(String appId) {
      this.appId = appId;
      return this;
    }

    public ChannelInfoBuilder setLogoUrl(String logoUrl) {
      this.logoUrl = logoUrl;
      return this;
    }

    public ChannelInfoBuilder setBannerAdConfig(AdConfig bannerAdConfig) {
      this.bannerAdConfig = bannerAdConfig;
      return this;
    }

    public ChannelInfoBuilder setInterstitialAdConfig(AdConfig interstitialAdConfig) {
      this.interstitialAdConfig = interstitialAdConfig;
      return this;
    }

    public ChannelInfoBuilder setInterstitialVideoAdConfig(AdConfig interstitialVideoAdConfig) {
      this.interstitialVideoAdConfig = interstitialVideoAdConfig;
      return this;
    }

    public ChannelInfoBuilder setRewardVideoAdConfig(AdConfig rewardVideoAdConfig) {
      this.rewardVideoAdConfig = rewardVideoAdConfig;
      return this;
    }

    public ChannelInfoBuilder setNativeAdConfig(AdConfig nativeAdConfig) {
      this.nativeAdConfig = nativeAdConfig;
      return this;
    }

    public ChannelInfoBuilder setNativeTemplateAdConfig(AdConfig nativeTemplateAdConfig) {
      this.nativeTemplateAdConfig = nativeTemplateAdConfig;
      return this;
    }

    public ChannelInfoBuilder setSplashAdConfig(AdConfig splashAdConfig) {
      this.splashAdConfig = splashAdConfig;
      return this;
    }

    public ChannelInfo build() {
      // Both required fields are checked before anything is built. For example, a builder with
      // only appId set goes into this branch.
      if (channel == null
          || appId == null) {
        // reports the missing required fields
        a$c.a(channel, "channel", appId, "appId");
        // If a$c.a returns normally, throw null raises a NullPointerException, so build never
        // returns a ChannelInfo that lacks channel or appId.
        throw null;
      }
      // The result of super.a() is passed as the message's unknownFields, so fields collected
      // through builder.a during decode end up on the built instance.
      return new ChannelInfo(channel, appId, logoUrl, bannerAdConfig, interstitialAdConfig, interstitialVideoAdConfig, rewardVideoAdConfig, nativeAdConfig, nativeTemplateAdConfig, splashAdConfig, super.a());
    }
  }
}
