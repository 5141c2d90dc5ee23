package com.norribex.core.base.repository

/**
 * 提供本地数据处理
 */
open class BaseRepositoryLocal<T : ILocalDataSource>(val localDataSource: T) : IRepository
