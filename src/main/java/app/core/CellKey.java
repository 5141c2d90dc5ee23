package app.core;

/**
 * Identity depends on type. Type 2 uses arfcn, uarfcn and pci; types 1, 3 and 4 use lac, cid and
 * mnc; type 5 uses lac, sid and minDistance.
 */
public final class CellKey {
    public int mcc = 0;
    public int mnc = 0;
    public int lac = 0;
    public int cid = 0;
    public long sid = 0;
    public int psc = 0;
    public int pci = 0;
    public int uarfcn = 0;
    public int arfcn = 0;
    public int rat = 0;
    public int defaultRssi = -113;
    public short flags = 0;
    public int maxValue = 32767;
    public int type;
    public int minRssi = Integer.MAX_VALUE;
    public int minDistance = Integer.MAX_VALUE;
    public boolean enabled = true;
    public boolean valid;
    public int signalLevel = 99;
    public long extra = 0;

    public CellKey(int type, boolean valid) {
        this.type = type;
        this.valid = valid;
    }

    /**
     * The hash is the type's string hash plus the string hashes of arfcn, uarfcn and pci for type
     * 2, of lac, sid and minDistance for type 5, and of lac, cid and mnc for every other type.
     */
    public final int hashCode() {
        int hash = String.valueOf(this.type).hashCode();
        if (this.type == 2) {
            hash += String.valueOf(this.arfcn).hashCode() + String.valueOf(this.uarfcn).hashCode() + String.valueOf(this.pci).hashCode();
        } else if (this.type == 5) {
            hash += String.valueOf(this.lac).hashCode() + String.valueOf(this.sid).hashCode() + String.valueOf(this.minDistance).hashCode();
        } else {
            hash += String.valueOf(this.lac).hashCode() + String.valueOf(this.cid).hashCode() + String.valueOf(this.mnc).hashCode();
        }
        return hash;
    }

    /**
     * The argument's type picks the rule, and this.type must match it. Types outside 1–5 never
     * compare equal, not even to themselves.
     */
    public final boolean equals(Object buff) {
        if (buff == null) {
            return false;
        } else if (buff instanceof CellKey) {
            switch (((CellKey)buff).type) {
                case 1:
                    return this.type == 1 && ((CellKey)buff).lac == this.lac && ((CellKey)buff).cid == this.cid && ((CellKey)buff).mnc == this.mnc;
                case 2:
                    return this.type == 2 && ((CellKey)buff).arfcn == this.arfcn && ((CellKey)buff).uarfcn == this.uarfcn && ((CellKey)buff).pci == this.pci;
                case 3:
                    return this.type == 3 && ((CellKey)buff).lac == this.lac && ((CellKey)buff).cid == this.cid && ((CellKey)buff).mnc == this.mnc;
                case 4:
                    return this.type == 4 && ((CellKey)buff).lac == this.lac && ((CellKey)buff).cid == this.cid && ((CellKey)buff).mnc == this.mnc;
                case 5:
                    return this.type == 5 && ((CellKey)buff).lac == this.lac && ((CellKey)buff).sid == this.sid && ((CellKey)buff).minDistance == this.minDistance;
                default:
                    return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Prefixes "1#" or "0#" by enabled. A type with no key string gives "". For example, enabled
     * type 1 with mcc 1, mnc 2 and cid 3 gives "1#1#1#2#0#3".
     */
    public final String getCacheKey() {
        String keyString = this.getKeyString();
        return keyString != null && keyString.length() > 0 ? (this.enabled ? 1 : 0) + "#" + keyString : "";
    }

    public final String getKeyString() {
        switch (this.type) {
            case 1:
            case 3:
            case 4:
            case 5:
                return this.getLocationKey();
            case 2:
                return this.toCellString();
            default:
                return null;
        }
    }

    // type#mcc#mnc#0#(sid for type 5, cid otherwise)
    public final String getLocationKey() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.type).append('#');
        sb.append(this.mcc).append('#');
        sb.append(this.mnc).append('#');
        sb.append("0").append('#');
        sb.append(this.getValue());
        return sb.toString();
    }

    /**
     * Type 5 returns sid; every other type returns cid widened to long.
     */
    public final long getValue() {
        return (long)(this.type == 5 ? this.sid : this.cid);
    }

    /**
     * For example, type 2 with pci 5, uarfcn 6 and arfcn 7 gives "2#5#6#7".
     */
    public final String toCellString() {
        return this.type + "#" + this.pci + "#" + this.uarfcn + "#" + this.arfcn;
    }

    /**
     * Every field is carried over, with type and valid passed through the constructor.
     */
    public final CellKey copy() {
        CellKey cell = new CellKey(this.type, this.valid);
        cell.mcc = this.mcc;
        cell.mnc = this.mnc;
        cell.lac = this.lac;
        cell.cid = this.cid;
        cell.sid = this.sid;
        cell.psc = this.psc;
        cell.rat = this.rat;
        cell.pci = this.pci;
        cell.uarfcn = this.uarfcn;
        cell.arfcn = this.arfcn;
        cell.defaultRssi = this.defaultRssi;
        cell.flags = this.flags;
        cell.maxValue = this.maxValue;
        cell.minRssi = this.minRssi;
        cell.minDistance = this.minDistance;
        cell.enabled = this.enabled;
        cell.signalLevel = this.signalLevel;
        cell.extra = this.extra;
        return cell;
    }

    public final Object clone() throws CloneNotSupportedException {
        return this.copy();
    }
}
