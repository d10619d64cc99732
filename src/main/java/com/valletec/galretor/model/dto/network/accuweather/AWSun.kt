/*
 * JSON model for EpochRise and EpochSet, each a Long defaulting to 0.
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AWSun(
  @Json(name = "EpochRise") val epochRise: Long = 0L,
  @Json(name = "EpochSet") val epochSet: Long = 0L
)
