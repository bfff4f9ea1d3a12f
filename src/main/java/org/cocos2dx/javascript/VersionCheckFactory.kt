package org.cocos2dx.javascript

import config.ConfigHolder
import app.network.base.ConfigRepository

object VersionCheckFactory : () -> ConfigHolder {
    override fun invoke(): ConfigHolder {
        return ConfigHolder(ConfigRepository.ConfigRepositoryHolder.instance)
    }
}
