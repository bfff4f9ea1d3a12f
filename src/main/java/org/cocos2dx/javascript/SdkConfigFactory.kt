package org.cocos2dx.javascript

import config.CheckVersionUseCase
import app.network.base.ConfigRepository

object SdkConfigFactory : () -> CheckVersionUseCase {
    override fun invoke(): CheckVersionUseCase {
        return CheckVersionUseCase(ConfigRepository.ConfigRepositoryHolder.instance)
    }
}
