/*
 * Gets a single location fix from the platform LocationManager through the app-wide BaseApp
 * context and reports it to one shared LocationCallback. requestLocation uses GPS, or else the
 * network provider, only when the permission and provider checks pass, and otherwise reports
 * failure. The listener removes itself on the first update, so each request yields at most one
 * onLocationChanged. getAddress reverse-geocodes a fix to its first address line.
 */
package com.norribex.core.tools;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.norribex.core.base.BaseApp;

import java.io.IOException;
import java.util.List;

public class LocationTools {

    private LocationManager locationManager;
    /**
     * Created eagerly when the class is first loaded, so BaseApp.INSTANCE must already be set by
     * then.
     */
    private static final LocationTools instance = new LocationTools();

    private LocationTools() {

        locationManager =
                (LocationManager) BaseApp.INSTANCE.getSystemService(Context.LOCATION_SERVICE);
    }


    public static LocationTools getInstance() {
        return instance;
    }

    /**
     * Holds a single callback; a later setLocationCallback redirects any pending result to the new
     * one.
     */
    private LocationCallback locationCallback;

    public void setLocationCallback(LocationCallback locationCallback) {
        this.locationCallback = locationCallback;
    }


    /**
     * 相应 监听位置 回调
     */
    private final LocationListener mLocationListener = new LocationListener() {
        // 当位置发生变化时就会调用
        @Override
        public void onLocationChanged(Location location) {
            // Unregistering before notifying makes each request one-shot; another fix needs a new
            // requestLocation.
            locationManager.removeUpdates(mLocationListener);
            if (locationCallback != null) {
                locationCallback.onLocationChanged(location);
            }
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }

    };


    public void requestLocation() {
        if (locationManager == null || locationManager.getAllProviders() == null || locationManager.getAllProviders().size() == 0) {
            if (locationCallback != null) {
                locationCallback.locationFailed();
            }
            return;
        }
        if (SystemUtil.checkGpsPermission(BaseApp.INSTANCE) && SystemUtil.isLocationProviderEnabled(BaseApp.INSTANCE)) {
            // 尝试从 GPS 获取位置
            if (locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {

                // Asks for updates every 1000 ms or 10 m, though only the first is used. Returning
                // here means no failure is reported while waiting, however long the fix takes.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 10,
                        mLocationListener);
                return;
            }

            // GPS 不可用时，尝试从网络获取位置
            if (locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {

                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 10,
                        mLocationListener);
                return;
            }
        }

        // 处理无法获取位置的情况
        if (locationCallback != null) {
            locationCallback.locationFailed();
        }
    }

    /**
     * 通过经纬度逆编码获取地址
     */
    public String getAddress(Location location) {
        Geocoder geocoder = new Geocoder(BaseApp.INSTANCE);
        List<Address> locationList = null;
        try {
            locationList = geocoder.getFromLocation(
                    location.getLatitude(),
                    location.getLongitude(), 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (locationList != null) {
            for (Address address : locationList) {
                String addressLine = address.getAddressLine(0);
                return addressLine;
            }
        }
        return null;
    }

    public interface LocationCallback {
        /**
         * 位置发生变化时的回调
         *
         * @param location 变化后的位置信息
         */
        void onLocationChanged(Location location);

        /**
         * 获取位置信息失败时的回调
         */
        void locationFailed();
    }

    /**
     * Clears only when the given callback is the one held, so an older caller cannot remove a
     * newer registration.
     */
    public void removeCallback(LocationCallback locationCallback) {
        if (this.locationCallback != null && locationCallback == this.locationCallback) {
            this.locationCallback = null;
        }
    }
}
