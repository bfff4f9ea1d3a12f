/*
 * Bundle of a task list with gold, redBag and canCash values, all nullable.
 */
package com.quaroza.jnhy.entity

import com.mivono.data_core.model.BaseBean

data class TaskEntity(
    var taskList: List<Task>? = null,
    var gold: Int? = 0,
    var redBag: Int? = 0,
    var canCash: CanCash? = null
) : BaseBean()
