package app.core;

import java.io.Serializable;

public abstract class BaseCell implements Serializable {
    public String mcc = "";
    public String mnc = "";
    public int age = 0;
    public int asuLevel = Integer.MAX_VALUE;
    public long lastUpdateSystemMillis = 0L;
    public long lastUpdateUtcMillis = 0L;
    public boolean isNewApi;
    public boolean isMain;
    public int signalStrength = 99;

    /**
     * The no-argument constructor marks the cell as new-API. The two-argument one sets both flags
     * explicitly.
     */
    public BaseCell() {
        this.isNewApi = true;
    }

    public BaseCell(boolean isMain, boolean isNewApi) {
        this.isMain = isMain;
        this.isNewApi = isNewApi;
    }

    /**
     * Null, empty or non-numeric text logs the error and yields 0, so it cannot be told apart from
     * a real "0".
     */
    public static int parseIntSafe(String text) {
        int value;
        try {
            value = Integer.parseInt(text);
        } catch (Exception e) {
            value = 0;
            ThrowableLogger.logError(e);
        }
        return value;
    }

    public abstract BaseCell copy();

    /**
     * Delegates to copy(), so each subclass defines cloning and Object.clone is never reached.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return this.copy();
    }

    /**
     * Copies only the base fields; subclass fields are left to the subclass. A null argument
     * throws NullPointerException.
     */
    public final void copyFrom(BaseCell other) {
        this.mcc = other.mcc;
        this.mnc = other.mnc;
        this.signalStrength = other.signalStrength;
        this.asuLevel = other.asuLevel;
        this.lastUpdateSystemMillis = other.lastUpdateSystemMillis;
        this.lastUpdateUtcMillis = other.lastUpdateUtcMillis;
        this.age = other.age;
        this.isMain = other.isMain;
        this.isNewApi = other.isNewApi;
    }

    public final int getMccInt() {
        return parseIntSafe(this.mcc);
    }

    public final int getMncInt() {
        return parseIntSafe(this.mnc);
    }

    public String toString() {
        return "AmapCell{mcc=" + this.mcc + ", mnc=" + this.mnc + ", signalStrength=" + this.signalStrength + ", asulevel=" + this.asuLevel + ", lastUpdateSystemMills=" + this.lastUpdateSystemMillis + ", lastUpdateUtcMills=" + this.lastUpdateUtcMillis + ", age=" + this.age + ", main=" + this.isMain + ", newapi=" + this.isNewApi + "}";
    }
}
