/*
 * Builds one shared instance lazily from the first caller's argument. Later calls return that same
 * instance and ignore their argument.
 */
package com.norribex.healthble.utils

/**
 * 单参数单例持有者
 *
 * 提供带单个构造参数的单例实例创建，使用双重检查锁定确保线程安全。
 *
 * @param T 实例类型
 * @param A 构造参数类型
 * @property creator 实例创建函数
 */
open class SingletonHolderSingleArg<T, in A>(private val creator: (A) -> T) {

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        val checkInstance = instance
        if (checkInstance != null) {
            return checkInstance
        }

        // Checks again under the lock so that two racing first callers never both run creator.
        return synchronized(this) {
            val checkAgainInstance = instance
            if (checkAgainInstance != null) {
                checkAgainInstance
            } else {
                val created = creator(arg)
                instance = created
                created
            }
        }
    }
}
