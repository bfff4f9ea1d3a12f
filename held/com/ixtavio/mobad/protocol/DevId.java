/*
 * Holds a set of device identifier strings and two Boolean status flags, all optional, under field
 * numbers 1 to 9. It has a nested adapter for sizing, writing and reading, and a builder. The
 * adapter writes only the non-null fields, in field-number order, and value.a() always goes last.
 * When reading, each tag is stored through the matching setter, and unrecognised tags are passed
 * to builder.a. Unlike ChannelInfo, build() checks nothing, so any mix of nulls, including all of
 * them, gives a valid DevId.
 */
package com.ixtavio.mobad.protocol;

import java.io.IOException;

import okio.ByteString;

public final class DevId extends x4.b_2<DevId, DevId.DevIdBuilder> {
  public static final x4.e_2<DevId> ADAPTER = new DevIdAdapter();

  private static final long serialVersionUID = 0L;

  public static final Boolean TRUE_VALUE = true;

  /**
   * DEFAULT_VALUE refers to the same Boolean object as TRUE_VALUE.
   */
  public static final Boolean DEFAULT_VALUE = TRUE_VALUE;

  /**
   * None of the nine fields is required; a null field leaves no trace in toString, in the encoded
   * size or in the written bytes.
   */
  public final String imei;

  public final String anId;

  public final String mac;

  public final String ouId;

  public final String duId;

  public final String guId;

  public final Boolean ouIdOpenStatus;

  public final Boolean appOuidStatus;

  public final String gaId;

  public DevId(String imei, String anId, String mac, String ouId, String duId, String guId, Boolean ouIdOpenStatus, Boolean appOuidStatus, String gaId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.imei = imei;
    this.anId = anId;
    this.mac = mac;
    this.ouId = ouId;
    this.duId = duId;
    this.guId = guId;
    this.ouIdOpenStatus = ouIdOpenStatus;
    this.appOuidStatus = appOuidStatus;
    this.gaId = gaId;
  }

  @Override
  public String toString() {
    // Any field here can be null, so the builder may still be empty when replace runs.
    StringBuilder builder = new StringBuilder();
    if (imei != null) builder.append(", imei=").append(imei);
    if (anId != null) builder.append(", anId=").append(anId);
    if (mac != null) builder.append(", mac=").append(mac);
    if (ouId != null) builder.append(", ouId=").append(ouId);
    if (duId != null) builder.append(", duId=").append(duId);
    if (guId != null) builder.append(", guId=").append(guId);
    if (ouIdOpenStatus != null) builder.append(", ouIdOpenStatus=").append(ouIdOpenStatus);
    if (appOuidStatus != null) builder.append(", appOuidStatus=").append(appOuidStatus);
    if (gaId != null) builder.append(", gaId=").append(gaId);
    // StringBuilder.replace clamps an end index past the length, so when every field is null the
    // result is just "DevId{}" and no exception is thrown.
    return builder.replace(0, 2, "DevId{").append('}').toString();
  }

  public static final class DevIdAdapter extends x4.e_2 {
    public DevIdAdapter() {
      super(x4.a_2.LENGTH_DELIMITED, DevId.class);
    }

    /**
     * With every field null, the sum comes down to value.a().size() alone; the null checks here
     * must match those in encode one for one.
     */
    public int encodedSize(DevId value) {
      return (value.imei != null ? x4.e_2.p.a(1, value.imei) : 0)
          + (value.anId != null ? x4.e_2.p.a(2, value.anId) : 0)
          + (value.mac != null ? x4.e_2.p.a(3, value.mac) : 0)
          + (value.ouId != null ? x4.e_2.p.a(4, value.ouId) : 0)
          + (value.duId != null ? x4.e_2.p.a(5, value.duId) : 0)
          + (value.guId != null ? x4.e_2.p.a(6, value.guId) : 0)
          + (value.ouIdOpenStatus != null ? x4.e_2.c.a(7, value.ouIdOpenStatus) : 0)
          + (value.appOuidStatus != null ? x4.e_2.c.a(8, value.appOuidStatus) : 0)
          + (value.gaId != null ? x4.e_2.p.a(9, value.gaId) : 0)
          + value.a().size();
    }

    @Override
    public int a(Object value) {
      return encodedSize((DevId) value);
    }

    @Override
    public Object a(x4.f_2 reader) throws IOException {
      return decode(reader);
    }

