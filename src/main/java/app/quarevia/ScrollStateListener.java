package app.quarevia;

import androidx.recyclerview.widget.RecyclerView;

    /**
     * Listens to scrolling and keeps track.
     *
     * Marks the fragment as scrolled once the list scrolls.
     */
    public final class ScrollStateListener extends RecyclerView.OnScrollListener {

        public final PokemonDetailsSearchDialogFragment fragment;

        public ScrollStateListener(PokemonDetailsSearchDialogFragment fragment) {
            super();
            this.fragment = fragment;
        }

        /**
         * Any callback sets the flag, whatever dx and dy are, and nothing here clears it. Once it
         * is set, LoadStatesObserver stops moving the list.
         */
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            this.fragment.scrolledToSelected = true;
        }
    }
