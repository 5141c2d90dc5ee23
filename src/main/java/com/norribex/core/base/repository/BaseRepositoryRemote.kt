package com.norribex.core.base.repository

/**
 * 数据仓库类，提供远程数据处理
 */
open class BaseRepositoryRemote<T : IRemoteDataSource>(val remoteDataSource: T) : IRepository
