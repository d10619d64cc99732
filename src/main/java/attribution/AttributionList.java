/*
 * Builds the fixed set of attribution rows. Each row is an AttributionItem holding the credited
 * data, its source, the source's page, the service name and the service address, in the order the
 * constructor takes them.
 */
package attribution;

import java.util.Arrays;
import java.util.List;

/**
 * The attributions the app shows: the data and image sources its services read (see the
 * api/weather and app/di service definitions).
 */
public final class AttributionList {
    /**
     * Arrays.asList returns a fixed-size list over the array, so set works but add and remove
     * throw UnsupportedOperationException. The field belongs to each instance, so every new
     * AttributionList builds its own eight items. The five arguments are all Strings and are
     * passed by position, so two swapped addresses still compile.
     */
    public final List<AttributionItem> items = Arrays.asList(
            new AttributionItem("Weather forecasts, current conditions and alerts", "AccuWeather", "https://www.accuweather.com/", "AccuWeather API", "https://developer.accuweather.com/"),
            new AttributionItem("Weather forecasts and current conditions", "OpenWeather", "https://openweathermap.org/", "OpenWeatherMap API", "https://openweathermap.org/api"),
            new AttributionItem("Air quality data", "World Air Quality Index Project", "https://waqi.info/", "WAQI API", "https://aqicn.org/api/"),
            new AttributionItem("Photos of places", "Flickr photographers", "https://www.flickr.com/", "Flickr API", "https://www.flickr.com/services/api/"),
            new AttributionItem("Holiday descriptions and images", "Wikipedia contributors", "https://en.wikipedia.org/", "MediaWiki API", "https://www.mediawiki.org/wiki/API:Main_page"),
            new AttributionItem("Time zones", "TimeZoneDB", "https://timezonedb.com/", "TimeZoneDB API", "https://timezonedb.com/api"),
            new AttributionItem("Pok\u00e9mon data, abilities and moves", "Pok\u00e9API", "https://pokeapi.co/", "Pok\u00e9API", "https://pokeapi.co/docs/v2"),
            new AttributionItem("Pok\u00e9mon sprites and cries", "Pok\u00e9mon Showdown", "https://play.pokemonshowdown.com/", "Serebii", "https://www.serebii.net/"));
}
