/*
 * Builds a chat screen for a subclass in a fixed order in onCreate: the layout from
 * getContentViewId, then the subclass's toolbar, then the fragment it returns, placed into the
 * container that the fragment names.
 */
package com.welreno.medical.expert.im.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welreno.medical.expert.R;
import com.welreno.medical.expert.im.ChatFragment;
import com.welreno.uikit.business.session.activity.widget.TitleBar;

/**
 * A chat screen: its layout with the title bar, and the ChatFragment of its session in the fragment's container.
 */
public abstract class BaseMessageActivity extends AppCompatActivity {
    protected String sessionId;
    protected ChatFragment messageFragment;

    public abstract int getContentViewId();

    public abstract ChatFragment fragment();

    public abstract void initToolBar();

    public boolean enableSensor() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must come first, because initToolBar and the fragment's container both
        // rely on views from this layout.
        setContentView(getContentViewId());
        initToolBar();
        messageFragment = fragment();
        getSupportFragmentManager().beginTransaction().replace(messageFragment.getContainerId(), messageFragment).commit();
    }

    /**
     * Needs a TitleBar with the id title_bar in the layout.
     */
    public void setSubTitle(String subTitle) {
        ((TitleBar) findViewById(R.id.title_bar)).setSubTitle(subTitle);
    }
}
