package app.model.holiday

/**
 * A public holiday on the shown day: its name, a short summary (the first sentence of its
 * description) and a link to read more, empty when there is none.
 */
data class Holiday(
    @JvmField val name: String,
    @JvmField val summary: String,
    @JvmField val url: String
)
