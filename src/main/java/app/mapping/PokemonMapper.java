/*
 * Copies a PokemonEntity's name, id, types, description, six base stats, evolution data, height
 * and weight into a Pokemon. Each stored wallpaper is mapped through PokemonEntryMapper. The
 * high-resolution flag is passed both to every wallpaper mapping and to the Pokemon itself.
 */
package app.mapping;

import app.database.entity.PokemonEntity;

import app.model.Pokemon;
import app.model.PokemonWallpaper;
import app.model.type.PokemonType;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PokemonMapper {
    public static Pokemon mapPokemon(PokemonEntity pokemon, List<app.database.entity.PokemonWallpaper> wallpapers, boolean highResEnabled) {
        // Both inputs must be non-null; the Kotlin check throws otherwise.
        Intrinsics.checkNotNullParameter(pokemon, "input1");
        Intrinsics.checkNotNullParameter(wallpapers, "input2");
        String name = pokemon.name;
        int number = pokemon.id;
        List<PokemonType> types = pokemon.types;
        String flavorText = pokemon.description;
        int stat = pokemon.hp;
        int stat2 = pokemon.attack;
        int stat3 = pokemon.defense;
        int stat4 = pokemon.specialAttack;
        int stat5 = pokemon.specialDefense;
        int stat6 = pokemon.speed;
        List<Integer> evolutions = pokemon.evolutions;
        Integer evolvedFrom = pokemon.evolvedFrom;
        String evolvedFromReason = pokemon.evolvedFromReason;
        int height = pokemon.heightInInches;
        float weight = pokemon.weightInPounds;
        // Sized to the wallpaper count; the order is kept, and an empty list gives an empty list
        // of entries.
        ArrayList<PokemonWallpaper> entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(wallpapers, 10));
        Iterator<app.database.entity.PokemonWallpaper> iterator = wallpapers.iterator();
        while (iterator.hasNext()) {
            entries.add(PokemonEntryMapper.mapPokemonEntry(iterator.next(), highResEnabled));
        }
        return new Pokemon(number, name, types, flavorText, stat, stat2, stat3, stat4, stat5, stat6, evolutions, evolvedFrom, evolvedFromReason, height, weight, entries, highResEnabled);
    }
}
