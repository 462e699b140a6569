/*
 * Knowledge entry holding an id, image url, title, type and link url.
 */
package com.gartara.building.bean

data class KnowledgeItem(
    val id: Int,
    val imageurl: String,
    val title: String,
    val type: Int,
    val url: String
)
