package com.norribex.dblibrary;

public final class R {
    private R() {

    }
}
