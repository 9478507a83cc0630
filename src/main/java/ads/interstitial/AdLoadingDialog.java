/*
 * Shows the ad-loading layout in a titleless dialog with the AdLoadingDialog style. Because it is
 * not cancelable, the back key can't close it, so the code that opens it must dismiss it.
 */
package ads.interstitial;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

public class AdLoadingDialog extends Dialog {

    public AdLoadingDialog(Context context) {
        super(context, R.style.AdLoadingDialog);
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A window feature must be requested before content is set, so this call has to stay ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ad_loading);
    }
}
