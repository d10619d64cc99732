package data.migrations

import app.pokemon.list.DailyWeatherFragment

// The daily screen's wallpaper click target (the screen and the day it shows), kept by app.forecast.WallpaperItem.
class ImageRequest(val fragment: DailyWeatherFragment, val epochSeconds: Long)
