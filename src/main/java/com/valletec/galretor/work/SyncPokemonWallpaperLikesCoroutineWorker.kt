/*
 * Runs background work that syncs pokemon wallpaper likes through the injected repository. It
 * reports success only if the sync completes within 10 seconds.
 */
package com.valletec.galretor.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.flickr.PokemonRepository
import logging.Logger2
import kotlinx.coroutines.withTimeout
import org.koin.java.KoinJavaComponent.inject

class SyncPokemonWallpaperLikesCoroutineWorker(
    appContext: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(appContext, workerParameters) {
    private val likesRepository by inject<PokemonRepository>(PokemonRepository::class.java)

    override suspend fun doWork(): Result {
        Logger2.logger.info("Syncing pokemon wallpaper likes during doWork()!")
        return syncPokemonWallpaperLikes()
    }

    private suspend fun syncPokemonWallpaperLikes(): Result {
        // Stays failure if the sync throws or exceeds the 10000 ms limit; the finally block then
        // returns whichever value was reached.
        var result = Result.failure()
        try {
            withTimeout(10 * 1000L /* 10 seconds */) {
                likesRepository.pokemonWallpaperRepository.syncPokemonWallpaperLikes()
                result = Result.success()
            }
        } catch (e: Exception) {
            Logger2.logger.error(e)
        } finally {
            return result
        }
    }
}
