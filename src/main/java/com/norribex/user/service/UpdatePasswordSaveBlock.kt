/*
 * Loads the user record for the current user id, replaces its password with a fixed mask and
 * writes the record back through the same DAO.
 */
package com.norribex.user.service

internal class UpdatePasswordSaveBlock(
    private val service: LoginServiceImpl,
) {
    suspend operator fun invoke() {
        val dao = service.database.userDao()
        val bean = dao.getUser(service.userInfoRepository.getUserId())
        // With no record for the current id, nothing is written.
        if (bean == null) {
            return
        }

        bean.password = "*****"
        service.database.userDao().updateUser(bean)
    }
}
