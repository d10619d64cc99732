package app.pokemon.paging

import ads4.ScreenAdUnit

/** A native-ad page between wallpapers; its view type (pageSize) is 1. */
class AdItem(data: ScreenAdUnit) : PageBase(1) {
    @JvmField val adUnit: ScreenAdUnit = data
}
