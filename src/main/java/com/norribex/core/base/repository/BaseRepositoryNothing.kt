package com.norribex.core.base.repository

/**
 * 不提供任何处理
 */
open class BaseRepositoryNothing : IRepository
