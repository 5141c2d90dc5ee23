/*
 * Declares a final class that has no fields or methods.
 */
package com.norribex.cemhealth.service;

public final class ServiceConfig {
}
