/*
 * Combines a DevId, DevOs, DevScreen and DevStatus with the strings model, ua, brand, bootMark and
 * updateMark and a Boolean touristMode into one immutable message, and converts it to and from the
 * tagged binary form the nested types also use. Tags 1 to 4 carry whole nested messages, and each
 * is handled by that type's own ADAPTER. Tags 5 to 9 are strings, and tag 10 is touristMode.
 * DevInfoBuilder gathers values from its setters or from readFields, and b() produces the DevInfo.
 * Null fields are skipped when sizing, writing and printing.
 */
package com.ixtavio.mobad.device;

import java.io.IOException;

import okio.ByteString;

/**
 * 设备信息
 */
public final class DevInfo extends x4.b_2<DevInfo, DevInfo.DevInfoBuilder> {

    private static final long serialVersionUID = 0L;

    /**
     * Shared adapter, bound to every instance through the constructor.
     */
    public static final x4.e_2<DevInfo> ADAPTER = new DevInfoAdapter();
    
    /**
     * A Boolean false. The constructor and builder store whatever touristMode they are given, null
     * included.
     */
    public static final Boolean DEFAULT_TOURIST_MODE = false;

    /**
     * DevId属性
     */
    public final DevId devId;
    /**
     * OS属性
     */
    public final DevOs devOs;
    /**
     * 屏幕属性
     */
    public final DevScreen devScreen;
    /**
     * 设备状态属性
     */
    public final DevStatus devStatus;
    /**
     * 机型信息
     */
    public final String model;
    /**
     * useragent
     */
    public final String ua;
    /**
     * 手机品牌
     */
    public final String brand;
    /**
     * 开机标志
     */
    public final String bootMark;
    /**
     * 升级标志
     */
    public final String updateMark;
    
    /**
     * 游客模式
     */
    public final Boolean touristMode;

    /**
     * The parameter order must match DevInfoBuilder.b(). The five String parameters can be swapped
     * without a compile error, which would move values silently between tags 5 and 9.
     */
    public DevInfo(DevId devId, DevOs devOs, DevScreen devScreen, DevStatus devStatus, String model, String ua, String brand, String bootMark, String updateMark, Boolean touristMode, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.devId = devId;
        this.devOs = devOs;
        this.devScreen = devScreen;
        this.devStatus = devStatus;
        this.model = model;
        this.ua = ua;
        this.brand = brand;
        this.bootMark = bootMark;
        this.updateMark = updateMark;
        this.touristMode = touristMode;
    }

 
    public static final class DevInfoAdapter extends x4.e_2<DevInfo> {
        public DevInfoAdapter() {
            // Length-delimited, like the nested message types whose adapters this one calls.
            super(x4.a_2.LENGTH_DELIMITED,
                    DevInfo.class);
        }

        @Override
        public int a(DevInfo value) {
            // Each nested message is sized by its own ADAPTER under the tag it occupies here, so a
            // change inside DevId, DevOs, DevScreen or DevStatus changes this total with no edit
            // in this file. Strings use x4.e_2.p and touristMode uses x4.e_2.c, the same members
            // the writer and reader use for those tags.
            return (value.devId != null ? DevId.ADAPTER.a(1, value.devId) : 0)
                    + (value.devOs != null ? DevOs.ADAPTER.a(2, value.devOs) : 0)
                    + (value.devScreen != null ? DevScreen.ADAPTER.a(3, value.devScreen) : 0)
                    + (value.devStatus != null ? DevStatus.ADAPTER.a(4, value.devStatus) : 0)
                    + (value.model != null ? x4.e_2.p.a(5, value.model) : 0)
                    + (value.ua != null ? x4.e_2.p.a(6, value.ua) : 0)
                    + (value.brand != null ? x4.e_2.p.a(7, value.brand) : 0)
                    + (value.bootMark != null ? x4.e_2.p.a(8, value.bootMark) : 0)
                    + (value.updateMark != null ? x4.e_2.p.a(9, value.updateMark) : 0)
                    + (value.touristMode != null ? x4.e_2.c.a(10, value.touristMode) : 0)
                    + value.a().size();
        }

        @Override
        public DevInfo a(x4.f_2 reader) throws IOException {
            return readFields(reader);
        }

        @Override
        public void a(x4.g_2 writer, DevInfo value) throws IOException {
            // Writes tags 1 to 10 in ascending order, skipping nulls. A null nested message leaves
            // no bytes at all, not an empty nested entry.
            if (value.devId != null) {
                DevId.ADAPTER.a(writer, 1, value.devId);
            }
            if (value.devOs != null) {
                DevOs.ADAPTER.a(writer, 2, value.devOs);
            }
            if (value.devScreen != null) {
                DevScreen.ADAPTER.a(writer, 3, value.devScreen);
            }
            if (value.devStatus != null) {
                DevStatus.ADAPTER.a(writer, 4, value.devStatus);
            }
            if (value.model != null) {
                x4.e_2.p.a(writer, 5, value.model);
            }
            if (value.ua != null) {
                x4.e_2.p.a(writer, 6, value.ua);
            }
            if (value.brand != null) {
                x4.e_2.p.a(writer, 7, value.brand);
            }
            if (value.bootMark != null) {
                x4.e_2.p.a(writer, 8, value.bootMark);
            }
            if (value.updateMark != null) {
                x4.e_2.p.a(writer, 9, value.updateMark);
            }
            if (value.touristMode != null) {
                x4.e_2.c.a(writer, 10, value.touristMode);
            }
            // The bytes from value.a() follow all known fields, as counted last in the size
            // method.
            writer.e(value.a());
        }

