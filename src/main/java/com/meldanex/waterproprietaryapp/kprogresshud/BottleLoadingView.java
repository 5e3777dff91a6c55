/*
 * Draws an animated bottle-shaped loading indicator: a mirrored outline, a liquid body whose top
 * edge is a cubic Bezier wave, and bubbles whose outlines are tied to that wave. onSizeChanged
 * fits a fixed-ratio rectangle into the view, and buildOutline derives the outline path, the two
 * bottom cap arcs and the liquid rectangle from it. Each onDraw rebuilds the wave from the current
 * progress, reshapes every bubble against that wave, fills both and strokes the outline.
 * startAnimations plays a rising and a falling animator in sequence, bubble spawners are posted
 * with delays on a main-thread Handler, and stopAnimations cancels both kinds and empties the
 * bubble lists.
 */
package com.meldanex.waterproprietaryapp.kprogresshud;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.meldanex.waterproprietaryapp.Attrs;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 水瓶进度view
 */

public class BottleLoadingView extends View {

    /**
     * Half the height of bottleArea, recomputed in updateWavePath; the wave's two ends sit radius
     * / 8 pixels in from the sides and above the liquid rectangle.
     */
    private int radius;

    /**
     * 液体区域
     */
    private RectF bottleArea;
    /**
     * 瓶底圆弧中心的纵向位置和瓶子高度的比例
     */
    private static final float neckRatio = (float) (0.38235294818878174D + 0.29411765933036804D * Math.cos(Math.toRadians(14.5D))) + 0.029411765F;

    /**
     * Each pair holds the value used at progress 0 and at progress 1, interpolated linearly in
     * updateWavePath. The two "top" arrays give the X positions of the first and second control
     * points as fractions of bottleWidth; the two "bottom" arrays give how far those points rise
     * above startY, also as fractions of bottleWidth, with negative values placing a point below
     * it.
     */
    private static final float[] topLeftRatios = new float[]{0.24F, 0.4F};
    /**
     * With 0.44 turning into -0.08 here and -0.08 into 0.44 in bottomRightRatios, the raised
     * control point moves from the first to the second as progress goes from 0 to 1.
     */
    private static final float[] bottomLeftRatios = new float[]{0.44F, -0.08F};
    private static final float[] topRightRatios = new float[]{0.6F, 0.76F};
    private static final float[] bottomRightRatios = new float[]{-0.08F, 0.44F};

    /**
     * 边框和液体的颜色
     */
    private int outlineColor;
    /**
     * Read from the second styled attribute in the constructor; fillPaint uses it for both the
     * liquid and every bubble.
     */
    private int fillColor;

    /**
     * Radius of debug marker dots, set to 2dp only when debug mode is switched on.
     */
    private int pointRadius;

    /**
     * Exists only while debug is true; setDebug creates and drops it.
     */
    private Paint debugPaint;
    /**
     * 水面上的控制点Point
     */
    int startX;
    /**
     * Start, end and two control points of the wave's cubic Bezier, rewritten on each
     * updateWavePath call. updateBubbles samples this curve to place bubble points, so it has to
     * run after updateWavePath.
     */
    private int startY;
    private int endX;
    private int endY;
    private int control1X;
    private int control1Y;
    private int control2X;
    private int control2Y;

    /**
     * 圆角
     */
    private CornerPathEffect cornerEffect;

    /**
     * 绘制瓶子的边框
     */
    private Paint outlinePaint;
    /**
     * 液体填充
     */
    private Paint fillPaint;

    /**
     * 瓶底左右两段圆弧的区域
     */
    private RectF leftCapBounds;
    /**
     * Mirror image of leftCapBounds about the outline's centre line; updateWavePath also uses its
     * half-width as the radius of both cap arcs.
     */
    private RectF rightCapBounds;

    /**
     * 瓶子的范围
     */
    private RectF neckBounds;

    /**
     * Outline stroked with outlinePaint; buildOutline reuses and rebuilds it on each size change.
     */
    private Path bottlePath;
    /**
     * Largest rectangle with the fixed width-to-height ratio that fits the view, centred in it;
     * every outline dimension is scaled from its height.
     */
    private RectF bottleRect;

    /**
     * 画水面的path
     */
    private Path wavePath;
    /**
     * Width of bottleArea in pixels, updated by updateWavePath; the control point X positions and
     * Y offsets are multiples of it.
     */
    int bottleWidth;
    /**
     * Reset to 0 each time startAnimations runs.
     */
    int cycle;
    /**
     * Wave phase from 0 to 1 that updateWavePath uses to interpolate the control point ratios.
     */
    float progress;
    /**
     * Changed only through setDebug, which also swaps paint styles; drawDebugInfo and
     * drawDebugPoint draw nothing while it is false.
     */
    private boolean debug;

    /**
     * Every animator created by startAnimations, including the set, so stopAnimations can detach
     * their listeners and cancel them all.
     */
    List<Animator> animators;
    private ValueAnimator risingAnimator;
    private ValueAnimator fallingAnimator;

    /**
     * Every spawner posted by scheduleBubble, kept so stopAnimations can remove those that have
     * not run yet from the handler.
     */
    List<Runnable> pendingCallbacks;
    /**
     * Both bubble lists are package-visible and emptied by stopAnimations; onDraw, updateBubbles
     * and drawDebugInfo iterate only bubbles.
     */
    List<Bubble> bubblePool;
    List<Bubble> bubbles;

    /**
     * 气泡两侧交点相对水面的下移量
     */
    private int bubbleOffset;
    /**
     * Bound to the main looper, so posted spawners run on the UI thread whichever thread calls
     * scheduleBubble.
     */
    private Handler handler;
    /**
     * Angle in degrees, set to 71.5 in buildOutline, at which the wave path leaves the right cap
     * arc and enters the left one.
     */
    private float arcAngle;
    /**
     * Outline stroke width in pixels, taken from the outline height; updateWavePath lets the
     * wave's side control points reach up to three quarters of it outside bottleArea.
     */
    private int strokeWidth;


    /**
     * 瓶底两段圆弧之间直线的长度
     */
    private float bridgeLength;

    /**
     * debug 模式的时候打印用的
     */
    long startTime;


    /**
     * Code-only construction; with null attrs each colour read in the three-argument constructor
     * falls back to its given default.
     */
    public BottleLoadingView(Context context) {
        this(context,null);
    }

