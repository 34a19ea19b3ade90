/*
 * A text view that parses each plain String given to it as HTML before showing it.
 */
package com.melsanor.weight.question;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

/**
 * 试题文字: 字符串按 HTML 显示 (题目, 选项和解析中的标签, 上下标等)
 */
public class MyMathView extends AppCompatTextView {

    public MyMathView(Context context) {
        super(context);
    }

    public MyMathView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Only String input is parsed. A Spanned or other CharSequence passes through unchanged,
        // so text that is already styled is not parsed a second time.
        super.setText(text instanceof String ? HtmlCompat.fromHtml((String) text, HtmlCompat.FROM_HTML_MODE_LEGACY) : text, type);
    }
}
