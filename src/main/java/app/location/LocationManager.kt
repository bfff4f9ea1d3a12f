/*
 * Tracks the device position through a Baidu LocationClient and tests queued predicates against
 * it. start creates a client, registers the shared callback, applies options through startLocating
 * and then starts it; startLocating must run after the client exists. On a valid fix the callback
 * stores the coordinates, the address and a shortened area code, then stops and drops the client.
 * After every callback, valid or not, each queued predicate is tested and removed once it returns
 * true.
 */
package app.location

import app.helper.Logger
import com.baidu.location.Address
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.quaroza.jnhy.application.App

object LocationManager {

    private var locationClient: LocationClient? = null

    /**
     * Both stay 0.0 until the first valid fix, and both being 0.0 is later read as a failed
     * position.
     */
    private var longitude: Double = 0.0
    private var latitude: Double = 0.0
    var locationData: Address? = null

    /**
     * Predicates wait here until a callback makes them return true.
     */
    private val pendingRequests: MutableList<LocationPredicate> = mutableListOf()

    private val locationCallback: LocationCallback =
        LocationCallback()

    /**
     * Each call creates a new client. Any exception from building or starting it is printed and
     * swallowed, and the object is returned for chaining.
     */
    fun start(): LocationManager {
        try {
            locationClient = LocationClient(App.instance)
            locationClient?.registerLocationListener(locationCallback)
            startLocating()

            locationClient?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    fun clearPendingRequests() {
        try {
            pendingRequests.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stop() {
        if (locationClient != null) {
            locationClient?.stop()
            locationClient = null
        }
    }

    fun setLocationFailed(failed: Boolean) {
    }


    fun startLocating() {
        val option = LocationClientOption()
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving)
        option.setIncludeLocationId(true)
        option.setCoordinateType("bd09ll")
        option.setScanInterval(0)
        option.setNeedAddress(true)
        option.setNeedDeviceDirection(true)
        option.setNeedLocationDescription(false)
        option.setOpenGps(true)
        option.setWifiCacheTimeout(5 * 60 * 1000)
        option.setLocationNotify(false)
        locationClient?.setLocOption(option)
    }


    interface LocationPredicate {
        fun matches(latitude: Double, longitude: Double, networkFailed: Boolean): Boolean
    }

    private class LocationCallback : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation) {
            // 检查定位有效性
            val latitude: Double = location.latitude
            val longitude: Double = location.longitude


            val locType: Int = location.locType
            // A latitude equal to Double.MIN_VALUE counts as no fix: the stored coordinates and
            // address are kept and only the locType is logged.
            if (latitude == Double.MIN_VALUE) {
                setLocationFailed(true)
                Logger.logMessage("定位失败, 错误码:$locType")
            } else {

                LocationManager.latitude = latitude
                LocationManager.longitude = longitude
                LocationManager.locationData = location.address
                // Keep at most the first four characters of the area code
                LocationManager.locationData?.let {
                    it.areaCode?.let {
                        // For example, "310115" becomes "3101", while "131" is kept whole.
                        LocationManager.cityCode = if (it.length > 4) {
                            it.substring(0, 4)
                        } else {
                            it
                        }
                    }
                }

                setLocationFailed(false)

                // One valid fix ends locating, so another fix requires calling start again.
                stop()
            }

            // Walk backwards so that removing an entry does not shift the ones still to visit
            val requests = pendingRequests
            for (index in requests.indices.reversed()) {
                val pendingRequest: LocationPredicate = requests[index]
                // The predicate receives the stored coordinates, not this callback's raw values.
                // Its network-failed flag is true when locType is 62 or no fix was ever stored;
                // for example, a failed first callback passes 0.0, 0.0, true.
                if (pendingRequest.matches(
                        LocationManager.latitude, LocationManager.longitude,
                        locType == 62
                                || LocationManager.latitude == 0.0
                                && LocationManager.longitude == 0.0
                    )
                ) {
                    requests.remove(pendingRequest)
                }
            }
        }
    }

    fun getLatitudeValue(): Double {
        return latitude
    }

    fun getLongitudeValue(): Double {
        return longitude
    }


    @JvmField
    var cityCode: String = ""


    /**
     * A null request is ignored, and so is one already queued under equals, so remove later drops
     * exactly that entry.
     */
    fun addPendingRequest(request: LocationPredicate?) {
        request?.let {
            if (!pendingRequests.contains(it)) pendingRequests.add(it);
        }
    }

}