    public BottleLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The colours have to be read before initialize(), because initialize copies outlineColor and
     * fillColor into the paints once; changing the fields afterwards would not reach the paints.
     */
    public BottleLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 0 is the outline colour, defaulting to 0, and index 1 the fill colour; recycle()
        // releases the TypedArray after both reads.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,Attrs.GABottleLoadingView,defStyleAttr,0);
        this.outlineColor = typedArray.getColor(0,0);
        this.fillColor = typedArray.getColor(1,-12456454);
        typedArray.recycle();

        initialize();
    }

    /**
     * 贝塞尔曲线上的点的计算公式为  p(t) = (1 - t) * (1 - t) * (1 - t) * Start + 3t(1 - t) *(1 - t) * control1 + 3t*t*(1 - t) * control2 + t*t*t*end
     * 用二分法求出曲线上坐标为 target 的参数 t
     */
    private float solveCurveParameter(float p1, float p2, float p3, float p4, float target) {
        // Bisection starts from a linear guess: for p1 = 0, p4 = 100 and target 30, result begins
        // at 0.3. Each step evaluates the curve; if it falls short of target, the lower bound
        // rises to result and result moves halfway toward max, otherwise the upper bound drops and
        // result moves halfway toward min. It stops within one pixel or after 10 steps, so the
        // answer can still be off by more than a pixel. The search assumes the coordinate grows
        // with t.
        float min = 0.0F;
        float result = (target - p1) / (p4 - p1);
        float max = 1.0F;
        byte iterations = 10;

        for(int i = 0; i < iterations; ++i) {
            float point = this.bezierPoint(p1, p2, p3, p4, result);
            float diff = target - point;
            if (Math.abs(diff) < 1.0F) {
                break;
            }

            if (diff > 0.0F) {
                min = result;
                result = (result + max) / 2.0F;
            } else {
                max = result;
                result = (min + result) / 2.0F;
            }
        }

        return result;
    }


    //lookup device density
    private float getDisplayDensity(Context context) {
        // Reads the default display's density through WindowManager; on any exception it returns
        // DisplayMetrics.DENSITY_DEFAULT instead.
        try {
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                    .getMetrics(dm);
            return dm.density;
        } catch (Exception exception) {
        }

        return DisplayMetrics.DENSITY_DEFAULT;

    }

    /**
     * Wraps the arguments in a BubbleSpawner, passing v before x, and posts it after delay
     * milliseconds; recording it in pendingCallbacks lets stopAnimations withdraw it if it has not
     * run.
     */
    private void scheduleBubble(float x, float v, float fx, int duration, int delay) {
        BubbleSpawner task = new BubbleSpawner(this,v,x,fx,duration);
        this.pendingCallbacks.add(task);
        this.handler.postDelayed(task,(long) delay);
    }

    /**
     * For each bubble it marks the surface crossing points, the circle's side points and the
     * joints, outlines the bubble circle, and prints the milliseconds since startTime at the
     * outline centre, once per bubble at the same spot. The crossing line uses fillPaint, which
     * setDebug has switched to STROKE; debugPaint flips to STROKE only for the circle and back
     * afterwards.
     */
    private void drawDebugInfo(Canvas canvas) {
        if(debug) {
            Iterator it = this.bubbles.iterator();

            while(it.hasNext()) {
                Bubble bubble = (Bubble) it.next();
                this.debugPaint.setColor(-65536);
                this.drawDebugPoint(canvas, bubble.topPoint.x, bubble.topPoint.y);
                canvas.drawLine((float) bubble.leftPoint.x, (float) bubble.leftPoint.y, (float) bubble.rightPoint.x, (float) bubble.rightPoint.y, this.fillPaint);
                this.drawDebugPoint(canvas, bubble.leftPoint.x, bubble.leftPoint.y);
                this.drawDebugPoint(canvas, bubble.rightPoint.x, bubble.rightPoint.y);
                this.debugPaint.setColor(-1);
                this.drawDebugPoint(canvas, bubble.rightSide.x, bubble.rightSide.y);
                this.drawDebugPoint(canvas, bubble.leftSide.x, bubble.leftSide.y);
                this.debugPaint.setStyle(Style.STROKE);
                canvas.drawArc(bubble.bounds, 0.0F, 360.0F, false, this.debugPaint);
                this.debugPaint.setStyle(Style.FILL_AND_STROKE);
                this.debugPaint.setColor(-16711936);
                this.drawDebugPoint(canvas, bubble.leftJoint.x, bubble.leftJoint.y);
                this.drawDebugPoint(canvas, bubble.rightJoint.x, bubble.rightJoint.y);
                String text = "" + (System.currentTimeMillis() - this.startTime);
                this.debugPaint.setColor(-65536);
                canvas.drawText(text, this.neckBounds.centerX(), this.neckBounds.centerY(), this.debugPaint);
            }
        }

    }

    /**
     * pointRadius is only set in setDebug, so dots have a size only once debug mode has been
     * turned on.
     */
    private void drawDebugPoint(Canvas canvas, int x, int y) {
        if (this.debug) {
            canvas.drawCircle((float) x, (float) y, (float) this.pointRadius, this.debugPaint);
        }

    }

    /**
     * Keeps modified.x at least pointRadius on one side of original.x; only x changes. With left
     * true it is pushed left: original 100, modified 95, radius 10 gives 100 - max(5, 10) = 90.
     * With left false it is pushed right. updateBubbles passes radius 0, so the left joint never
     * lies left of leftPoint and the right joint never right of rightPoint.
     */
    private void adjustPoint(Point2 original, Point2 modified, boolean left, int pointRadius) {
        modified.x = left?original.x - Math.max(original.x - modified.x, pointRadius):original.x + Math.max(modified.x - original.x, pointRadius);
    }


    /**
     * First derivative in t of one coordinate of the cubic Bezier; the Y derivative divided by the
     * X derivative at the same t gives the surface slope dy/dx used for bubbles and the wave ends.
     */
    private float bezierDerivative(float p1, float p2, float p3, float p4, float percent) {
        return 3.0F * (1.0F - percent) * (1.0F - percent) * (p2 - p1)
                + 6.0F * percent * (1.0F - percent) * (p3 - p2)
                + 3.0F * percent * percent * (p4 - p3);
    }

    /**
     * One coordinate of the cubic Bezier at t = percent; at 0 it returns p1 and at 1 it returns
     * p4.
     */
    private float bezierPoint(float p1, float p2, float p3, float p4, float percent) {
        return (1.0F - percent) * (1.0F - percent) * (1.0F - percent) * p1
                + 3.0F * percent * (1.0F - percent) * (1.0F - percent) * p2
                + 3.0F * percent * percent * (1.0F - percent) * p3
                + percent * percent * percent * p4;
    }

    /**
     * Creates the paints, lists and handler the other methods rely on. bubbleOffset becomes 2dp,
     * the depth below the wave at which bubble edges meet the surface.
     */
    private void initialize() {
        this.bottleRect = new RectF();
        this.fillPaint = new Paint();
        this.fillPaint.setColor(this.fillColor);
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setStyle(Style.FILL);
        this.bubbles = new LinkedList();
        this.bubblePool = new LinkedList();
        this.bubbleOffset = this.dpToPx(this.getContext(), 2);
        this.outlinePaint = new Paint();
        this.outlinePaint.setAntiAlias(true);
        this.outlinePaint.setStyle(Style.STROKE);
        this.outlinePaint.setColor(this.outlineColor);
        this.outlinePaint.setStrokeCap(Cap.ROUND);
        this.animators = new LinkedList();
        this.pendingCallbacks = new LinkedList();
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 画瓶子, 思路就是，画底隔的弧，还有头盖，以及瓶子的瓶颈的位置
     */
    private void buildOutline() {
        // Reuses the existing Path, so repeated size changes do not allocate a new one.
        if (this.bottlePath == null) {
            this.bottlePath = new Path();
        } else {
            this.bottlePath.reset();
        }

        // strokeWidth 为瓶子区域高度的0.029411765倍
       this.strokeWidth = (int)(this.bottleRect.height() * 0.029411765F);
        // For height 400 the stroke is 11 px, and the same value is the corner radius that rounds
        // the outline's joins.
        this.cornerEffect = new CornerPathEffect((float)this.strokeWidth);
        this.outlinePaint.setStrokeWidth((float)this.strokeWidth);
        this.outlinePaint.setPathEffect(this.cornerEffect);

        // Only the left half is traced; every length is a fraction of the rectangle's height, so
        // the shape scales with the view. For height 400, startX is left + 100 and startY is top +
        // 5.
        int height = (int)this.bottleRect.height();
        RectF bottleRect = this.bottleRect;
        float startX = (int)(bottleRect.left + (float)height * 0.25F);
        float startY = (int)(bottleRect.top + (float)height * 0.014705882F);
        Path path = this.bottlePath;

        // 将画笔移动到指定坐标
        path.moveTo(startX, startY);
        RectF bounds = new RectF();
        // r is also 5 for height 400. bounds is the circle of radius r whose top point is the
        // start point, and addArc opens a new contour there, sweeping 135° back to the circle's
        // lower left.
        int r = (int)((float)height * 0.014705882F);
        // 绘制第一个弧形的起始位置
        bounds.set(startX - (float)r, startY, startX + (float)r, startY + (float)r * 2.0F);
        this.bottlePath.addArc(bounds, -90.0F, -135.0F);
        // A diagonal step of length r down and to the right, then the straight vertical side down
        // toward the neck arc.
        this.bottlePath.rLineTo((float)r * (float)Math.cos(Math.toRadians(45.0D)), (float)r * (float)Math.sin(Math.toRadians(45.0D)));
        // 绘制到瓶颈的弧形的垂直高度
        this.bottlePath.rLineTo(0.0F, (float)((int)((float)height * 0.3529412F)));
        RectF neckBounds = new RectF();
        // majorRadius holds the full side of the arc's square bounds, so subtracting half of it
        // before offsetTo centres the rect on (left + 0.3235 of height, top + neckRatio of
        // height).
        int majorRadius = (int)((float)height * 0.29411766F * 2.0F);
        int leftArcBottomRightX = (int)((float)height * 0.32352942F + bottleRect.left);
        int leftArcBottomRightY = (int)((float)height * neckRatio + bottleRect.top);
        leftArcBottomRightY -= majorRadius / 2;
        leftArcBottomRightX -= majorRadius / 2;
        neckBounds.set(0.0F, 0.0F, (float)majorRadius, (float)majorRadius);
        // 绘制底部的弧形区域
        neckBounds.offsetTo((float)leftArcBottomRightX, (float)leftArcBottomRightY);
        // arcTo first draws a line from the current point to the arc start at -104.5°, then sweeps
        // 147° counter-clockwise round the left side to 108.5°; a horizontal line then forms the
        // left half of the bottom edge. For height 400 the circle's radius is about 117 px.
        this.bottlePath.arcTo(neckBounds, -90.0F - 14.5F, -147.0F);
        this.bottlePath.rLineTo((float)((int)((float)height * 0.14705883F)), 0.0F);
        // Rotating the Camera 180° about Y maps x to -x for points on its plane; the two
        // translations move that mirror line onto the rectangle's vertical centre, so the matrix
        // reflects the left half onto the right.
        Camera camera = new Camera();
        Matrix matrix = new Matrix();
        camera.save();
        // rotateY将camera绕Y轴进行顺时针旋转180度，然后将camera的矩阵应用到matrix上
        camera.rotateY(180.0F);
        camera.getMatrix(matrix);
        camera.restore();

        // 将matrix矩阵进行pre，post进行平移
        matrix.preTranslate(-this.bottleRect.centerX(), -this.bottleRect.centerY());
        matrix.postTranslate(this.bottleRect.centerX(), this.bottleRect.centerY());

        Path path1 = new Path();
        // path1 = addPath（）path的副本
        path1.addPath(this.bottlePath);
        // Adding the copy through the matrix appends the reflected half to bottlePath, which then
        // holds both halves as separate contours.
        this.bottlePath.addPath(path1, matrix);
        if(this.neckBounds == null) {
            this.neckBounds = new RectF();
        }

        // 计算整个瓶子路径的边界
        this.bottlePath.computeBounds(this.neckBounds, false);

        // this.neckBounds now holds the whole outline's bounds rather than an arc rect; the shift
        // moves that box's centre onto the rectangle's centre.
        float dX = this.bottleRect.centerX() - this.neckBounds.centerX();
        float dY = this.bottleRect.centerY() - this.neckBounds.centerY();

        // 沿着x，y偏移
        this.bottlePath.offset(dX, dY);
        this.neckBounds.offset(dX, dY);

        // 瓶底圆弧的区域向内收缩一个stroke，并随瓶子一起偏移dX，dY
        neckBounds.inset((float)this.strokeWidth, (float)this.strokeWidth);
        neckBounds.offset(dX, dY);
        // The local arc rect, shrunk by one stroke so the liquid stays inside the line, becomes
        // the left cap.
        if (this.leftCapBounds == null) {
            this.leftCapBounds = new RectF();
        }
        this.leftCapBounds.set(neckBounds);
        // Moves the rect by twice its distance from the outline centre, reflecting it: a cap
        // centred at 180 with the outline centre at 200 moves by 40 to 220.
        neckBounds.offset(2.0F * (this.neckBounds.centerX() - neckBounds.centerX()), 0.0F);
        if(this.rightCapBounds == null) {
            this.rightCapBounds = new RectF();
        }
        this.rightCapBounds.set(neckBounds);
        if(this.bottleArea == null) {
            this.bottleArea = new RectF();
        }

        // 液态的区域为 左弧的左边，左弧中心点的y，右弧最右边的x轴坐标，右弧的底部
        this.bottleArea.set(this.leftCapBounds.left, this.leftCapBounds.centerY(), this.rightCapBounds.right, this.rightCapBounds.bottom);
        this.arcAngle = 71.5F;
        // 圆弧在 arcAngle 处相对圆心的水平距离
        double arc = (double)(neckBounds.width() / 2.0F) * Math.sin(Math.toRadians((double)(90.0F - this.arcAngle)));
        // The local rect is the right cap by now, so bridgeLength is twice the rounded value of
        // arc minus that cap's offset from the outline centre; updateWavePath draws it as a
        // leftward line between the two cap arcs.
        this.bridgeLength = (float)(2 * (int)((double)this.neckBounds.centerX() + arc - (double)neckBounds.centerX() + 0.5D));
    }

    /**
     * Posts 29 spawners whose delays run from 1.5 s to 18.4 s after the call. Each post is
     * independent, so the list need not be in delay order, and repeated arguments, such as the
     * four calls at 12000 ms, produce separate spawners due at the same time.
     */
    final void scheduleBubbles() {
        this.scheduleBubble(0.5F, 0.06F, 0.5F, 2000, 1500);
        this.scheduleBubble(0.5F, 0.025F, 0.1F, 1000, 1600);
        this.scheduleBubble(0.25F, 0.035F, 0.2F, 1000, 1750);
        this.scheduleBubble(0.7F, 0.025F, 0.2F, 1000, 3000);
        this.scheduleBubble(0.85F, 0.03F, 0.2F, 1000, 3400);
        this.scheduleBubble(0.25F, 0.035F, 0.2F, 1000, 3700);
        this.scheduleBubble(0.5F, 0.02F, 0.5F, 2000, 3700);
        this.scheduleBubble(0.5F, 0.01F, 0.2F, 1000, 3700);
        this.scheduleBubble(0.5F, 0.05F, 0.05F, 1000, 6000);
        this.scheduleBubble(0.5F, 0.03F, 0.2F, 1000, 6000);
        this.scheduleBubble(0.55F, 0.04F, 0.75F, 2600, 9000);
        this.scheduleBubble(0.45F, 0.03F, 0.375F, 1000, 8000);
        this.scheduleBubble(0.45F, 0.03F, 0.06F, 500, 9000);
        this.scheduleBubble(0.5F, 0.02F, 1.0F, 3000, 11000);
        this.scheduleBubble(0.5F, 0.05F, 0.075F, 1000, 11000);
        this.scheduleBubble(0.5F, 0.05F, 0.075F, 500, 14000);
        this.scheduleBubble(0.45F, 0.07F, 0.01F, 1000, 12000);
        this.scheduleBubble(0.55F, 0.07F, 0.01F, 1000, 12000);
        this.scheduleBubble(0.55F, 0.03F, 0.2F, 1000, 12000);
        this.scheduleBubble(0.25F, 0.04F, 0.05F, 1000, 12000);
        this.scheduleBubble(0.6F, 0.04F, 0.075F, 1000, 13000);
        this.scheduleBubble(0.25F, 0.03F, 0.3F, 1000, 14400);
        this.scheduleBubble(0.5F, 0.04F, 0.05F, 1000, 15000);
        this.scheduleBubble(0.45F, 0.02F, 0.3F, 1000, 15400);
        this.scheduleBubble(0.5F, 0.05F, 1.0F, 3000, 16000);
        this.scheduleBubble(0.5F, 0.03F, 0.5F, 2000, 16000);
        this.scheduleBubble(0.5F, 0.01F, 0.2F, 1000, 16000);
        this.scheduleBubble(0.4F, 0.025F, 0.3F, 1000, 17000);
        this.scheduleBubble(0.35F, 0.025F, 0.2F, 1000, 18400);
    }



    /**
     * Reshapes every live bubble against the current wave, so it has to follow updateWavePath.
     * Each bubble's progress, read as percent, sets how wide its opening on the surface is, how
     * high its circle sits, and which outline is built.
     */
    private void updateBubbles() {
        if (this.bubbles != null && this.bubbles.size() != 0) {
            Bubble bubble;
            for(Iterator it = this.bubbles.iterator(); it.hasNext(); ) {
                bubble = (Bubble)it.next();
                float percent = bubble.progress;
                if (bubble.bounds == null) {
                    bubble.bounds = new RectF();
                }

                int cB;
                // Half-width cB of the surface opening shrinks linearly from 2.2 radii at percent
                // 0 to 1.1 radii at 0.7058824 and stays there: for radius 10 and percent about
                // 0.353, cB = 10 * 1.65 = 16.
                if (percent <= 0.7058824F) {
                    cB = (int)((float)bubble.radius * ((percent / 0.7058824F * -1.1F + 2.2F) * 1.0F));
                } else {
                    cB = (int)((float)bubble.radius * 1.1F);
                }

                // 气泡左右两侧与水面的交点
                bubble.leftPoint.x = bubble.centerX - cB;
                bubble.rightPoint.x = bubble.centerX + cB;
                // Each crossing point is found by solving the wave for its X and reading Y at the
                // same t; bubbleOffset moves it below the surface. Its slope is dy/dx from the two
                // derivatives at that t.
                float leftParameter = this.solveCurveParameter((float)this.startX, (float)this.control1X, (float)this.control2X, (float)this.endX, (float)bubble.leftPoint.x);
                bubble.leftPoint.y = (int)this.bezierPoint((float)this.startY, (float)this.control1Y, (float)this.control2Y, (float)this.endY, leftParameter) + this.bubbleOffset;
                float rightParameter = this.solveCurveParameter((float)this.startX, (float)this.control1X, (float)this.control2X, (float)this.endX, (float)bubble.rightPoint.x);
                bubble.rightPoint.y = (int)this.bezierPoint((float)this.startY, (float)this.control1Y, (float)this.control2Y, (float)this.endY, rightParameter) + this.bubbleOffset;
                bubble.leftPoint.slope = this.bezierDerivative((float)this.startY, (float)this.control1Y, (float)this.control2Y, (float)this.endY, leftParameter) / this.bezierDerivative((float)this.startX, (float)this.control1X, (float)this.control2X, (float)this.endX, leftParameter);
                bubble.rightPoint.slope = this.bezierDerivative((float)this.startY, (float)this.control1Y, (float)this.control2Y, (float)this.endY, rightParameter) / this.bezierDerivative((float)this.startX, (float)this.control1X, (float)this.control2X, (float)this.endX, rightParameter);
                // topPoint is the surface point straight above the centre, without the offset.
                bubble.topPoint.x = bubble.centerX;
                float bezParameter = this.solveCurveParameter((float)this.startX, (float)this.control1X, (float)this.control2X, (float)this.endX, (float)bubble.topPoint.x);
                bubble.topPoint.y = (int)this.bezierPoint((float)this.startY, (float)this.control1Y, (float)this.control2Y, (float)this.endY, bezParameter);
                // The circle centre, held in top, rises from 1.4 radii below topPoint at percent 0
                // to 2 radii above it at percent 1, crossing the surface near percent 0.41; bounds
                // is the circle's square box.
                int height = (int)((float)bubble.radius * percent * 3.4F);
                float gap = (float)height - (float)bubble.radius * 1.4000001F;
                int top = (int)((float)bubble.topPoint.y - gap);
                bubble.bounds.set((float)(bubble.centerX - bubble.radius), (float)(top - bubble.radius), (float)(bubble.centerX + bubble.radius), (float)(top + bubble.radius));
                // Shape 1 is a bare circle; every other value builds an outline joined to the
                // surface.
                if (bubble.shape == 1) {
                    bubble.path.reset();
                    bubble.path.addArc(bubble.bounds, 0.0F, 360.0F);
                } else {
                    bubble.midPoint.x = (bubble.leftPoint.x + bubble.rightPoint.x) / 2;
                    bubble.midPoint.y = (bubble.leftPoint.y + bubble.rightPoint.y) / 2;
                    bubble.midPoint.slope = (float)(bubble.leftPoint.y - bubble.rightPoint.y) / (float)(bubble.leftPoint.x - bubble.rightPoint.x);
                    // diff is three quarters of how far the circle's top rises above topPoint,
                    // clamped to 0..2 radii; s is the half-angle of a cap of that height, so the
                    // drawn arc spans o = 2s degrees. Subtracting atan of the chord slope from 90°
                    // tilts that cap to follow the surface between the crossing points.
                    int diff = (int)Math.min(Math.max((float)(bubble.topPoint.y - bubble.bounds.top) / 2.0F * 1.5F, 0.0F), (float)((int)((float)bubble.radius * 2.0F)));
                    int s = (int)Math.toDegrees(Math.acos((double)((float)(bubble.radius - diff) / (float)bubble.radius)));
                    double angle_oyP = 90.0D - Math.toDegrees(Math.atan((double)bubble.midPoint.slope));
                    int i = (int)(angle_oyP - (double)s);
                    int o = s * 2;
                    int j = 180 - o - i;
                    // rightSide sits at angle i and leftSide at 180 - j, counted counter-clockwise
                    // from the right with Y up, so the arc between them covers exactly o degrees;
                    // each slope is the circle's screen-space tangent at that point.
                    bubble.rightSide.x = (int)((double)bubble.centerX + Math.cos(Math.toRadians((double)i)) * (double)bubble.radius);
                    bubble.rightSide.y = (int)((double)top - Math.sin(Math.toRadians((double)i)) * (double)bubble.radius);
                    bubble.rightSide.slope = (float)Math.tan(Math.toRadians((double)(90 - i)));
                    bubble.leftSide.x = (int)((double)bubble.centerX - Math.cos(Math.toRadians((double)j)) * (double)bubble.radius);
                    bubble.leftSide.y = (int)((double)top - Math.sin(Math.toRadians((double)j)) * (double)bubble.radius);
                    bubble.leftSide.slope = (float)Math.tan(Math.toRadians((double)(180 - (90 - j))));
                    float sbp = bubble.leftPoint.slope;
                    float ssp = bubble.leftSide.slope;
                    // Each joint is where the surface tangent at a crossing point meets the circle
                    // tangent at the matching side point. After adjustPoint clamps its X, Y is
                    // recomputed on the surface tangent so the joint stays on that line.
                    bubble.leftJoint.x = (int)(((float)bubble.leftPoint.y - (float)bubble.leftSide.y - sbp * (float)bubble.leftPoint.x + ssp * (float)bubble.leftSide.x) / (ssp - sbp));
                    this.adjustPoint(bubble.leftPoint, bubble.leftJoint, false, 0);
                    bubble.leftJoint.y = (int)((float)bubble.leftPoint.y + sbp * (float)(bubble.leftJoint.x - bubble.leftPoint.x));
                    sbp = bubble.rightPoint.slope;
                    ssp = bubble.rightSide.slope;
                    bubble.rightJoint.x = (int)(((float)bubble.rightPoint.y - (float)bubble.rightSide.y - sbp * (float)bubble.rightPoint.x + ssp * (float)bubble.rightSide.x) / (ssp - sbp));
                    this.adjustPoint(bubble.rightPoint, bubble.rightJoint, true, 0);
                    bubble.rightJoint.y = (int)((float)bubble.rightPoint.y + sbp * (float)(bubble.rightJoint.x - bubble.rightPoint.x));
                    if (bubble.path == null) {
                        bubble.path = new Path();
                    } else {
                        bubble.path.reset();
                    }

                    // A joint outside the bottle rectangle, as when the two tangents are nearly
                    // parallel, falls back to its crossing point.
                    if (!this.bottleRect.contains((float)bubble.leftJoint.x, (float)bubble.leftJoint.y)) {
                        bubble.leftJoint.x = bubble.leftPoint.x;
                        bubble.leftJoint.y = bubble.leftPoint.y;
                    }

                    if (!this.bottleRect.contains((float)bubble.rightJoint.x, (float)bubble.rightJoint.y)) {
                        bubble.rightJoint.x = bubble.rightPoint.x;
                        bubble.rightJoint.y = bubble.rightPoint.y;
                    }

                    // Joints that meet or cross are merged at their midpoint, so the two quad
                    // segments do not overlap.
                    if (bubble.rightJoint.x - bubble.leftJoint.x <= 0) {
                        bubble.rightJoint.x = (bubble.rightJoint.x + bubble.leftJoint.x) / 2;
                        bubble.leftJoint.x = bubble.rightJoint.x;
                        bubble.rightJoint.y = (bubble.rightJoint.y + bubble.leftJoint.y) / 2;
                        bubble.leftJoint.y = bubble.rightJoint.y;
                    }

                    // From percent 0.85294116 the circle is drawn whole and the surface gets a
                    // raised peak at (ppx, grd). gr goes from -0.5 radius at the threshold to 0 at
                    // percent 1, so for radius 10 the peak starts 5 px above topPoint and sinks
                    // back; grd is clamped at 0, the view's top.
                    if (percent >= 0.85294116F) {
                        int ppx = (bubble.leftSide.x + bubble.rightSide.x) / 2;
                        int gr = (int)(-0.5F * (float)bubble.radius * (1.0F - (percent - 0.85294116F) / 0.14705884F));
                        int grd = Math.max(bubble.topPoint.y + gr, 0);
                        // The distances from each crossing point to the peak split modifier
                        // between the two sides, placing control points along the chord's slope in
                        // proportion; the pair beside the peak uses half of cB and the pair beside
                        // the crossing points one and a half cB.
                        int distl = (int)Math.sqrt(Math.pow((double)(ppx - bubble.leftPoint.x), 2.0D) + Math.pow((double)(grd - bubble.leftPoint.y), 2.0D));
                        int distr = (int)Math.sqrt(Math.pow((double)(ppx - bubble.rightPoint.x), 2.0D) + Math.pow((double)(grd - bubble.rightPoint.y), 2.0D));
                        float ratiol = (float)distl / (float)(distl + distr);
                        float ratior = (float)distr / (float)(distl + distr);
                        int modifier = (int)(0.5F * (float)cB);
                        int moddist1 = (int)((float)modifier * ratiol);
                        int moddist2 = (int)((float)modifier * ratior);
                        float midSlope = bubble.midPoint.slope;
                        int ctp1x = ppx - moddist1;
                        int ctp1y = grd - (int)((float)moddist1 * midSlope);
                        int ctp2x = ppx + moddist2;
                        int ctp2y = grd + (int)((float)moddist2 * midSlope);
                        modifier = (int)(1.5F * (float)cB);
                        moddist1 = (int)((float)modifier * ratiol);
                        moddist2 = (int)((float)modifier * ratior);
                        int ctlp3x = bubble.rightPoint.x - moddist2;
                        int ctlp3y = bubble.rightPoint.y - (int)((float)moddist2 * midSlope);
                        bubble.path.moveTo((float)bubble.leftPoint.x, (float)bubble.leftPoint.y);
                        bubble.path.cubicTo((float)(bubble.leftPoint.x + moddist1), (float)(bubble.leftPoint.y + (int)((float)moddist1 * midSlope)), (float)ctp1x, (float)ctp1y, (float)ppx, (float)grd);
                        bubble.path.cubicTo((float)ctp2x, (float)ctp2y, (float)ctlp3x, (float)ctlp3y, (float)bubble.rightPoint.x, (float)bubble.rightPoint.y);
                        // The circle is added as its own contour, so it is filled separately from
                        // the raised surface outline.
                        bubble.path.addArc(bubble.bounds, 0.0F, 360.0F);
                    } else {
                        // Before that threshold the outline runs from leftPoint, curves through
                        // leftJoint to leftSide, arcs over the circle, then curves through
                        // rightJoint to rightPoint. The arc starts at j + 180 screen degrees and
                        // sweeps clockwise; Math.max keeps a sweep of at least 1° when o is 0.
                        bubble.path.moveTo((float)bubble.leftPoint.x, (float)bubble.leftPoint.y);
                        bubble.path.quadTo((float)bubble.leftJoint.x, (float)bubble.leftJoint.y, (float)bubble.leftSide.x, (float)bubble.leftSide.y);
                        bubble.path.arcTo(bubble.bounds, (float)(j + 180), (float)Math.max(o, 1), false);
                        bubble.path.quadTo((float)bubble.rightJoint.x, (float)bubble.rightJoint.y, (float)bubble.rightPoint.x, (float)bubble.rightPoint.y);
                    }
                }
            }

        }
    }


    /**
     * Rebuilds the liquid outline from buildOutline's rectangles and the current progress, so it
     * cannot run before onSizeChanged has created bottleArea and the caps. The wave runs from
     * (startX, startY) to (endX, startY); quadratic pieces join its ends to both cap arcs, and a
     * bridge line links the arcs along the bottom.
     */
    private void updateWavePath() {
        this.bottleWidth = (int)this.bottleArea.width();
        this.radius = (int)(this.bottleArea.height() / 2.0F);
        // 水面两端相对液体区域的偏移，为半高的1/8
        int offsetX = this.radius / 8;
        this.startX = (int)this.bottleArea.left + offsetX;
        // startY lies offsetX above bottleArea.top, the caps' centre line. For a 200 x 160 area,
        // radius is 80 and offsetX 10, so the wave spans 180 px.
        this.startY = (int)this.bottleArea.top - offsetX;
        this.endX = this.startX + this.bottleWidth - offsetX * 2;
        this.endY = this.startY;

        // 找到控制点的算法
        this.control1X = (int)((float)this.bottleWidth * (topLeftRatios[0] + (topLeftRatios[1] - topLeftRatios[0]) * this.progress) + (float)this.startX);
        this.control1Y = (int)((float)this.startY - (float)this.bottleWidth * (bottomLeftRatios[0] + (bottomLeftRatios[1] - bottomLeftRatios[0]) * this.progress));
        this.control2X = (int)((float)this.bottleWidth * (topRightRatios[0] + (topRightRatios[1] - topRightRatios[0]) * this.progress) + (float)this.startX);
        this.control2Y = (int)((float)this.startY - (float)this.bottleWidth * (bottomRightRatios[0] + (bottomRightRatios[1] - bottomRightRatios[0]) * this.progress));
        if (this.wavePath == null) {
            this.wavePath = new Path();
        } else {
            this.wavePath.reset();
        }

        this.wavePath.moveTo((float)this.startX, (float)this.startY);
        this.wavePath.cubicTo((float)this.control1X, (float)this.control1Y, (float)this.control2X, (float)this.control2Y, (float)this.endX, (float)this.endY);
        // Slope dy/dx of the wave at its right end.
        float endTangent1 = this.bezierDerivative((float)this.startY, (float)this.control1Y, (float)this.control2Y, (float)this.endY, 1.0F) / this.bezierDerivative((float)this.startX, (float)this.control1X, (float)this.control2X, (float)this.endX, 1.0F);
        // 右侧圆弧的半径
        int lcr = (int)(this.rightCapBounds.width() / 2.0F);

        // 圆弧上比顶部低 offsetX 的点所对应的角度
        float leftArc = (float)Math.toDegrees(Math.acos((double)((float)(lcr - offsetX) / (float)lcr)));
        // Since cos(leftArc) = (lcr - offsetX) / lcr, the arc point leftArc degrees below the
        // caps' centre line lies offsetX inside the cap's right edge, which matches endX, so ep2x
        // reuses it. For lcr 80 and offsetX 10, leftArc is about 29° and ep2y about 39 px below
        // bottleArea.top. tangent is the circle's screen slope there.
        float tangent = (float)Math.tan(Math.toRadians((double)(-90.0F + leftArc)));
        // 水面右端连接到圆弧上的点
        int ep2x = this.endX;
        int ep2y = (int)((double)this.bottleArea.top + Math.sin(Math.toRadians((double)leftArc)) * (double)lcr);

        // 两条切线的交点作为二次贝塞尔曲线的控制点
        float c0 = (float)(this.endY - ep2y) - endTangent1 * (float)this.endX;
        // The control point is where the wave's end tangent meets the circle's tangent at ep2, but
        // never more than three quarters of a stroke outside bottleArea.right; its Y is read back
        // from the wave tangent.
        int ecx_right = (int)Math.min(this.bottleArea.right + (float)(this.strokeWidth * 3 / 4), (int)((tangent * (float)ep2x + c0) / (tangent - endTangent1)));
        int eccy_right = (int)((float)this.endY + endTangent1 * (float)(ecx_right - this.endX));
        // 用二次贝塞尔曲线把水面右端和右侧圆弧连接起来
        this.wavePath.quadTo((float)ecx_right, (float)eccy_right, (float)ep2x, (float)ep2y);

        // Runs down the right cap from leftArc to arcAngle, then left along the bottom. Path.arcTo
        // without forceMoveTo also draws a line from the current point to each arc's start, which
        // joins any gap between the bridge end and the left arc.
        this.wavePath.arcTo(this.rightCapBounds, leftArc + 0.0F, this.arcAngle - leftArc);
        this.wavePath.rLineTo(-this.bridgeLength, 0.0F);

        // arcTo的绘制会沿着之前的路径进行绘制
        this.wavePath.arcTo(this.leftCapBounds, 0.0F + 180.0F - this.arcAngle, this.arcAngle - leftArc);
        // The left side mirrors the right: the left arc ends at 180 - leftArc, the point below
        // startX, the circle slope is negated, and the control point stays within three quarters
        // of a stroke outside bottleArea.left. The last quad returns to the start, and filling
        // closes the contour.
        float startTangent = this.bezierDerivative((float)this.startY, (float)this.control1Y, (float)this.control2Y, (float)this.endY, 0.0F) / this.bezierDerivative((float)this.startX, (float)this.control1X, (float)this.control2X, (float)this.endX, 0.0F);
        int sp2x = this.startX;
        tangent = -tangent;
        c0 = (float)(this.startY - ep2y) - startTangent * (float)sp2x + (float)sp2x * tangent;
        int ecx_left = (int)Math.max(this.bottleArea.left - (float)(this.strokeWidth * 3 / 4), (int)(c0 / (tangent - startTangent)));
        int eccy_left = (int)((float)this.startY + startTangent * (float)(ecx_left - this.startX));
        this.wavePath.quadTo((float)ecx_left, (float)eccy_left, (float)sp2x, (float)this.startY);
    }

    /**
     * Listeners are removed before cancel(), so cancelling reports to none of them. Spawners that
     * have not run are taken off the handler, and the bubble lists are emptied so onDraw finds no
     * bubbles. The lists come from initialize, so they are not null here.
     */
    public void stopAnimations() {
        if (this.animators != null && !this.animators.isEmpty()) {
            Iterator it = this.animators.iterator();

            while(it.hasNext()) {
                Animator animator = (Animator)it.next();
                if (animator != null) {
                    animator.removeAllListeners();
                    if (animator instanceof ValueAnimator) {
                        ((ValueAnimator)animator).removeAllUpdateListeners();
                    }

                    animator.cancel();
                }
            }
        }

        this.animators.clear();
        if (this.pendingCallbacks != null && !this.pendingCallbacks.isEmpty()) {
            Iterator it = this.pendingCallbacks.iterator();

            while(it.hasNext()) {
                Runnable runnable = (Runnable)it.next();
                this.handler.removeCallbacks(runnable);
            }
        }

        this.pendingCallbacks.clear();
        this.bubbles.clear();
        this.bubblePool.clear();
    }


    /**
     * Stops first, so calling it again never leaves two sets running. Rising 0 to 1 then falling 1
     * to 0, each one second with accelerate-decelerate easing, makes one pass of the set two
     * seconds long; all three animators go into animators for stopAnimations. CycleListener is
     * handed the set itself.
     */
    public void startAnimations() {
        this.stopAnimations();
        this.cycle = 0;
        this.risingAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        this.risingAnimator.addUpdateListener(new RisingListener(this));
        this.risingAnimator.setDuration(1000L);
        this.risingAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        this.animators.add(this.risingAnimator);
        this.fallingAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
        this.fallingAnimator.addUpdateListener(new FallingListener(this));
        this.fallingAnimator.setDuration(1000L);
        this.fallingAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        this.animators.add(this.fallingAnimator);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(new Animator[]{this.risingAnimator, this.fallingAnimator});
        animatorSet.addListener(new CycleListener(this, animatorSet));
        this.animators.add(animatorSet);
        animatorSet.start();
    }

    /**
     * The wave is rebuilt before the bubbles because bubbles are placed on it. Bubbles are filled
     * before the liquid and the outline is stroked after both, so the outline stays on top; debug
     * marks come last.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.updateWavePath();
        this.updateBubbles();

        Bubble bubble;
        for(Iterator it = this.bubbles.iterator(); it.hasNext(); canvas.drawPath(bubble.path, this.fillPaint)) {
            bubble = (Bubble)it.next();
        }

        canvas.drawPath(this.wavePath, this.fillPaint);
        canvas.drawPath(this.bottlePath, this.outlinePaint);
        this.drawDebugInfo(canvas);
    }

    /**
     * 1073741824 is MeasureSpec.EXACTLY. Any other mode, AT_MOST included, is replaced by an exact
     * 120dp width or 170dp height; exact sizes pass through unchanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec);
        int w;
        if (width != 1073741824) {
            w = dpToPx(getContext(), 120);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(w, 1073741824);
        }

        if (height != 1073741824) {
            w = dpToPx(getContext(), 170);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(w, 1073741824);
        }
        this.setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 2dp gives 5.5 + 0.5 = 6.
     */
    private int dpToPx(Context context, int dp) {
        return (int)(getDisplayDensity(context) * (float)dp + 0.5F);
    }

    /**
     * Fits the bottle rectangle at width/height 0.7058824 and centres it. For a 200 x 400 view,
     * 400 * 0.7058824 = 282 exceeds 200, so the width is 200, the height 200 / 0.7058824 = 283,
     * and it moves 58 px down. buildOutline has to run before updateWavePath, which reads the caps
     * and bottleArea it sets.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float twoTwelfths = 0.7058824F;
        int canvasHeight = h;
        int canvasWidth = w;
        // 按固定宽高比找出瓶子的大小
        int bottleWidth = Math.min((int)((float)canvasHeight * twoTwelfths), canvasWidth);
        int bottleHeight = (int)((float)bottleWidth / twoTwelfths);

        // 瓶子的轮廓
        this.bottleRect.set(0.0F, 0.0F, (float)bottleWidth, (float)bottleHeight);

        int horizontalInset = (canvasWidth - bottleWidth) / 2;
        int verticalIndent = (canvasHeight - bottleHeight) / 2;
        this.bottleRect.offset((float)horizontalInset, (float)verticalIndent);
        // 画瓶子
        this.buildOutline();
        // 画波浪
        this.updateWavePath();
    }

    /**
     * Acts only when the flag changes. Turning it on creates debugPaint with 2dp dots and 15dp
     * text and switches fillPaint to STROKE, so liquid and bubbles show as outlines; turning it
     * off drops debugPaint and restores FILL.
     */
    public void setDebug(boolean debug) {
        if (debug && !this.debug) {
            this.debugPaint = new Paint();
            this.debugPaint.setColor(-65536);
            this.debugPaint.setAntiAlias(true);
            this.debugPaint.setStyle(Style.FILL_AND_STROKE);
            this.debugPaint.setStrokeWidth((float)this.dpToPx(this.getContext(), 2));
            this.pointRadius = this.dpToPx(this.getContext(), 2);
            this.fillPaint.setStyle(Style.STROKE);
            this.debugPaint.setTextSize((float)this.dpToPx(this.getContext(), 15));
        } else if (!debug && this.debug) {
            this.debugPaint = null;
            this.fillPaint.setStyle(Style.FILL);
        }

        this.debug = debug;
    }

    /**
     * 画泡泡
     */
    class Bubble {
        /**
         * Per-bubble state: centerX and radius fix the circle, progress drives its shape in
         * updateBubbles, and shape 1 selects a plain circle. The points are recomputed on every
         * draw.
         */
        public int centerX;
        public int radius;
        public Point2 leftPoint;
        public Point2 rightPoint;
        public Point2 leftJoint;
        public Point2 rightJoint;
        public Point2 leftSide;
        public Point2 rightSide;
        //水面上位于气泡中心正上方的点
        public Point2 topPoint;
        //左右两个交点的中点
        public Point2 midPoint;

        public int shape;
        public RectF bounds;
        public Path path;
        public float progress;

        public Bubble() {
            this.initPath();
        }

        /**
         * Allocates path, bounds and each point up front, so updateBubbles writes into them
         * without allocating per frame; the null checks in initPoints keep any point already set.
         */
        private void initPath() {
            this.path = new Path();
            this.bounds = new RectF();
            this.initPoints();
        }

        private void initPoints() {
            if (this.leftPoint == null) {
                this.leftPoint = new Point2();
            }

            if (this.leftJoint == null) {
                this.leftJoint = new Point2();
            }

            if (this.leftSide == null) {
                this.leftSide = new Point2();
            }

            if (this.rightPoint == null) {
                this.rightPoint = new Point2();
            }

            if (this.rightJoint == null) {
                this.rightJoint = new Point2();
            }

            if (this.rightSide == null) {
                this.rightSide = new Point2();
            }

            if (this.topPoint == null) {
                this.topPoint = new Point2();
            }

            if (this.midPoint == null) {
                this.midPoint = new Point2();
            }

        }
    }

    /**
     * Integer point plus a screen-space slope dy/dx; updateBubbles sets the slope only where it
     * needs a tangent through the point.
     */
    private class Point2 {
        public int x;
        public int y;
        public float slope;

        private Point2() {
        }
    }
}
