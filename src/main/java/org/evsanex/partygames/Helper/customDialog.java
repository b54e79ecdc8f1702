package org.evsanex.partygames.Helper;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import org.evsanex.partygames.R;

/**
 * In-game menu with three images: imageView5 (games menu), imageView6 (player setup) and
 * imageView7 (close). Its layout is set in onCreate, so callers look the images up after show().
 */
public class customDialog extends Dialog {

    public customDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features before any content is set, so this call must stay above
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);
    }
}
