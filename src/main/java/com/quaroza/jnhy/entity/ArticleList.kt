/*
 * Gives a list of Article items its own named Serializable type.
 */
package com.quaroza.jnhy.entity

import java.io.Serializable
import java.util.ArrayList

class ArticleList : ArrayList<Article>(), Serializable
