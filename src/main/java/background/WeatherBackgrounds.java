package background;

import com.valletec.galretor.R;

import java.util.Arrays;
import java.util.List;

/**
 * The main page's daylight backgrounds, from sunrise to sunset. DynamicBackgroundRecyclerView
 * splits the day into as many equal slices and shows the one the current time falls in; the night
 * background is R.drawable.main_4.
 */
public final class WeatherBackgrounds {
    public static final List<Integer> backgroundIds = Arrays.asList(R.drawable.main_0, R.drawable.main_1, R.drawable.main_2, R.drawable.main_3);

    private WeatherBackgrounds() {
    }
}
