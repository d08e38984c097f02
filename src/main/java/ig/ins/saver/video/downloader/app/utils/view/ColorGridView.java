/*
 * Builds a 20 by 20 grid of plain colored child views, each with its own click and long-click
 * listener, and paints a large text label over them. The constructor creates all the children up
 * front. dispatchDraw draws the children first and then the label, so the label always sits on top
 * of the grid.
 */
package ig.ins.saver.video.downloader.app.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;

import java.util.Random;

import colorpicker.BlackClickListener;
import colorpicker.WhiteLongClickListener;

public class ColorGridView extends GridLayout {

    public ColorGridView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        this.setWillNotDraw(false);
        this.setRowCount(20);
        this.setColumnCount(20);

        // The outer index picks the row and the inner index picks the column. This gives 400
        // children of 150 by 150 pixels, 3000 by 3000 pixels in total.
        for(int x = 0; x < 20; ++x) {
            Spec rowSpec = spec(x);

            for(int y = 0; y < 20; ++y) {
                Spec colSpec = spec(y);
                LayoutParams lp = new LayoutParams(rowSpec, colSpec);
                lp.width = 150;
                lp.height = 150;

                View view = new View(context);
                // nextInt(n) returns 0 to n-1, so red spans 200 to 254, green 100 to 199 and blue
                // 50 to 149. For example, draws of 10, 50 and 20 give rgb(210, 150, 70).
                int r = 200 + random.nextInt(55);
                int g = 100 + random.nextInt(100);
                int b = 50 + random.nextInt(100);
                view.setBackground(new ColorDrawable(Color.rgb(r, g, b)));
                view.setOnClickListener(new BlackClickListener());
                view.setOnLongClickListener(new WhiteLongClickListener());

                this.addView(view, lp);
            }
        }
    }

    /**
     * This field is static, so it is initialized when the class loads, before any constructor uses
     * it, even though it is declared below the constructor.
     */
    public static final Random random = new Random();
    public StaticLayout label;

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The label is built only once, on the first draw, using the width at that moment. Later
        // size changes do not rebuild it.
        if (this.label == null) {
            final TextPaint textPaint = new TextPaint(1);
            textPaint.setColor(-1);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(300.0f);
            this.label = new StaticLayout("This is a view hierarchy, with clickable children.", textPaint, this.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        }
        canvas.save();
        // With center text alignment, each line is drawn around x = 0, so shifting by half the
        // width centers it. The vertical shift centers the block: a height of 3000 with a label
        // height of 900 moves it down by 1050.
        canvas.translate(this.getWidth() / 2.0f, (this.getHeight() - this.label.getHeight()) / 2.0f);
        this.label.draw(canvas);
        canvas.restore();
    }

}
