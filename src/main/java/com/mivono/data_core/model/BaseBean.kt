package com.mivono.data_core.model

import java.io.Serializable

/**
 * Common base of the app's data entities.
 */
open class BaseBean : Serializable
