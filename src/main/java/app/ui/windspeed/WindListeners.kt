package app.ui.windspeed

/** A tap on a bar of the wind chart: the sheet shows the wind of that hour or day. */
class WindPositionListener(private val fragment: WindSpeedBottomSheetDialogFragment) : mh.l_2<Int, Unit> {
    override fun o(p1: Int) {
        fragment.viewModel.select(p1)
    }
}

/** The chart's switch between the hourly and the daily forecast. */
class WindFormatListener(private val fragment: WindSpeedBottomSheetDialogFragment) : mh.l_2<Boolean, Unit> {
    override fun o(p1: Boolean) {
        fragment.viewModel.showDaily(p1)
    }
}

/** The banner ad was closed or collapsed: the spacing around the list items is worked out again. */
class WindBannerListener(private val fragment: WindSpeedBottomSheetDialogFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.recyclerView.invalidateItemDecorations()
    }
}
