/*
 * Each call builds a new CheckVersionUseCase over the holder's repository instance.
 */
package org.cocos2dx.javascript

import config.CheckVersionUseCase
import app.network.base.ConfigRepository

object VersionCheckFactory : () -> CheckVersionUseCase {
    override fun invoke(): CheckVersionUseCase {
        return CheckVersionUseCase(ConfigRepository.ConfigRepositoryHolder.instance)
    }
}
