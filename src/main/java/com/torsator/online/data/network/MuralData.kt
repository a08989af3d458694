/*
 * Groups the announcement, document and gallery lists with a condominium name and logo, both of
 * which may be null.
 */
package com.torsator.online.data.network

data class MuralData(val announcements: List<Announcement>, val documents: List<Document>, val gallery: List<GalleryPhoto>, val condominium_name: String?, val condominium_logo: String?)
