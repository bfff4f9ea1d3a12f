package model;

import logging.Logger;

import input.RecordInput;

public class CachedRecord extends BaseRecord {
    public byte[] bytes;

    static {
        Logger.register(CachedRecord.class);
    }

    public CachedRecord(RecordInput input) {
        super(input);
        // Serialize once and keep the result for later calls
        this.bytes = getPayload().toByteArray();
    }

    @Override
    public byte[] getBytes() {
        // The same array instance is returned on every call, so changes by a caller alter the
        // stored bytes.
        return this.bytes;
    }
}
