/*
 * Inflates the title bar layout into itself and keeps the title and subtitle views. The back and
 * more buttons both report to one listener, set through setListener.
 */
package com.welreno.uikit.business.session.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welreno.medical.expert.R;

/** The chat screen's title bar: back, title with a subtitle below it, and more. */
public class TitleBar extends RelativeLayout {
    private final TextView title;
    private final TextView subTitle;
    private UikitTitleBarListener listener;

    public interface UikitTitleBarListener {
        void onBackClick();

        void onMoreClick();
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.nim_title_bar, this, true);
        title = findViewById(R.id.title_bar_title);
        subTitle = findViewById(R.id.title_bar_sub_title);
        // The click handlers read the listener field when the click happens, not when they are
        // built. setListener can therefore come after construction, but it must come before the
        // first click.
        findViewById(R.id.title_bar_back).setOnClickListener(v -> listener.onBackClick());
        findViewById(R.id.title_bar_more).setOnClickListener(v -> listener.onMoreClick());
    }

    public void setListener(UikitTitleBarListener listener) {
        this.listener = listener;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setSubTitle(String text) {
        subTitle.setText(text);
        // A null or empty subtitle removes the line entirely (GONE); any other text sets it and
        // shows the line again.
        subTitle.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }
}
