/*
 * User record where only street_name may be null, and apartment_number is kept as a string.
 */
package com.torsator.online.data.network

data class UserData(val id: Int, val name: String, val apartment_number: String, val street_name: String?)