    public void encode(x4.g_2 writer, DevId value) throws IOException {
      if (value.imei != null) x4.e_2.p.a(writer, 1, value.imei);
      if (value.anId != null) x4.e_2.p.a(writer, 2, value.anId);
      if (value.mac != null) x4.e_2.p.a(writer, 3, value.mac);
      if (value.ouId != null) x4.e_2.p.a(writer, 4, value.ouId);
      if (value.duId != null) x4.e_2.p.a(writer, 5, value.duId);
      if (value.guId != null) x4.e_2.p.a(writer, 6, value.guId);
      if (value.ouIdOpenStatus != null) x4.e_2.c.a(writer, 7, value.ouIdOpenStatus);
      if (value.appOuidStatus != null) x4.e_2.c.a(writer, 8, value.appOuidStatus);
      if (value.gaId != null) x4.e_2.p.a(writer, 9, value.gaId);
      // value.a() is written after the nine known fields, in the same place as in ChannelInfo's
      // encode.
      writer.e(value.a());
    }

    @Override
    public void a(x4.g_2 writer, Object value) throws IOException {
      encode(writer, (DevId) value);
    }

    public DevId decode(x4.f_2 reader) throws IOException {
      DevIdBuilder builder = new DevIdBuilder();
      // The value returned by reader.a() is passed back to reader.c once the loop ends, so the two
      // calls must stay paired around the tag loop.
      long token = reader.a();
      // Repeated tags overwrite the earlier value through the setter, so the last occurrence in
      // the input is the one kept.
      for (int tag; (tag = reader.d()) != -1;) {
        switch (tag) {
          case 1: builder.setImei(x4.e_2.p.a(reader)); break;
          case 2: builder.setAnId(x4.e_2.p.a(reader)); break;
          case 3: builder.setMac(x4.e_2.p.a(reader)); break;
          case 4: builder.setOuId(x4.e_2.p.a(reader)); break;
          case 5: builder.setDuId(x4.e_2.p.a(reader)); break;
          case 6: builder.setGuId(x4.e_2.p.a(reader)); break;
          case 7: builder.setOuIdOpenStatus(x4.e_2.c.a(reader)); break;
          case 8: builder.setAppOuidStatus(x4.e_2.c.a(reader)); break;
          case 9: builder.setGaId(x4.e_2.p.a(reader)); break;
          default: {
            // Tags above 9, or any other unmatched tag, are read using the encoding from
            // reader.f() and handed to builder.a together with their tag number.
            x4.a_2 fieldEncoding = reader.f();
            builder.a(tag, fieldEncoding, fieldEncoding.a().a(reader));
          }
        }
      }
      reader.c(token);
      return builder.build();
    }
  }

  /**
   * The fields start as null and can be set directly or through the chained setters, all of which
   * accept null.
   */
  public static final class DevIdBuilder extends x4.b_2.a_2<DevId, DevIdBuilder> {
    public String imei;

    public String anId;

    public String mac;

    public String ouId;

    public String duId;

    public String guId;

    public Boolean ouIdOpenStatus;

    public Boolean appOuidStatus;

    public String gaId;

    public DevIdBuilder setImei(String imei) {
      this.imei = imei;
      return this;
    }

    public DevIdBuilder setAnId(String anId) {
      this.anId = anId;
      return this;
    }

    public DevIdBuilder setMac(String mac) {
      this.mac = mac;
      return this;
    }

    public DevIdBuilder setOuId(String ouId) {
      this.ouId = ouId;
      return this;
    }

    public DevIdBuilder setDuId(String duId) {
      this.duId = duId;
      return this;
    }

    public DevIdBuilder setGuId(String guId) {
      this.guId = guId;
      return this;
    }

    public DevIdBuilder setOuIdOpenStatus(Boolean ouIdOpenStatus) {
      this.ouIdOpenStatus = ouIdOpenStatus;
      return this;
    }

    public DevIdBuilder setAppOuidStatus(Boolean appOuidStatus) {
      this.appOuidStatus = appOuidStatus;
      return this;
    }

    public DevIdBuilder setGaId(String gaId) {
      this.gaId = gaId;
      return this;
    }

    public DevId build() {
      // No field is checked, so an empty builder still produces a DevId, with the result of
      // super.a() passed as its unknownFields.
      return new DevId(imei, anId, mac, ouId, duId, guId, ouIdOpenStatus, appOuidStatus, gaId, super.a());
    }
  }
}
