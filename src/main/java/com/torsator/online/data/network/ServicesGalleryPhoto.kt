/*
 * Holds an id, title and image_url string, none of which may be null.
 */
package com.torsator.online.data.network

data class ServicesGalleryPhoto(val id: Int, val title: String, val image_url: String)
