package ads.interstitial;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

public class LoadingDialog2 extends Dialog {

    public LoadingDialog2(Context context) {
        super(context, 2131755769);
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(2131427357);
    }
}
