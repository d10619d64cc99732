/*
 * Holds a paged, cached stream of photos for one address and one sunrise-or-sunset choice, exposed
 * as LiveData. The constructor builds a Pager whose factory creates a new FlickrPagingSource on
 * every invocation. The search term is chosen from isSunrise, and each source gets its own empty
 * map. The paging flow is cached in the view model's scope, so collectors share one stream and it
 * is cancelled when the view model is cleared.
 */
package app.gallery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.FlowLiveDataConversions;

import java.util.LinkedHashMap;

import app.util2.LambdaBase;

import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import address.Address2;

import photo.FlickrPhoto;

import app.flickr.FlickrPagingSource;
import app.flickr.FlickrPhotoRepository;

import functions.ActionCallback;

import androidx.lifecycle.ViewModelKt;

public final class FlickrPhotosViewModel extends ViewModel {
    public final boolean isSunrise;
    public final Address2 address;
    public final FlickrPhotoRepository flickrPhotoRepository;
    public final LiveData<PagingData<FlickrPhoto>> photos;

    public FlickrPhotosViewModel(boolean isSunrise, Address2 address, FlickrPhotoRepository flickrPhotoRepository) {
        super();
        this.isSunrise = isSunrise;
        this.address = address;
        this.flickrPhotoRepository = flickrPhotoRepository;
        // Page size, prefetch distance and initial load size are all 25, with placeholders
        // enabled. Paging starts at key 1, so the first load asks for page 1.
        PagingConfig pagingConfig = new PagingConfig(25, 25, true, 25);
        Integer initialKey = 1;
        // Creates a fresh paging source for the sunrise or sunset search
        final class PagingSourceFactory extends LambdaBase implements ActionCallback {
            @Override
            public Object invoke() {
                FlickrPhotosViewModel viewModel = FlickrPhotosViewModel.this;
                FlickrPhotoRepository repository = viewModel.flickrPhotoRepository;
                Address2 address = viewModel.address;
                String searchTerm;
                if (viewModel.isSunrise) {
                    searchTerm = "sunrise";
                } else {
                    searchTerm = "sunset";
                }
                // A new map is created for each source. A source built after an invalidation
                // therefore starts with no entries carried over from the previous one.
                LinkedHashMap<FlickrPhoto, Integer> map = new LinkedHashMap<>();
                return new FlickrPagingSource(address, repository, searchTerm, map);
            }

            public PagingSourceFactory() {
                super(0);
            }
        }
        PagingSourceFactory factory = new PagingSourceFactory();
        photos = FlowLiveDataConversions.asLiveData(CachedPagingDataKt.cachedIn(new Pager<>(pagingConfig, initialKey, factory).getFlow(),
                ViewModelKt.getViewModelScope(this)));
    }
}
