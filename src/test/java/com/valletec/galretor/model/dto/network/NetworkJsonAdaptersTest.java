/*
 * Parses a small sample document from each web service the app calls, using one shared Moshi
 * instance, and checks the fields the app reads from it. Beyond plain reads, the tests cover
 * defaults for missing keys, rejection of explicit nulls, a derived icon URL and one serialization
 * back to JSON. Every read goes through the read helper. Only the air-quality test also writes.
 */
package com.valletec.galretor.model.dto.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.valletec.galretor.model.dto.network.accuweather.AWMinuteCast;
import com.valletec.galretor.model.dto.network.flickr.FRPhoto;
import com.valletec.galretor.model.dto.network.flickr.FRPhotosSearchResponse;
import com.valletec.galretor.model.dto.network.galretor.PWHoliday;
import com.valletec.galretor.model.dto.network.galretor.PWHolidaysResponse;
import com.valletec.galretor.model.dto.network.openweathermap.OWMWeather;
import com.valletec.galretor.model.dto.network.pokeapi.PAResultsWrapper;
import com.valletec.galretor.model.dto.network.timezonedb.TZDBTimeZone;
import com.valletec.galretor.model.dto.network.wikipedia.WKSearchResultsWrapper;
import com.valletec.galretor.model.dto.network.worldairqualityindex.WAQIAirQuality;
import com.valletec.galretor.model.dto.network.worldairqualityindex.WAQIData;

import org.junit.Test;

/** Each API's documents read through the app's generated Moshi adapters, found by Moshi as the app finds them. */
public class NetworkJsonAdaptersTest {
    /**
     * No factories are added, so each class is read by whatever adapter Moshi finds for it on its
     * own.
     */
    private final Moshi moshi = new Moshi.Builder().build();

    /**
     * Asks Moshi for the adapter on each call and parses the whole string. Values that do not fit
     * the class surface as JsonDataException, which the null checks below expect.
     */
    private <T> T read(Class<T> type, String json) throws Exception {
        return moshi.adapter(type).fromJson(json);
    }

    @Test
    public void accuWeatherMinuteCastReadsItsSummaryAndSkipsUnknownKeys() throws Exception {
        AWMinuteCast cast = read(AWMinuteCast.class, "{\"Summary\":{\"Phrase\":\"Rain ending in 20 min\",\"Type\":\"RAIN\"},\"Intervals\":[]}");
        assertEquals("Rain ending in 20 min", cast.getSummary().getPhrase());
        // An empty object still gives a Summary whose phrase is the empty string, so a missing
        // Summary falls back to a default object rather than null.
        assertEquals("", read(AWMinuteCast.class, "{}").getSummary().getPhrase());
    }

    @Test
    public void openWeatherMapWeatherReadsItsFieldsAndBuildsTheIconUrl() throws Exception {
        OWMWeather weather = read(OWMWeather.class, "{\"id\":500,\"main\":\"Rain\",\"description\":\"light rain\",\"icon\":\"10d\"}");
        assertEquals(500, weather.getId());
        assertEquals("light rain", weather.getDescription());
        // The icon code "10d" is placed between the fixed image path and ".png" to build the URL.
        assertEquals("https://openweathermap.org/img/wn/10d.png", weather.getIconUrl());
        // "main" may not be null, so an explicit null throws instead of leaving the field unset.
        assertThrows(JsonDataException.class, () -> read(OWMWeather.class, "{\"main\":null}"));
    }

    @Test
    public void flickrSearchReadsEachPhoto() throws Exception {
        FRPhotosSearchResponse response = read(FRPhotosSearchResponse.class,
                "{\"photos\":{\"page\":1,\"pages\":3,\"photo\":[{\"title\":\"Lake\",\"url_z\":\"https://img/1.jpg\",\"height_z\":480,\"width_z\":640}]},\"stat\":\"ok\"}");
        // The JSON key "photos" is read through getPhotosWrapper. Inside it, "photo" becomes
        // getPhotos, "url_z" becomes getUrl and "width_z" becomes getWidth.
        assertEquals(3, response.getPhotosWrapper().getPages());
        FRPhoto photo = response.getPhotosWrapper().getPhotos().get(0);
        assertEquals("https://img/1.jpg", photo.getUrl());
        assertEquals(640, photo.getWidth());
    }

    @Test
    public void pokeApiResultsListReadsNamesAndUrls() throws Exception {
        PAResultsWrapper wrapper = read(PAResultsWrapper.class,
                "{\"count\":2,\"results\":[{\"name\":\"bulbasaur\",\"url\":\"https://pokeapi.co/api/v2/pokemon/1/\"},{\"name\":\"ivysaur\",\"url\":\"https://pokeapi.co/api/v2/pokemon/2/\"}]}");
        assertEquals(2, wrapper.getResults().size());
        // Index 1 is the second entry, so the list keeps the document's order.
        assertEquals("ivysaur", wrapper.getResults().get(1).getName());
    }

    @Test
    public void timeZoneDbReadsTheZoneName() throws Exception {
        // The extra keys "status" and "gmtOffset" are passed over without error.
        assertEquals("Europe/Paris", read(TZDBTimeZone.class, "{\"status\":\"OK\",\"zoneName\":\"Europe/Paris\",\"gmtOffset\":3600}").getZoneName());
    }

    @Test
    public void wikipediaSearchReadsTitlesAndPageIds() throws Exception {
        WKSearchResultsWrapper wrapper = read(WKSearchResultsWrapper.class,
                "{\"batchcomplete\":\"\",\"query\":{\"search\":[{\"ns\":0,\"title\":\"Paris\",\"pageid\":22989}]}}");
        assertEquals("Paris", wrapper.getQuery().getSearchResults().get(0).getTitle());
        // The key "pageid" is read as getPageId, with 22989 kept as a number.
        assertEquals(22989, wrapper.getQuery().getSearchResults().get(0).getPageId());
    }

    @Test
    public void worldAirQualityIndexReadsAndWritesTheAqi() throws Exception {
        assertEquals(57, read(WAQIAirQuality.class, "{\"status\":\"ok\",\"data\":{\"aqi\":57,\"idx\":1437}}").getData().getAqi());
        // Writing WAQIData(57) gives exactly {"aqi":57}, so "idx" from the read document has no
        // place in this class's output.
        assertEquals("{\"aqi\":57}", moshi.adapter(WAQIData.class).toJson(new WAQIData(57)));
        // As with the weather, a null aqi is refused rather than defaulted.
        assertThrows(JsonDataException.class, () -> read(WAQIData.class, "{\"aqi\":null}"));
    }

    @Test
    public void backendHolidaysReadTheirCountryAndDate() throws Exception {
        PWHolidaysResponse response = read(PWHolidaysResponse.class,
                "{\"holidays\":[{\"name\":\"New Year's Day\",\"description\":\"First day of the year\",\"country\":{\"id\":\"fr\",\"name\":\"France\"},\"date\":{\"iso\":\"2026-01-01\",\"datetime\":{\"year\":2026,\"month\":1}}}]}");
        PWHoliday holiday = response.getHolidays().get(0);
        assertEquals("fr", holiday.getCountry().getId());
        assertEquals("2026-01-01", holiday.getDate().getIso());
        // The nested "datetime" object is read through getDateTime, and its year 2026 comes back
        // as an integer.
        assertEquals(2026, holiday.getDate().getDateTime().getYear());
    }
}
