package com.norribex.core.base.repository

/**
 * 远程数据源类，提供远程数据处理
 */
interface IRemoteDataSource
