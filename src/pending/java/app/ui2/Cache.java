package app.ui2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 指定缓存方式，运行时可读取。
 */

@Retention(RetentionPolicy.RUNTIME)
public @interface Cache {

    /**
     * 缓存的实现类型，默认为{@link CacheType#HASH_MAP}。
     */

    CacheType cache() default CacheType.HASH_MAP;

}
