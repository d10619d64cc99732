/*
 * Shows one quiz round: the correct Pokémon's artwork drawn as a black silhouette, an untinted
 * copy of the same artwork kept hidden, and one lettered option per Pokémon in the list. Each bind
 * resets the images and rebuilds the options, handing every click listener this item along with
 * the binding and context.
 */
package app.pokemon.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.items.BindingItem
import com.bumptech.glide.Glide
import com.valletec.galretor.R
import databinding.QuizOptionsBinding
import app.model.Pokemon
import androidx.core.content.ContextCompat

class QuizOptionsItem(
    @JvmField val correctPokemon: Pokemon,
    @JvmField val quizPokemonList: List<Pokemon>,
    @JvmField val onAnswerSelected: (answer: String, pokemon: Pokemon, success: Boolean) -> Unit
) : BindingItem<QuizOptionsBinding>() {

    @JvmField var bound = false

    override fun getLayout(): Int = R.layout.card_quiz

    override fun bind(viewBinding: QuizOptionsBinding, position: Int) {
        val binding = viewBinding
        val context = binding.root.context
        // The select button gives the answer away: it reports the quiz's ids as unsuccessful.
        binding.selectButton.setOnClickListener(MenuClickListener(this))
        binding.mainImageView.setVisibility(View.VISIBLE)
        binding.mainImageView.setAlpha(1.0f)
        // The black colour feeds ColorFilterTransformation, which tints every visible pixel of the
        // artwork so only its outline shows.
        val b = ContextCompat.getColor(context, R.color.black)
        Glide.with(context)
            .load(correctPokemon.artworkUrl)
            .apply(com.bumptech.glide.request.RequestOptions().transform(jp.wasabeef.glide.transformations.ColorFilterTransformation(b)))
            .into(binding.mainImageView)
            // Visibility and alpha are reset on each bind, so a reused view starts hidden and
            // opaque whatever an earlier round left behind.
            binding.hintView.setVisibility(View.INVISIBLE)
            binding.hintView.setAlpha(1.0f)
        Glide.with(context)
            .load(correctPokemon.artworkUrl)
            .into(binding.hintView)
            binding.lottieView.setVisibility(View.INVISIBLE)
            val layoutInflater = LayoutInflater.from(context)
        // Clearing first keeps a rebind from appending a second set of options.
        binding.optionsContainer.removeAllViews()
        quizPokemonList.forEachIndexed { index, pokemon ->
            val optionTextView = layoutInflater.inflate(
                R.layout.item_quiz_option,
                binding.optionsContainer,
                false
            ) as TextView
            optionTextView.text = context.getString(
                R.string.quiz_option_template,
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ"[index],
                pokemon.name
            )
            // A right guess reveals the artwork and reports the quiz's ids; a wrong one marks the option.
            optionTextView.setOnClickListener(QuizGuessClickListener(this, pokemon, binding, context, optionTextView))
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0 // must pass height zero for weight to work
            )
            // With equal weights and zero height, the options split the container's height evenly,
            // so four options get a quarter each.
            params.weight = 1f
            binding.optionsContainer.addView(optionTextView, params)
        }
    }

    override fun initializeViewBinding(view: View): QuizOptionsBinding = QuizOptionsBinding.bind(view)
}
