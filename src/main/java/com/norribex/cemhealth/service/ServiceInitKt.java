/*
 * Holds a static init method whose body does nothing.
 */
package com.norribex.cemhealth.service;

public final class ServiceInitKt {
   public static void init() {
   }
}
