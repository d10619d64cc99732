package app.result;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.valletec.galretor.ui.screen.main.MainActivity;

/**
 * The result callback of MainActivity.addressesLauncher. AddressesActivity sets no result: the
 * places and the selected one are saved while it is open, so on its return the main screen loads
 * its address pages again (without forcing a new location fix).
 */
public final class AddressesResultCallback implements ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;

    public AddressesResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        activity.applyFilter(false);
    }
}
