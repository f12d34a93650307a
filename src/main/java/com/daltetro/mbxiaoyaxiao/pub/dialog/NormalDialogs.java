package com.daltetro.mbxiaoyaxiao.pub.dialog;

import android.content.Context;

/**
 * The same two-button message dialog as NormalDialog, used for the warnings and notices that
 * block the reward flow. Its Callback is NormalDialog's under this class's name.
 */
public class NormalDialogs extends NormalDialog {

    public NormalDialogs(Context context, Callback callback) {
        super(context, callback);
    }

    /**
     * The constructor takes this type, so a plain NormalDialog.Callback does not fit it.
     */
    public interface Callback extends NormalDialog.Callback {
    }
}
