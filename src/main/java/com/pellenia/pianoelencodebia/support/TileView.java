/*
 * Runs a falling-tile piano game inside a custom View. onDraw moves six recycled rows of tiles
 * down the screen and re-posts itself while running. onTouchEvent hit-tests each tap against the
 * tile bounds recorded by the last draw. A MediaPlayer plays the song, and its position sets
 * percentComplete, which feeds the score callbacks and accelerate. Callers first load a song or
 * call configure, which resets the board; tapping START calls startPlaying, and a wrong tap or an
 * untapped row leaving the screen ends the game through the listener.
 */
package com.pellenia.pianoelencodebia.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

public final class TileView extends View implements MediaPlayer.OnCompletionListener {

    /**
     * columnCount is 4 and sizes each Row's tile array when the row is built. missedRow is the row
     * that fell off untapped, duration is the song length in milliseconds used for percent, and
     * lastStepPercent blocks repeated speed steps.
     */
    private int columnCount = 4, score, missedRow, percentComplete, duration, lastStepPercent;
    /**
     * baseSpeed is the fall per frame in dp; speed restarts from it on every reset and grows
     * through accelerate.
     */
    private float baseSpeed = 5f, speed;
    private TileViewListener listener;
    private MediaPlayer player;
    private volatile boolean running, doubleTiles;
    volatile boolean gameOver;
    int tileImageRes;
    /**
     * Rows are cycled: a row that scrolls past the bottom is reset and stacked back on top rather
     * than replaced.
     */
    final Row[] rows = new Row[6];
    private Random random = new Random();
    private final Paint linePaint = new Paint();

    public interface TileViewListener {

        void onScoreUpdated(int score, int percentComplete);

        void onGameOver(int score, int percentComplete, boolean endOnTile);

        void slideOutBoard();

        void onReset();

    }

    final class Tile {

        final RectF bounds = new RectF();
        final Paint paint = new Paint();
        Drawable icon;
        boolean filled, startTile;

        Tile() {
            paint.setColor(Color.TRANSPARENT);
        }

        /**
         * Filled tiles are dark and empty ones transparent. When tileImageRes is set, the icon is
         * reloaded and mutated so alpha changes stay on this tile; it starts hidden.
         */
        void setFilled(boolean filled) {

            this.filled = filled;
            paint.setColor(filled ? Color.parseColor("#cc000000") : Color.TRANSPARENT);

            if (tileImageRes != 0)
                icon = getResources().getDrawable(tileImageRes).mutate();

            if (null != icon)
                icon.setAlpha(0);
        }

        /**
         * Un-highlighting only drops the current colour's alpha to 30, so a tapped dark tile fades
         * instead of clearing, and its icon shows at alpha 135.
         */
        void setHighlighted(boolean highlighted) {

            if (highlighted)
                paint.setColor(Color.parseColor("#b71c1c"));
            else
                paint.setAlpha(30);

            if (null != icon)
                icon.setAlpha(highlighted ? 0 : 135);

        }

        /**
         * Bounds are stored on every draw so touches test the latest position. startTile is
         * refreshed each frame as well. A 60-pixel icon is placed 40 pixels in from the tile's
         * top-left on each axis.
         */
        void draw(Canvas canvas, float xOffset, float yOffset, float endOffset, float bottom, boolean startTile) {

            this.startTile = startTile;
            bounds.set(xOffset, yOffset, endOffset, bottom);
            canvas.drawRect(bounds, paint);

            if (startTile) {

                TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
                textPaint.setColor(Color.WHITE);
                textPaint.setTextSize(dpToPx(26));
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText("START", bounds.centerX(), bottom - dpToPx(10), textPaint);

            }

            if (icon != null) {

                final int w = icon.getIntrinsicWidth(), h = icon.getIntrinsicHeight();

                final int x = (int) (xOffset + w / 1.5), y = (int) (yOffset + h / 1.5);

                icon.setBounds(x, y, w + x, h + y);
                icon.draw(canvas);

            }
        }
    }

    final class Row {

        final Tile[] tiles = new Tile[columnCount];
        boolean untapped, bonus;
        float top, height;
        int startIndex;

        Row() {
            reset();
        }

        void reset() {

            // A row still marked untapped keeps its startIndex, so idle resets do not move the
            // black tile; only a tapped row gets a new random column.
            if (!untapped)
                startIndex = random.nextInt(tiles.length);

            for (int t = 0, l = tiles.length; t < l; ++t) {

                if (null == tiles[t])
                    tiles[t] = new Tile();

                tiles[t].setFilled(t == startIndex);

            }

            untapped = true;

        }

