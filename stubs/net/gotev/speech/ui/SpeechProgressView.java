// Stand-in for net.gotev:speech (not served by any registry): bars showing listening and sound level.
package net.gotev.speech.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a row of bars while speech is heard, their height following the last sound level; draws
 * nothing otherwise. Speech drives it.
 */
public class SpeechProgressView extends View {
    private static final int BAR_COUNT = 5;
    // Relative bar heights, so the row peaks in the middle.
    private static final float[] BAR_SCALES = {0.5f, 0.75f, 1f, 0.75f, 0.5f};
    // Typical range of the recognizer's rms values, in dB.
    private static final float MIN_RMS_DB = -2f;
    private static final float MAX_RMS_DB = 10f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mListening;
    private float mLevel;

    public SpeechProgressView(Context context) {
        this(context, null);
    }

    public SpeechProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFF4285F4);
    }

    public void onBeginningOfSpeech() {
        mListening = true;
        mLevel = 0f;
        invalidate();
    }

    public void onRmsChanged(float rmsdB) {
        float level = (rmsdB - MIN_RMS_DB) / (MAX_RMS_DB - MIN_RMS_DB);
        mLevel = Math.max(0f, Math.min(1f, level));
        invalidate();
    }

    /**
     * The session ended: back to drawing nothing.
     */
    public void onResultOrOnError() {
        mListening = false;
        mLevel = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mListening) return;
        // Bars and the gaps between them are equally wide.
        float barWidth = getWidth() / (2f * BAR_COUNT - 1);
        float centerY = getHeight() / 2f;
        for (int i = 0; i < BAR_COUNT; i++) {
            // A silent bar is a dot as tall as it is wide.
            float height = Math.max(barWidth, getHeight() * mLevel * BAR_SCALES[i]);
            float left = i * 2 * barWidth;
            canvas.drawRoundRect(left, centerY - height / 2, left + barWidth, centerY + height / 2,
                    barWidth / 2, barWidth / 2, mPaint);
        }
    }
}
