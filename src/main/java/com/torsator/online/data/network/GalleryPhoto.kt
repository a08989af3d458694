/*
 * Immutable value holding a gallery photo's id, title and image path, with data-class equality and
 * copy.
 */
package com.torsator.online.data.network

data class GalleryPhoto(val id: Int, val title: String, val image_path: String)
