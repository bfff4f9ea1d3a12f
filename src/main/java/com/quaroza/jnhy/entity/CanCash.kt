package com.quaroza.jnhy.entity

/**
 * The canCash part of TaskEntity; nothing reads its fields.
 */
class CanCash
