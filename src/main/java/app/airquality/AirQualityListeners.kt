package app.airquality

import airquality.AirQualityBottomSheetFragment

/**
 * A tap on a bar of the air-quality chart: the sheet shows the details of that hour or day, the
 * chart, banner and legend rows stay as they are.
 */
class AirQualityChartListener(private val fragment: AirQualityBottomSheetFragment) : functions.Callback<Int, Unit> {
    override fun invoke(position: Int) {
        fragment.viewModel.select(position)
    }
}

/** The banner ad was closed or collapsed: the spacing around the list items is worked out again. */
class AirQualityBannerListener(private val fragment: AirQualityBottomSheetFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.recyclerView.invalidateItemDecorations()
    }
}
