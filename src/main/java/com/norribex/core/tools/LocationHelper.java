/*
 * Gets one-shot location fixes from either the AMap location SDK or the Android LocationManager
 * and passes each result to a single registered LocationCallback. startLocation chooses the source
 * from locationType. For AMAP it applies privacy consent, builds the client once and starts it.
 * For SYSTEM it checks providers and permissions, then requests GPS or network updates on the main
 * looper. Both listeners report through the shared callback field, and AMap results are first
 * copied into a platform Location so callers see one type. stopLocation and destroy cancel both
 * sources, and reverseGeocode turns a Location into its first address line.
 */
package com.norribex.core.tools;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.norribex.core.base.BaseApp;

import java.io.IOException;
import java.util.List;

public class LocationHelper {

    /**
     * Eager creation runs the instance initializer, which reads BaseApp.INSTANCE, so this class
     * must not load before BaseApp.INSTANCE is set.
     */
    public final static LocationHelper instance = new LocationHelper();

    /**
     * Set once in the instance initializer; startSystemLocation treats a null value as no location
     * support and reports failure.
     */
    public LocationManager locationManager;
    /**
     * Only one callback is held at a time. Both listeners read this field when a fix arrives, so
     * replacing the callback mid-request sends the result to the new one.
     */
    public LocationCallback callback;

    /**
     * Created lazily by initAmapClient and set back to null by destroy; while it is null,
     * startAmapLocation reports failure at once.
     */
    public AMapLocationClient amapClient;
    public AMapLocationClientOption amapClientOption;
    
    /**
     * Read by startLocation on every call, so a change through setLocationType takes effect on the
     * next start.
     */
    public LocationType locationType = LocationType.AMAP; // 默认使用高德定位
    
    public enum LocationType {
        SYSTEM, AMAP

    }

    public final LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Unregisters itself on the first fix, so a system request delivers a single location,
            // matching the AMap client's once-location option.
            locationManager.removeUpdates(systemListener);
            if (callback != null) {
                callback.onLocationChanged(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationListener amapListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation location) {
            // An exception thrown by the callback itself is also caught here and only printed.
            try {
                if (location != null) {
                    // An error code of 0 means success. Any other code, or a null location, is
                    // reported as a failure without a reason.
                    if (location.getErrorCode() == 0) {
                        if (callback != null) {
                            // 创建系统Location对象从高德地图Location对象
                            Location systemLocation = new Location("AMap");
                            systemLocation.setLatitude(location.getLatitude());
                            systemLocation.setLongitude(location.getLongitude());
                            systemLocation.setAccuracy((float) location.getAccuracy());
                            systemLocation.setTime(location.getTime());
                            systemLocation.setAltitude(location.getAltitude());
                            systemLocation.setSpeed(location.getSpeed());
                            systemLocation.setBearing(location.getBearing());
                            // The converted Location reports "AMap" as its provider name, which
                            // lets a callback tell which source produced it.
                            callback.onLocationChanged(systemLocation);
                        }
                    } else {
                        if (callback != null) {
                            callback.onLocationFailed();
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onLocationFailed();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public static LocationHelper getInstance() {
        return instance;
    }

    {
        locationManager = (LocationManager) BaseApp.INSTANCE.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    public void removeCallback(LocationCallback callback) {
        // The callback is cleared only when the caller passes the same object that is registered,
        // so an older caller can't remove a newer registration.
        if (this.callback != null && callback == this.callback) {
            this.callback = null;
        }
    }

    public LocationType getLocationType() {
        return locationType;
    }

    public final void startAmapLocation() {
        // initAmapClient swallows construction errors, so a failed setup leaves this null and ends
        // up as onLocationFailed here.
        if (amapClient != null) {
            try {
                amapClient.startLocation();
            } catch (Exception e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onLocationFailed();
                }
            }
        } else {
            if (callback != null) {
                callback.onLocationFailed();
            }
        }
    }

    public void startLocation() {
        if (locationType == LocationType.AMAP) {
            // 初始化高德地图客户端
            initAmapClient();
            // 启动高德地图定位
            startAmapLocation();
        } else {
            // 使用系统定位作为备选方案
            startSystemLocation();
        }
    }

    public final void startSystemLocation() {
        // A null manager or an empty provider list fails immediately, before any permission check
        // runs.
        if (locationManager == null || locationManager.getAllProviders() == null || locationManager.getAllProviders().size() == 0) {
            if (callback != null) {
                callback.onLocationFailed();
            }
            return;
        }
        // Both fine and coarse permission are required; lacking either one reports failure instead
        // of requesting updates.
        if (!AppUtils.hasFineLocationPermission(BaseApp.INSTANCE) || !AppUtils.hasCoarseLocationPermission(BaseApp.INSTANCE)) {
            if (callback != null) {
                callback.onLocationFailed();
            }
            return;
        }

        // GPS is tried first, then network. The 1000 ms and 10 m limits matter little here,
        // because the listener removes itself after the first update, which arrives on the main
        // thread.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 10, systemListener, Looper.getMainLooper());
        } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 10, systemListener, Looper.getMainLooper());
        } else {
            if (callback != null) {
                callback.onLocationFailed();
            }
        }
    }

    public final void updatePrivacy() {
        try {
            // Runs at the start of initAmapClient on every AMap start, so the consent flags are
            // set before the client constructor is called.
            AMapLocationClient.updatePrivacyShow(BaseApp.INSTANCE, true, true);
            AMapLocationClient.updatePrivacyAgree(BaseApp.INSTANCE, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops both sources, then releases the AMap client; the next AMAP startLocation builds a
     * fresh client and option.
     */
    public void destroy() {
        // 停止定位
        stopLocation();
        // 销毁定位客户端
        if (amapClient != null) {
            amapClient.onDestroy();
            amapClient = null;
        }
    }

    public void setLocationType(LocationType locationType) {
        this.locationType = locationType;
    }

    public final void initAmapClient() {
        updatePrivacy();
        try {
            // The client and option are built only once and reused; later calls only reattach the
            // listener.
            if (amapClient == null) {
                amapClient = new AMapLocationClient(BaseApp.INSTANCE);
                amapClientOption = new AMapLocationClientOption();
                // 设置定位模式为高精度模式
                amapClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // 设置定位间隔,单位毫秒
                amapClientOption.setInterval(2000);
                // 设置是否返回地址信息
                amapClientOption.setNeedAddress(true);
                // 设置是否只定位一次
                amapClientOption.setOnceLocation(true);
                amapClient.setLocationOption(amapClientOption);
            }
            // The listener is attached on every call, including when the client already existed.
            amapClient.setLocationListener(amapListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopLocation() {
        if (locationManager != null) {
            locationManager.removeUpdates(systemListener);
        }
        if (amapClient != null) {
            amapClient.stopLocation();
        }
    }

    /**
     * getFromLocation is a synchronous lookup that blocks the calling thread. The method returns
     * null when it throws IOException or finds no address, and a null location throws before the
     * lookup starts.
     */
    public String reverseGeocode(Location location) {
        Geocoder geocoder = new Geocoder(BaseApp.INSTANCE);
        List<Address> addresses = null;
        try {
            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (addresses != null) {
            for (Address address : addresses) {
                return address.getAddressLine(0);
            }
        }
        return null;
    }

    /**
     * Receives either a Location (AMap fixes arrive converted) or a failure notice that carries no
     * reason.
     */
    public interface LocationCallback {
        void onLocationChanged(Location location);

        void onLocationFailed();
    }
}
