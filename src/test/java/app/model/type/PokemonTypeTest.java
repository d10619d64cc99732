/*
 * Checks the PokemonType companion from Java: name lookup and display names, the list of valid
 * types, and the colour and icon resources each valid type maps to, resolved against a Robolectric
 * application.
 */
package app.model.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.core.content.ContextCompat;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The type rules the Pokémon screens rest on: names, the fallback, and each type's own colour and icon. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PokemonTypeTest {
    /**
     * Kotlin exposes the companion object as a static field, so the tests call its functions
     * through this reference.
     */
    private final PokemonType.Companion types = PokemonType.Companion;

    @Test
    public void fromNameIgnoresCaseAndFallsBackToUnknown() {
        assertEquals(PokemonType.FIRE, types.fromName("fire"));
        assertEquals(PokemonType.FIRE, types.fromName("FIRE"));
        // A name with no matching type maps to UNKNOWN rather than to null or an exception.
        assertEquals(PokemonType.UNKNOWN, types.fromName("shadow"));
        assertEquals("Fire", types.getTypeName(PokemonType.FIRE));
    }

    @Test
    public void validTypesLeaveOutUnknownWhichHasNoIcon() {
        assertFalse(types.getValidTypes().contains(PokemonType.UNKNOWN));
        assertEquals(18, types.getValidTypes().size());
        assertNull(types.getIconRes(PokemonType.UNKNOWN));
    }

    @Test
    public void eachValidTypeHasItsOwnColourAndADrawableIcon() {
        Application app = RuntimeEnvironment.getApplication();
        Set<Integer> colours = new HashSet<>();
        for (PokemonType type : types.getValidTypes()) {
            colours.add(ContextCompat.getColor(app, types.getColorRes(type)));
            // Converts the icon's intrinsic pixel width to dp with integer arithmetic; for
            // example, 96 px at 320 dpi gives 96 * 160 / 320 = 48.
            assertEquals(48, ContextCompat.getDrawable(app, types.getIconRes(type)).getIntrinsicWidth() * 160 / app.getResources().getDisplayMetrics().densityDpi);
        }
        // The set drops repeated colour values, so a size of 18 means no two valid types share a
        // colour.
        assertEquals(18, colours.size());
    }
}
