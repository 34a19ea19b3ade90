// Stand-in for the app's customised JzvdStd player (see Jzvd): a plain view holding the child
// views the app reaches on the player: the poster, a text "loading" label (the app shows the net
// speed in it), the chapter list panel and the first-entry notes overlay with its "I know" button.
package cn.jzvd;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class JzvdStd extends Jzvd {

    public ImageView posterImageView;
    public TextView loadingProgressBar;
    public FrameLayout mLayoutJzPlayerChapters;
    public RecyclerView mRvJzPlayerChapters;
    public FrameLayout mLayoutNotes;
    public ImageView mImgIKnow;

    public JzvdStd(Context context) {
        this(context, null);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;

        posterImageView = new ImageView(context);
        posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(posterImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        loadingProgressBar = new TextView(context);
        loadingProgressBar.setTextColor(Color.WHITE);
        addView(loadingProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mLayoutJzPlayerChapters = new FrameLayout(context);
        mLayoutJzPlayerChapters.setBackgroundColor(0x99000000);
        mLayoutJzPlayerChapters.setVisibility(GONE);
        mRvJzPlayerChapters = new RecyclerView(context);
        mRvJzPlayerChapters.setBackgroundColor(Color.DKGRAY);
        mLayoutJzPlayerChapters.addView(mRvJzPlayerChapters,
                new LayoutParams((int) (240 * density), LayoutParams.MATCH_PARENT, Gravity.END));
        addView(mLayoutJzPlayerChapters, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mLayoutNotes = new FrameLayout(context);
        mLayoutNotes.setBackgroundColor(0x99000000);
        mLayoutNotes.setVisibility(GONE);
        mImgIKnow = new ImageView(context);
        mImgIKnow.setImageDrawable(new ColorDrawable(Color.WHITE));
        mLayoutNotes.addView(mImgIKnow, new LayoutParams((int) (120 * density), (int) (48 * density), Gravity.CENTER));
        addView(mLayoutNotes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The notes overlay shows only while this is the first entry. */
    public void setIsFirstEnter(boolean isFirstEnter) {
        mLayoutNotes.setVisibility(isFirstEnter ? VISIBLE : GONE);
    }
}
