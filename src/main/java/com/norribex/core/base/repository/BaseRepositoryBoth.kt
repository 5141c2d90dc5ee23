package com.norribex.core.base.repository

/**
 * Description 数据仓库类，
 */


/**
 * 提供本地和远程数据处理，
 */
open class BaseRepositoryBoth<T : IRemoteDataSource, R : ILocalDataSource>(
    val remoteDataSource: T,
    val localDataSource: R
) : IRepository
