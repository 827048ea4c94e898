/*
 * Draws a row of 120 narrow bars of random heights, to suggest a live voice level. Calling start
 * runs a self-reposting task on a Handler, which invalidates the view every 200 ms, so each redraw
 * picks new heights in onDraw. Calling stop removes that task, and the last frame stays on screen.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelvatix.diancaibao.v2.R;

import java.util.ArrayList;
import java.util.Random;

public class VoiceLineView extends View {
    /**
     * The no-argument Handler is tied to the Looper of the thread that creates the view, so the
     * redraw task runs on that thread.
     */
    private Handler handler = new Handler();
    private Paint paint;
    /**
     * Pixel sizes used in onMeasure for any side whose layout params say WRAP_CONTENT.
     */
    int defaultWidth = 300;
    int defaultHeight = 200;
    private Random random;
    private ArrayList<Rect> rects;
    private Canvas canvas;
    /**
     * Reposts itself after each run, so invalidation repeats until stop or start removes it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            invalidate();
            handler.postDelayed(this,200);
        }
    };

    public VoiceLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public VoiceLineView(Context context) {
        this(context,null);
    }

    public VoiceLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context){
        random = new Random();

        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.colorAccent));

        canvas  = new Canvas();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Reads getLayoutParams(), so the view must have layout params when it is measured. If
        // neither side is WRAP_CONTENT, the size that super.onMeasure set is kept; for example,
        // width WRAP_CONTENT with an exact height gives 300 by heightSize.
        if(getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT && getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT){
            setMeasuredDimension(defaultWidth,defaultHeight);
        }else if(getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT){
            setMeasuredDimension(defaultWidth,heightSize);
        }else if(getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT){
            setMeasuredDimension(widthSize,defaultHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas1) {
        super.onDraw(canvas1);
        // Bars start every 10 px and are 8 px wide, so the 120 bars span 1200 px whatever the
        // measured width. halfHeight is 0 to 19, centred on y=30; for example, i=3 with halfHeight
        // 5 gives Rect(30,25,38,35).
        for (int i = 0; i < 120; i++) {
            int halfHeight = random.nextInt(20);
            canvas1.drawRect(new Rect(i*10,30-halfHeight,i*10+8,30+halfHeight),paint);
        }
    }

    public void start(){
        // Removing any pending run first means calling start twice does not double the redraw
        // rate.
        handler.removeCallbacks(runnable);
        handler.post(runnable);
    }
    public void stop(){
        if(handler != null){
            handler.removeCallbacks(runnable);
        }
    }
}
