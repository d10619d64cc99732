/*
 * Immutable value holding one Pokemon's stats, types, evolution links, height, weight and
 * wallpaper string. The full constructor rejects a null name, types, description, evolutions or
 * wallpaperImages, but allows evolvedFrom and evolvedFromReason to be null. The no-argument
 * constructor fills in zeros, empty strings and empty lists, and sets both evolution links to
 * null. equals and hashCode cover all sixteen fields with the same null and float handling, so
 * equal entities always hash alike.
 */
package app.database.entity;

import app.model.type.PokemonType;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PokemonEntity {
    public final int attack;
    public final int defense;
    public final String description;
    public final List<Integer> evolutions;
    public final Integer evolvedFrom;
    public final String evolvedFromReason;
    public final int id;
    public final int speed;
    public final int specialAttack;
    public final int specialDefense;
    public final String name;
    public final List<PokemonType> types;
    public final int hp;
    public final int heightInInches;
    public final float weightInPounds;
    public final String wallpaperImages;

    public PokemonEntity() {
        this(0, "", CollectionsKt.emptyList(), "", 0, 0, 0, 0, 0, 0, CollectionsKt.emptyList(), null, null, 0, 0.0f, "");
    }

    public PokemonEntity(int id, String name, List<? extends PokemonType> types, String description, int hp, int attack, int defense, int specialAttack, int specialDefense,
            int speed, List<Integer> evolutions, Integer evolvedFrom, String evolvedFromReason, int heightInInches, float weightInPounds, String wallpaperImages) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(types, "types");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(evolutions, "evolutions");
        Intrinsics.checkNotNullParameter(wallpaperImages, "wallpaperImages");
        this.id = id;
        this.name = name;
        // The cast only retypes the caller's list and makes no copy. The entity therefore shares
        // this list object with the caller, just as it does the evolutions list below.
        this.types = (List<PokemonType>) types;
        this.description = description;
        this.hp = hp;
        this.attack = attack;
        this.defense = defense;
        this.specialAttack = specialAttack;
        this.specialDefense = specialDefense;
        this.speed = speed;
        this.evolutions = evolutions;
        this.evolvedFrom = evolvedFrom;
        this.evolvedFromReason = evolvedFromReason;
        this.heightInInches = heightInInches;
        this.weightInPounds = weightInPounds;
        this.wallpaperImages = wallpaperImages;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PokemonEntity)) {
            return false;
        }
        PokemonEntity pokemonEntity = (PokemonEntity) obj;
        // Reference fields are compared with Intrinsics.areEqual, which is null-safe and otherwise
        // calls equals, so two null evolvedFrom values match. Weight is compared as boxed Float,
        // so NaN equals NaN while 0.0f and -0.0f differ.
        return this.id == pokemonEntity.id && Intrinsics.areEqual(this.name, pokemonEntity.name) && Intrinsics.areEqual(this.types, pokemonEntity.types) && Intrinsics.areEqual(this.description, pokemonEntity.description) && this.hp == pokemonEntity.hp && this.attack == pokemonEntity.attack && this.defense == pokemonEntity.defense && this.specialAttack == pokemonEntity.specialAttack && this.specialDefense == pokemonEntity.specialDefense && this.speed == pokemonEntity.speed && Intrinsics.areEqual(this.evolutions, pokemonEntity.evolutions) && Intrinsics.areEqual(this.evolvedFrom, pokemonEntity.evolvedFrom) && Intrinsics.areEqual(this.evolvedFromReason, pokemonEntity.evolvedFromReason) && this.heightInInches == pokemonEntity.heightInInches && Intrinsics.areEqual(Float.valueOf(this.weightInPounds), Float.valueOf(pokemonEntity.weightInPounds)) && Intrinsics.areEqual(this.wallpaperImages, pokemonEntity.wallpaperImages);
    }

    @Override
    public int hashCode() {
        // Folds each field in constructor order, multiplying by 31 between fields. For id 25 the
        // running value is 775 before the hash of name is added.
        int result = this.id * 31;
        result = (result + this.name.hashCode()) * 31;
        result = (result + this.types.hashCode()) * 31;
        result = (result + this.description.hashCode()) * 31;
        result = ((((((result + this.hp) * 31 + this.attack) * 31 + this.defense) * 31 + this.specialAttack) * 31 + this.specialDefense) * 31 + this.speed) * 31;
        result = (result + this.evolutions.hashCode()) * 31;
        // A null evolvedFrom, like a null evolvedFromReason below, adds 0 to the fold instead of
        // throwing.
        Integer num = this.evolvedFrom;
        result = (result + (num == null ? 0 : num.hashCode())) * 31;
        String reason = this.evolvedFromReason;
        result = ((result + (reason != null ? reason.hashCode() : 0)) * 31 + this.heightInInches) * 31;
        // floatToIntBits matches the boxed-Float comparison in equals, so equal objects get equal
        // hashes even for NaN weights.
        result = (Float.floatToIntBits(this.weightInPounds) + result) * 31;
        return this.wallpaperImages.hashCode() + result;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("DBPokemon(id=").append(this.id).append(", name=").append(this.name).append(", types=").append(this.types).append(", description=").append(this.description).append(", hp=").append(this.hp).append(", attack=").append(this.attack).append(", defense=").append(this.defense).append(", specialAttack=").append(this.specialAttack).append(", specialDefense=").append(this.specialDefense).append(", speed=").append(this.speed).append(", evolutions=").append(this.evolutions).append(", evolvedFrom=").append(this.evolvedFrom).append(", evolvedFromReason=").append(this.evolvedFromReason).append(", heightInInches=").append(this.heightInInches).append(", weightInPounds=").append(this.weightInPounds).append(", wallpaperImages=").append(this.wallpaperImages).append(')').toString();
    }
}
