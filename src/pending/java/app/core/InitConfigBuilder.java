/*
 * Writes start-up settings into StringConfig through its static setters and hands the Converter2
 * to SharedStateHolder, so every value set here belongs to the process rather than to the builder
 * instance. The constructor resets the status code and then fills the required slots. Each setter
 * writes one more slot and returns the builder so calls can be chained. The static helpers use no
 * builder state and forward straight to SignatureVerifier, UploadQueue, LocationCache and
 * PayloadEncoder.
 */
package app.core;

import androidx.annotation.NonNull;

import java.util.List;

public final class InitConfigBuilder {

    public InitConfigBuilder(@NonNull String productId, @NonNull String appId, @NonNull String projectId, 
                             @NonNull String deviceId, @NonNull Converter2 converter) {
        StringConfig.resetStatusCode();
        StringConfig.setConfigValue0(deviceId);
        StringConfig.setConfigValue5("74");
        StringConfig.setConfigValue3("v" + "74");
        StringConfig.setConfigValue9(productId);
        StringConfig.setConfigValue8(appId);
        StringConfig.setConfigValue1(projectId);
        SharedStateHolder.setInstance(converter);
    }

    public final InitConfigBuilder setVersion(String version) {
        StringConfig.setConfigValue12(version);
        return this;
    }

    public final InitConfigBuilder setPackageName(String pkg) {
        StringConfig.setConfigValue2(pkg);
        return this;
    }

    public final InitConfigBuilder setProductId(String productId) {
        StringConfig.setConfigValue32(productId);
        return this;
    }

    public final InitConfigBuilder setTimeout(long timeoutMs) {
        StringConfig.setTimestamp(timeoutMs);
        return this;
    }

    public final InitConfigBuilder setRetryCount(int retryCount) {
        StringConfig.setRetryCount(retryCount);
        return this;
    }

    /**
     * The argument lands in slot 15, separate from slot 0 filled by the constructor's deviceId, so
     * both values are kept.
     */
    public final InitConfigBuilder setDeviceId(String imeiHash) {
        StringConfig.setConfigValue15(imeiHash);
        return this;
    }

    public final InitConfigBuilder setChannel(String androidId) {
        StringConfig.setConfigValue102(androidId);
        return this;
    }

    public final InitConfigBuilder setAppId(String otherId) {
        StringConfig.setConfigValue152(otherId);
        return this;
    }

    public final InitConfigBuilder setSecret(String signature) {
        StringConfig.setConfigValue122(signature);
        return this;
    }

    public final InitConfigBuilder setRegion(String city) {
        StringConfig.setConfigValue4(city);
        return this;
    }

    public final InitConfigBuilder setLanguage(String isp) {
        StringConfig.setConfigValue10(isp);
        return this;
    }

    public final InitConfigBuilder setUserAgent(String userAgent) {
        StringConfig.setConfigValue6(userAgent);
        return this;
    }

    public final InitConfigBuilder setSignature(String signatureMd5) {
        StringConfig.setConfigValue13(signatureMd5);
        return this;
    }

    /**
     * Only calls SharedStateHolder.enable(); no StringConfig slot is cleared here.
     */
    public static void resetState() { SharedStateHolder.enable(); }

    public static boolean verify(byte[] data) {
        return SignatureVerifier.verify(data);
    }

    /**
     * Adds the list to UploadQueue; base-cell lists go through a separate method, collectCells
     * below.
     */
    public static void collectWifi(List<CellInfo> wifiList) {
        UploadQueue.addCellInfos(wifiList);
    }

    /**
     * Queries the LocationCache singleton directly; none of the builder's settings are passed
     * along.
     */
    public static CellResult newRequest(LocationCache.QueryParams query) {
        return LocationCache.getInstance().query(query);
    }

    public static byte[] buildPayload() {
        return PayloadEncoder.getInstance().buildPayload();
    }

    /**
     * Passes the arguments unchanged and in the same order to PayloadEncoder.encode, while
     * buildPayload above takes no input at all.
     */
    public static byte[] encryptPayload(byte[] entryDigest, byte[] requestId, List<CellResult> entries) {
        return PayloadEncoder.getInstance().encode(entryDigest, requestId, entries);
    }

    public static void collectCells(List<BaseCell> cellList) {
        UploadQueue.addBaseCells(cellList);
    }
}
