/*
 * Holds one article record as a mutable data class in which every property has a default, so it
 * can be built with no arguments and sent either as a Parcelable or through Java serialization.
 */
package com.quaroza.jnhy.entity

import android.os.Parcelable
import com.mivono.data_core.model.BaseBean
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Parcelize generates the parcel code from the constructor properties; the nested Type is written
 * in its Serializable form, since Type is not Parcelable.
 */
@Parcelize
data class Article(
    var article_id: Int=0,
    var browse_count: Int=0,
    var comment_count: Int=0,
    var create_date: Int=0,
    var des: String="",
    var detail_url: String="",
    var favourite_count: Int=0,
    var html_content: String="",
    var is_collected: Int=0,
    var is_favourite: Int=0,
    var pic_url: String?="",
    var status: Int=0,
    var title: String="",
    var type: Type= Type(),
    var view_count: Int=0
) : BaseBean(), Serializable, Parcelable
