/*
 * A RecyclerView subclass that adds only the two standard constructors, so it can be declared in
 * layouts and behaves as a plain RecyclerView.
 */
package com.melsanor.weight.question;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 试题分页列表
 */
public class NoRecyclerView extends RecyclerView {

    public NoRecyclerView(Context context) {
        super(context);
    }

    public NoRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
