/*
 * An avatar view inflated from view_auth_avatar into this frame, with two badge views on top.
 * Callers load the picture through getIv_avatar and call setAuthState. Each badge shows only when
 * its value is exactly 1, so 0 or any other value hides it.
 */
package com.talronor.dysx.future.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talronor.dysx.R;

/**
 * The avatar with two badges: the company and the identity check, each shown once finished (1).
 */
public class RoundedAuthImageView extends FrameLayout {
    private final ImageView avatar;
    private final View firmBadge;
    private final View idcardBadge;

    public RoundedAuthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_auth_avatar, this, true);
        avatar = findViewById(R.id.iv_avatar);
        firmBadge = findViewById(R.id.iv_auth_firm);
        idcardBadge = findViewById(R.id.iv_auth_idcard);
    }

    public ImageView getIv_avatar() {
        return avatar;
    }

    /**
     * Until this is called, the badges keep the visibility set in the layout.
     */
    public void setAuthState(int firmFinish, int idcardFinish) {
        firmBadge.setVisibility(firmFinish == 1 ? VISIBLE : GONE);
        idcardBadge.setVisibility(idcardFinish == 1 ? VISIBLE : GONE);
    }
}
