/*
 * Whenever the observed LiveData emits any ResultWrapper, shows a long toast in the centre of the
 * screen saying assets failed to load. It does not look at the event's contents.
 */
package ai.prinolix.background.Fragments;

import ai.prinolix.background.utilities.BitmapUtils;

import android.view.Gravity;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.AppContextual;

import vyro.networklibrary.utils.ResultWrapper;

public final class AssetLoadFailureObserver implements Observer<ResultWrapper> {


    @Override
    public final void onChanged(ResultWrapper event) {

        int SourceScreen = AllFragment.DEFAULT_INDEX;
        String contactUsEmail = BitmapUtils.contactUsEmail;
        // The application-wide context lets the toast appear without any fragment or view context.
        Toast toast = Toast.makeText(AppContextual.instance, "Failed to load assets, make sure you are connected to Internet and reopen App.", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
