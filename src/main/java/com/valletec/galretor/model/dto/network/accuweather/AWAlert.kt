/*
 * Maps an alert's Description, Area list, MobileLink and Source JSON keys, giving each field a
 * default for when its key is missing.
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AWAlert(
    @Json(name = "Description")
    val description: AWAlertDescription = AWAlertDescription(),
    @Json(name = "Area")
    val areas: List<AWAlertArea> = listOf(),
    @Json(name = "MobileLink")
    val mobileLink: String = "",
    @Json(name = "Source")
    val source: String = ""
)
