package com.norribex.healthble;

public final class R {
    private R() {
    }
}
