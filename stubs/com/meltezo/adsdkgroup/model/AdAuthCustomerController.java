// Stand-in for the ad aggregator's privacy controller: the CSJ controller plus the location and
// IMEI the vivo SDK asks for.
package com.meltezo.adsdkgroup.model;

import com.bytedance.sdk.openadsdk.TTCustomController;
import com.vivo.mobilead.model.VLocation;

public abstract class AdAuthCustomerController extends TTCustomController {
    public VLocation getLocation() {
        return null;
    }

    public String getImei() {
        return null;
    }
}
