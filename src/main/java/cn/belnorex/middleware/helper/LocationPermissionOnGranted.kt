package cn.belnorex.middleware.helper

import cn.belnorex.data.network.repository.CommonRepository

/**
 * When permission granted on location
 *
 * Combines the IP check with the current location and reports the result to [callback].
 */
suspend fun LocationPermissionHelper.onPermissionGrantedMainland(
    callback: (LocationPermissionHelper.MainlandCheckResult) -> Unit,
) {
    val isInMainland = CommonRepository.checkIp()
    val location = fetchLocation()
    val locationResult = location?.let {
        checkLocationInMainland(it.latitude, it.longitude)
    }
    val isNotInMainland = isInMainland?.not()
    // An unknown result, from IP or location, counts as neither; the third flag is always false.
    callback.invoke(
        LocationPermissionHelper.MainlandCheckResult(
            isInMainland == true || locationResult == false,
            locationResult == true || isNotInMainland == true,
            false
        )
    )
}
