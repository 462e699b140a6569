/*
 * Splits a title at each '|' character into its separate parts.
 */
package com.gartara.building.utils

object FeiLeiSplit {

    fun splitTitle(title: String): List<String> {
        return title.split("|")
    }
}
