/*
 * Declares one operation that turns a LocationConfig into a LocationPayload.
 */
package app.core;

/**
 * 转换器
 */
public interface Converter2 {
    LocationPayload convert(LocationConfig config);
}
