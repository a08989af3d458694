/*
 * Document record, with every field non-null and id numeric.
 */
package com.torsator.online.data.network

data class Document(
    val id: Int,
    val title: String,
    val file_path: String,
    val type: String
)
