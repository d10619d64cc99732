/*
 * Shows paged Pokemon wallpapers, one image per fixed-width 4:3 cell. onCreateViewHolder sizes
 * each cell, and onBindViewHolder passes each loaded wallpaper to its holder. The holder loads the
 * image with Glide, reports the decoded bitmap through onImageLoaded and wires tap and long-press
 * listeners.
 */
package ui.wallpaper2

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import app.ui.binding.IconPairBinding
import diffing.WallpaperDiffCallback as PokemonWallpaperDiffCallback
import galretor.ui.wallpapers.WallpaperLoadListener
import app.model.PokemonWallpaper
import ui.wallpapers.WallpaperLongClickListener
import ui.wallpapers.WallpaperPreviewClickListener

/**
 * Displays Pokemon wallpapers in a list.
 */
class PokemonWallpaperAdapter(
    private val imageWidth: Int,
    private val onImageLoaded: (Int, Bitmap) -> Unit
) : PagingDataAdapter<PokemonWallpaper, PokemonWallpaperAdapter.WallpaperViewHolder>(PokemonWallpaperDiffCallback) {

    class WallpaperViewHolder(val binding: IconPairBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(pokemonWallpaper: PokemonWallpaper, onImageLoaded: (Int, Bitmap) -> Unit) {
            val context = binding.root.context
            // One colour drawable serves as both placeholder and error image, so a failed load
            // keeps the wallpaper's colour.
            val drawable = ColorDrawable(pokemonWallpaper.placeholderColorInt)
            binding.firstIcon.contentDescription = pokemonWallpaper.name
            // WallpaperLoadListener is cast to RequestListener<Bitmap> to fit this bitmap request,
            // and it forwards an Int and the Bitmap to onImageLoaded.
            Glide.with(context)
                .asBitmap()
                .load(pokemonWallpaper.imageUrl)
                .placeholder(drawable)
                .error(drawable)
                .listener(WallpaperLoadListener({ id, bitmap -> onImageLoaded(id, bitmap) }, pokemonWallpaper) as RequestListener<Bitmap>)
                .into(binding.firstIcon)
            binding.firstIcon.setOnClickListener(WallpaperPreviewClickListener(context, pokemonWallpaper, 1))
            binding.firstIcon.setOnLongClickListener(WallpaperLongClickListener(context, pokemonWallpaper, 1))
        }

        companion object {
            const val VIEW_TYPE = 0
        }
    }

    override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) {
        // getItem is null for placeholder positions; such holders are not bound and lose their
        // listeners.
        getItem(position)?.let { wallpaper ->
            holder.bind(
                wallpaper,
                onImageLoaded
            )
        } ?: run {
            // Without this, a recycled view would keep handlers that open the wallpaper it showed
            // before.
            holder.binding.firstIcon.setOnClickListener(null)
            holder.binding.firstIcon.setOnLongClickListener(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperViewHolder {
        // Inflating against parent without attaching gives the root RecyclerView.LayoutParams,
        // which the cast below relies on.
        val binding = IconPairBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // A 400 px width gives a 300 px height, and toInt truncates any fractional height.
        binding.root.layoutParams = (binding.root.layoutParams as RecyclerView.LayoutParams).apply {
            width = imageWidth
            // 4:3 aspect ratio
            height = (imageWidth / 1.3333334f).toInt()
        }
        return WallpaperViewHolder(binding)
    }

}
