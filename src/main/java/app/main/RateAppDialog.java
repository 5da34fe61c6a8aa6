/*
 * Each call to show() builds and shows a new three-button rating prompt. Only the positive button
 * gets a listener made for this instance, through a MarketDialogHost wrapper. Later and No Thanks
 * reuse shared listener instances.
 */
package app.main;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks the user to rate the app; "Rate Now" opens the app's store page.
 */
public final class RateAppDialog {
    public final Activity activity;

    public RateAppDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Rate Us");
        builder.setMessage("Enjoying the predictions? Rate us on the store.");
        // The listener gets the host, whose owner field leads back to this dialog and its
        // activity.
        builder.setPositiveButton("Rate Now", new MarketDialogClickListener(new MarketDialogHost(this)));
        builder.setNegativeButton("Later", DialogClickListener.instance);
        builder.setNeutralButton("No Thanks", DialogDismissListener.instance);
        builder.create().show();
    }

    /**
     * Hands the dialog's owner to MarketDialogClickListener.
     */
    public static final class MarketDialogHost {
        public final RateAppDialog owner;

        public MarketDialogHost(RateAppDialog owner) {
            this.owner = owner;
        }
    }
}
