/*
 * Text view that counts down the wait before another SMS code can be requested. The constructor
 * applies colour and background from resources and shows the initial text. Each tick disables the
 * view, shows the remaining seconds and posts itself again one second later. At zero it re-enables
 * the view, reloads the count from resources and shows the retry text.
 */
package com.norribex.core.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.norribex.core.R;

public class CountDownTextView extends AppCompatTextView {
    /**
     * The 60 here is replaced in the constructor by the sms_down_time resource, and again whenever
     * a countdown finishes.
     */
    public int secondsLeft = 60;

    public String initialText;
    public String retryText;

    public CountDownTextView(Context context) {
        this(context, null);
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setTextColor(getResources().getColor(R.color.text_app_color));
        this.setBackground(getResources().getDrawable(R.drawable.count_down_back));

        secondsLeft = getResources().getInteger(R.integer.sms_down_time);

        initialText = getResources().getString(R.string.get_sms_code);
        retryText = getResources().getString(R.string.sms_code_again);
        this.setText(initialText);
    }

    /**
     * Each call posts exactly one follow-up call. Starting with secondsLeft at 3 shows 3S, 2S and
     * 1S one second apart, then the retry text on the fourth call.
     */
    public void tick() {
        if (secondsLeft > 0) {
            this.setEnabled(false);
            this.setText(secondsLeft + "S");
            --secondsLeft;
            this.postDelayed(new Runnable() {
                public void run() {
                    tick();
                }
            },(long) 1000);
        } else {
            this.setEnabled(true);
            secondsLeft = getResources().getInteger(R.integer.sms_down_time);
            this.setText(retryText);
        }
    }
}