        void drawRow(Canvas canvas, boolean startRow) {

            // Integer width: on a 1080-pixel canvas each tile is 270 wide, and the one-pixel inset
            // makes tile 1 span 271 to 539.
            int tileWidth = canvas.getWidth() / columnCount;

            for (int t = 0, l = tiles.length, left; t < l; ++t) {

                left = tileWidth * t;

                tiles[t].draw(canvas, left + 1, top, left + tileWidth - 1, top + height - 1, tiles[t].filled && startRow);

            }
        }
    }

    public TileView(Context context) {
        this(context, null, 0);
    }

    public TileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        linePaint.setStrokeWidth(1);
        linePaint.setColor(Color.parseColor("#eeeeee"));

        for (int r = 0, l = rows.length; r < l; ++r)
            rows[r] = new Row();

    }

    private float dpToPx(float dpValue) {

        float scale = getResources().getDisplayMetrics().density;

        // Adds 0.5 as if rounding but returns a float, so at density 3 a 2 dp step is 6.5 pixels.
        return (dpValue * scale) + 0.5f;

    }

    /**
     * The player must already exist for the completion listener and cached duration to be set
     * here; loadSong creates it first.
     */
    public void configure(float speed, boolean doubleTiles, TileViewListener listener) {

        this.baseSpeed = speed;
        this.doubleTiles = doubleTiles;
        this.listener = listener;

        if (player != null) {

            player.setOnCompletionListener(this);
            duration = player.getDuration();

        }

        reset();

    }

    public void loadSong(int song, float speed, int tileRes, TileViewListener listener) {

        player = MediaPlayer.create(getContext(), song);

        configure(speed, false, listener);

        // Assigned after configure has reset the game; tiles pick it up on their next setFilled,
        // which onDraw calls every idle frame.
        tileImageRes = tileRes;

    }

    /**
     * Restoring speed from baseSpeed undoes accelerate. The rows themselves are rebuilt by
     * onDraw's idle branch on the next frame.
     */
    public void reset() {

        gameOver = running = false;
        score = percentComplete = lastStepPercent = 0;
        this.speed = baseSpeed;

        if (listener != null) {

            listener.onReset();
            listener.onScoreUpdated(score, percentComplete);

        }

        if (player != null)
            player.seekTo(0);

        postInvalidate();

    }

    /**
     * When idle, clearing gameOver lets onDraw lay out a fresh board with a START tile; the song
     * restarts only if the game was already running.
     */
    public void resume() {

        if (!running) {

            if (listener != null) {

                listener.onReset();

            }

            gameOver = false;
            postInvalidate();
        }

        if (player != null && running)
            player.start();

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The masked action and action index cover both the first finger and later fingers,
        // reading the coordinates of the pointer that went down.
        final int point = event.getActionMasked();
        final int pointerIndex = event.getActionIndex();

        if (point == MotionEvent.ACTION_DOWN || point == MotionEvent.ACTION_POINTER_DOWN) {

            if (!gameOver) {

                final float eventX = event.getX(pointerIndex);
                final float eventY = event.getY(pointerIndex);

                for (Row row : rows) {

                    for (Tile tile : row.tiles) {

                        // Strict comparisons mean taps on the one-pixel gaps between tiles hit
                        // nothing.
                        if (eventX > tile.bounds.left && eventX < tile.bounds.right && eventY > tile.bounds.top && eventY < tile.bounds.bottom) {

                            // Tapping START turns running on, so the same tap falls through and
                            // scores the first row.
                            if (tile.filled && tile.startTile)
                                startPlaying();

                            if (running) {

                                // Tapping an already-scored tile fades it again without scoring;
                                // tapping an empty tile turns it red.
                                tile.setHighlighted(!tile.filled);

                                if (tile.filled) {

                                    if (row.untapped) {

                                        row.untapped = false;
                                        // Integer percent of playback: 45000 ms into a 90000 ms
                                        // song gives 50.
                                        percentComplete = player != null ? player.getCurrentPosition() * 100 / duration : 0;
                                        score += row.bonus ? 2 : 1;

                                        if (listener != null)
                                            listener.onScoreUpdated(score, percentComplete);

                                    }

                                } else {

                                    gameOver = true;
                                    running = false;

                                    endGame(true);

                                }

                            }

                        }

                    }

                }

                // Consuming down events keeps the rest of the gesture coming here; after a game
                // over all events are refused.
                return true;

            }

        }

        return false;

    }

    public void startPlaying() {

        running = true;

        if (listener != null)
            listener.slideOutBoard();

        if (player != null)
            player.start();

        postInvalidate();

    }

    /**
     * Reports the final score and percent, then pauses the song; a wrong tile also gives a
     * half-second vibration.
     */
    void endGame(boolean wrongTile) {

        if (listener != null)
            listener.onGameOver(score, percentComplete, wrongTile);

        if (player != null && player.isPlaying())
            player.pause();

        if (wrongTile)
            vibrate();

    }

    private void vibrate() {

        // A SecurityException, such as a missing vibrate permission, is printed and the game
        // continues silently.
        try {
            Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

            if (null != v)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    v.vibrate(500);
                }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        if (player != null && running)
            player.pause();
    }

    public void accelerate(float speedMultiplier, int percentStep) {

        // Steps only when percentComplete lands exactly on a new multiple. With step 10, reaching
        // 20 adds speedMultiplier once and records 20. A jump from 19 to 21 skips that step.
        if (percentComplete != lastStepPercent && percentComplete >= percentStep && percentComplete % percentStep == 0) {
            lastStepPercent = percentComplete;
            speed += speedMultiplier;
        }

        Log.e("SPEED", String.format("percent %s => speed %s", this.percentComplete, this.speed));

    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // Rows are a quarter of the canvas height, or half for bonus rows.
        final int minRowHeight = canvas.getHeight() / 4;

        for (int vl = 1; vl < columnCount; ++vl)
            canvas.drawLine((canvas.getWidth() / columnCount) * vl, 0, (canvas.getWidth() / columnCount) * vl, canvas.getHeight(), linePaint);

        // After a game over, rows rise 2 dp per frame until the missed row's bottom is within one
        // row height of the screen bottom. On a 2000-pixel canvas that is at 1500.
        if (gameOver) {

            for (Row row : rows) {

                row.top -= dpToPx(2.0f);

                if ((rows[missedRow].top + rows[missedRow].height) <= (canvas.getHeight() - minRowHeight))
                    running = false;

                row.drawRow(canvas, false);
            }

        } else {

            // A new bonus index is drawn every frame; a row becomes a bonus only when it is
            // rebuilt on a frame whose pick matches it and doubleTiles is on.
            int oddIndex = random.nextInt(rows.length), prevIndex;

            synchronized (rows) {

                for (int i = 0; i < rows.length; ++i) {

                    if (running) {

                        rows[i].top += dpToPx(speed);

                        if (rows[i].top > canvas.getHeight()) {

                            // A row that scrolls off the bottom untapped ends the game and shows
                            // its black tile in red.
                            if (rows[i].untapped) {

                                rows[i].tiles[rows[i].startIndex].setHighlighted(true);

                                missedRow = i;
                                gameOver = true;

                                endGame(true);

                            } else { // just reset the row

                                // From 97 percent on, passed rows are not recycled, so the board
                                // empties as the song ends.
                                if (percentComplete < 97) {

                                    rows[i].reset();
                                    rows[i].bonus = i == oddIndex && doubleTiles;
                                    rows[i].height = rows[i].bonus ? minRowHeight * 2 : minRowHeight;

                                    prevIndex = i - 1;

                                    // Each recycled row goes just above the previous row in the
                                    // array. Row 0 goes above the last row, which has not moved
                                    // yet this frame, so one frame's fall is added.
                                    rows[i].top = prevIndex >= 0 ?
                                            rows[prevIndex].top - rows[i].height :
                                            rows[rows.length - 1].top - rows[i].height + dpToPx(speed);

                                }

                            }
                        }

                        rows[i].drawRow(canvas, false);

                    } else {

                        rows[i].reset();
                        rows[i].bonus = i == oddIndex && doubleTiles;
                        rows[i].height = rows[i].bonus ? minRowHeight * 2 : minRowHeight;
                        // Row 0's bottom sits one row height above the screen bottom and the rest
                        // stack upward. With a canvas height of 2000, row 0 spans 1000 to 1500.
                        rows[i].top = (i == 0 ? canvas.getHeight() - minRowHeight : rows[i - 1].top) - rows[i].height;

                        // Only row 0 can show the START label.
                        rows[i].drawRow(canvas, i == 0);

                    }
                }
            }
        }

        if (running)
            postInvalidate();

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // CompletionRunnable is posted two seconds after the song ends.
        postDelayed(new CompletionRunnable(this), 2000);
    }

    public void release() {

        if (player != null) {

            if (player.isPlaying()) {

                player.stop();

            }

            // After release the player cannot be used again.
            player.release();
        }

    }

}
