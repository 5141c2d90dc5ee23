package com.norribex.communication;

/**
 * @function 资源类
 */
public final class R {
    private R() {
    }
}
