package com.norribex.core.base.repository

/**
 * 本地数据源类，提供本地数据处理
 */
interface ILocalDataSource
