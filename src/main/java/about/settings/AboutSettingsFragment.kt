package about.settings

import androidx.fragment.app.Fragment

/**
 * The fragment of the about screen. config holds the settings whose texts its header buttons show.
 */
class AboutSettingsFragment : Fragment() {
    @JvmField
    var config: AboutSettings = AboutSettings()
}
