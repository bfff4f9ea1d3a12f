// Stand-in for the Baidu Location SDK's listener (geo.BDAbstractLocationListener): gets each fix.
package geo;

import com.baidu.location.BDLocation;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
