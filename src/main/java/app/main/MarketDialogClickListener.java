/*
 * Reaches the activity through host.owner.activity and builds the market: URI from that activity's
 * own package name, so the store page is the one for whichever package is running.
 */
package app.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

// Opens the app's store page and closes the dialog.
public class MarketDialogClickListener implements DialogInterface.OnClickListener {

    public final RateAppDialog.MarketDialogHost host;

    public MarketDialogClickListener(RateAppDialog.MarketDialogHost host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.host.owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.host.owner.activity.getPackageName())));
        dialogInterface.dismiss();
    }
}
