package com.norribex.core.base.repository

/**
 * Description  ：数据仓库（Repository）的标记接口
 */

interface IRepository