        public DevInfo readFields(x4.f_2 reader) throws IOException {
            // A new builder per decode, so every field starts null.
            DevInfoBuilder builder = new DevInfoBuilder();
            // The position read here is handed back to reader.c after the loop. Any nested decodes
            // at tags 1 to 4 run inside the loop, between these two calls.
            long start = reader.a();
            for (int tag; (tag = reader.d()) != -1; ) {
                switch (tag) {
                    case 1:
                        // For DevId, DevOs and DevScreen, this call runs that type's readFields,
                        // with its own reader.a and reader.c pair, before control returns to this
                        // loop.
                        builder.setDevId(DevId.ADAPTER.a(reader));
                        break;
                    case 2:
                        builder.setDevOs(DevOs.ADAPTER.a(reader));
                        break;
                    case 3:
                        builder.setDevScreen(DevScreen.ADAPTER.a(reader));
                        break;
                    case 4:
                        builder.setDevStatus(DevStatus.ADAPTER.a(reader));
                        break;
                    case 5:
                        builder.setModel(x4.e_2.p.a(reader));
                        break;
                    case 6:
                        builder.setUa(x4.e_2.p.a(reader));
                        break;
                    case 7:
                        builder.setBrand(x4.e_2.p.a(reader));
                        break;
                    case 8:
                        builder.setBootMark(x4.e_2.p.a(reader));
                        break;
                    case 9:
                        builder.setUpdateMark(x4.e_2.p.a(reader));
                        break;
                    case 10:
                        // touristMode is read through x4.e_2.c, the same member used to size and
                        // write tag 10.
                        builder.setTouristMode(x4.e_2.c.a(reader));
                        break;
                    // Tags outside 1 to 10 are read with the encoding reported by reader.f() and
                    // passed, with that tag, to builder.a.
                    default: {
                        x4.a_2 fieldEncoding = reader.f();
                        Object value = fieldEncoding.a().a(reader);
                        builder.a(tag, fieldEncoding, value);
                    }
                }
            }
            reader.c(start);
            // A repeated tag keeps the last value read, and tags never seen leave nulls.
            return builder.b();
        }
    }

    /**
     * Mutable counterpart of DevInfo. Each setter returns the builder for chaining and checks
     * nothing, so nested messages may be null.
     */
    public static final class DevInfoBuilder extends x4.b_2.a_2<DevInfo, DevInfoBuilder> {
        public DevId devId;
        public DevOs devOs;
        public DevScreen devScreen;
        public DevStatus devStatus;
        public String model;
        public String ua;
        public String brand;
        public String bootMark;
        public String updateMark;
        public Boolean touristMode;

        /**
         * Sets the 'devId' field.
         */
        public DevInfoBuilder setDevId(DevId devId) {
            this.devId = devId;
            return this;
        }

        /**
         * Sets the 'devOs' field.
         */
        public DevInfoBuilder setDevOs(DevOs devOs) {
            this.devOs = devOs;
            return this;
        }
        
        /**
         * Sets the 'devScreen' field.
         */
        public DevInfoBuilder setDevScreen(DevScreen devScreen) {
            this.devScreen = devScreen;
            return this;
        }

        /**
         * Sets the 'devStatus' field.
         */
        public DevInfoBuilder setDevStatus(DevStatus devStatus) {
            this.devStatus = devStatus;
            return this;
        }
        
        /**
         * Sets the 'touristMode' field.
         */
        public DevInfoBuilder setTouristMode(Boolean touristMode) {
            // The setters appear in a different order from the fields. Only the tags in readFields
            // and the argument order in b() affect the result.
            this.touristMode = touristMode;
            return this;
        }

        
        /**
         * Sets the 'model' field.
         */
        public DevInfoBuilder setModel(String model) {
            this.model = model;
            return this;
        }

        /**
         * Sets the 'ua' field.
         */
        public DevInfoBuilder setUa(String ua) {
            this.ua = ua;
            return this;
        }

        /**
         * Sets the 'brand' field.
         */
        public DevInfoBuilder setBrand(String brand) {
            this.brand = brand;
            return this;
        }

        /**
         * Sets the 'bootMark' field.
         */
        public DevInfoBuilder setBootMark(String bootMark) {
            this.bootMark = bootMark;
            return this;
        }

        /**
         * Sets the 'updateMark' field.
         */
        public DevInfoBuilder setUpdateMark(String updateMark) {
            this.updateMark = updateMark;
            return this;
        }

        @Override
        public DevInfo b() {
            // Arguments follow the constructor's order; super.a() supplies unknownFields.
            return new DevInfo(this.devId,
                    this.devOs,
                    this.devScreen,
                    this.devStatus,
                    this.model,
                    this.ua,
                    this.brand,
                    this.bootMark,
                    this.updateMark,
                    this.touristMode,
                    super.a());
        }
    }

    @Override
    public String toString() {
        // Nested messages are appended through their own toString, so the output nests. Example:
        // devId with imei="a" plus brand="x" gives "DevInfo{devId=DevId{imei=a}, brand=x}". With
        // all fields null the result is "DevInfo{}".
        StringBuilder builder = new StringBuilder();
        if (devId != null) builder.append(", devId=").append(devId);
        if (devOs != null) builder.append(", devOs=").append(devOs);
        if (devScreen != null) builder.append(", devScreen=").append(devScreen);
        if (devStatus != null) builder.append(", devStatus=").append(devStatus);
        if (model != null) builder.append(", model=").append(model);
        if (ua != null) builder.append(", ua=").append(ua);
        if (brand != null) builder.append(", brand=").append(brand);
        if (bootMark != null) builder.append(", bootMark=").append(bootMark);
        if (updateMark != null) builder.append(", updateMark=").append(updateMark);
        if (touristMode != null) builder.append(", touristMode=").append(touristMode);
        return builder.replace(0, 2, "DevInfo{").append('}').toString();
    }
}
