/*
 * Turns Android view callbacks into RxJava streams: clicks become a throttled subscription, and
 * text edits become an Observable that emits the current text first. Each stream installs its
 * listener when it is subscribed. Disposing removes that listener through the emitter's
 * cancellable, so the caller has to keep and dispose the returned Disposable or subscription to
 * release the view.
 */
package com.melsanor.comm_core.utils.rx;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RxBindingUtils {

    /**
     * 点击事件, 1 秒内只响应第一次点击; 回调收到被点击的 View
     */
    public static Disposable setViewClicks(View view, Consumer<Object> action) {
        // Each subscription replaces any click listener already on the view, and disposing sets it
        // to null rather than restoring the earlier one. throttleFirst passes a click and drops
        // the others for one second, so clicks at 0 s, 0.4 s and 1.2 s deliver the first and the
        // third.
        return Observable.create(emitter -> {
            view.setOnClickListener(emitter::onNext);
            emitter.setCancellable(() -> view.setOnClickListener(null));
        }).throttleFirst(1, TimeUnit.SECONDS).subscribe(action);
    }

    /**
     * 文字变化, 订阅时先发出当前文字
     */
    public static Observable<CharSequence> textChanges(TextView view) {
        return Observable.create(emitter -> {
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    emitter.onNext(s);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            // The current text is emitted before the watcher is attached, so a subscriber gets a
            // first value even if the text never changes.
            emitter.onNext(view.getText());
            view.addTextChangedListener(watcher);
            emitter.setCancellable(() -> view.removeTextChangedListener(watcher));
        });
    }
}
