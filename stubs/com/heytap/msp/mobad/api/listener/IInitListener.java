// Stand-in for the OPPO (HeyTap) ad SDK: told how init went.
package com.heytap.msp.mobad.api.listener;

public interface IInitListener {
    void onSuccess();

    void onFailed(String msg);
}
