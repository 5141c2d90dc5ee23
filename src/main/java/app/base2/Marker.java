package app.base2;

/**
 * 标记接口
 */
public interface Marker {
}
