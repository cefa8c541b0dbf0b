/*
 * Draws a live electrocardiogram on a SurfaceView as a trace that sweeps left to right over a red
 * grid. reportEcg hands each batch to a single background thread. The synchronized drawECG appends
 * the batch to one Path, advancing mStartX by xDistance per sample. It then repaints only a
 * two-cell strip at regX, which moves one cell right per batch. Once regX passes the right edge,
 * both positions reset and the trace starts again from the left. surfaceCreated sets the grid
 * sizes when isInit is set and always paints the full canvas. clearCanvas restarts the sweep.
 */
package com.ixvora.wootoplib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RealTimeEcgView extends SurfaceView implements SurfaceHolder.Callback {
	private static final String TAG = "RealTimeEcgView";
	public static final float ARG = 0.5f;// 默认参数
	public static final float ARG2 = 1f;
	public static final float ARG3 = 2f;
	public static final float ARG4 = 4f;
	private SurfaceHolder holder;

	/** 网格画笔 */
	private Paint bgBigPaint, bgSmallPaint;
	/** 数据画笔 */
	private Paint lnPaint;

	/** 放大缩小的倍数 */
	private float arguments = ARG3;
	private Path path;
	private int width, height;
	/**
	 * While true, the next surfaceCreated recomputes unitWidth, xDistance and the sweep start from
	 * the current view size.
	 */
	private boolean isInit = true;
	/** x每个单位占用的宽度 */
	private float xDistance = 1;
	/** 当前绘制点的x */
	private float mStartX = 0;
	/** 网格个数，竖行 */
	private float gridCount = 50;
	/** 当前重绘区域的起始x */
	private int regX = -10;
	/** 竖线间距，每个小格子 */
	private float unitWidth;
	/** 绘制心线的线程池 */
	private ExecutorService pool = Executors.newSingleThreadExecutor();

	public RealTimeEcgView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initData();
	}

	public RealTimeEcgView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initData();
	}

	public RealTimeEcgView(Context context) {
		super(context);
		initData();
	}

	/**
	 * 绘制心线数据
	 */
	public void reportEcg(final int[] ecgData) {
		// Empty batches are ignored, and once releaseResource has nulled the pool, later batches
		// are dropped.
		if (ecgData == null || ecgData.length < 1) {
			return;
		}
		if (pool != null) {
			// The single-thread executor runs batches one at a time in arrival order. drawECG's
			// lock also orders them against clearCanvas on the caller's thread.
			pool.submit(new Runnable() {

				@Override
				public void run() {

					drawECG(false, ecgData);

				}
			});
		}

	}

	/**
	 * 清除画板上的点
	 */
	public synchronized void clearCanvas() {
		mStartX = 0;
		// Drawn immediately on the calling thread, under the same lock as the worker's drawECG.
		regX = (int) -unitWidth;
		if (path != null) {
			path.reset();
			path.moveTo(0, 0);
		}
		/**mStartX、regX、path的reset要放到前面，等下次有数据发送过来重新初始化*/
		drawECG(true, null);
	}

	public void releaseResource() {
		if (pool != null) {
			if (!pool.isShutdown()) {
				// shutdownNow interrupts a running batch; the pool is nulled only if it was not
				// already shut down.
				pool.shutdownNow();
				pool = null;
			}
		}
	}

	/**
	 * 设置Y的参数，主要是为了拉伸，压缩曲线幅度
	 *
	 * @param arg
	 *            参数可为正小数也可为正整数
	 */
	public void setArguments(float arg) {
		// Applies from the next batch; points already in the path keep the old scale.
		this.arguments = arg;
	}

	/**
	 * 设置布局文件大小
	 * 
	 * @param w
	 *            宽
	 * @param h
	 *            高
	 */
	public void setViewLayout(int w, int h) {
		// Marks the sizes for recomputation at the next surfaceCreated, so unitWidth and xDistance
		// follow the new size.
		isInit = true;
		holder.setFixedSize(w, h);

	}
	/**gridCount设置为多少个格子*/
	public void setGridCount(int gridCount) {
		// drawECG's y scaling uses the new count at once, but grid spacing and the x step change
		// only at the next surfaceCreated with isInit set.
		this.gridCount= gridCount;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.w(TAG, "surfaceCreated");
		if (isInit) {
			this.width = getWidth();
			this.height = getHeight();
			// With height 500 and gridCount 50, unitWidth is 10, xDistance is 1 and regX starts at
			// -10.
			unitWidth = height / gridCount;// 竖线之间起始间距
			xDistance = unitWidth / 10;
			if (xDistance == 0) {
				xDistance = 1;
			}

			mStartX = 0;
			regX = (int) -unitWidth;
			isInit = false;
			Log.w(TAG, "---------unitWidth=" + unitWidth+",xDistance="+xDistance+",regX="+regX);
		}
		// Every surfaceCreated repaints the whole canvas with the grid and the current path, even
		// when sizes are kept.
		drawECG(true, null);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		Log.w(TAG, "surfaceChanged");
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.w(TAG, "surfaceDestroyed");
	}

	private void initData() {
		holder = getHolder();
		holder.addCallback(this);
		setFocusable(true);
		setFocusableInTouchMode(true);
		this.setZOrderOnTop(true); // 设置画布 背景透明
		holder.setFormat(PixelFormat.TRANSLUCENT);
		this.setKeepScreenOn(true);
		path = new Path();
		/** 背景画笔 */
		bgBigPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		bgBigPaint.setColor(android.graphics.Color.RED);
		bgBigPaint.setStrokeWidth(1);
		bgBigPaint.setAntiAlias(true);
		bgBigPaint.setStyle(Paint.Style.STROKE);
		bgBigPaint.setStrokeCap(Paint.Cap.ROUND);
		bgBigPaint.setStrokeJoin(Paint.Join.ROUND);

		bgSmallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		bgSmallPaint.setColor(android.graphics.Color.RED);
		bgSmallPaint.setStrokeWidth(0.5f);
		bgSmallPaint.setAntiAlias(true);
		bgSmallPaint.setStyle(Paint.Style.STROKE);
		bgSmallPaint.setStrokeCap(Paint.Cap.ROUND);
		bgSmallPaint.setStrokeJoin(Paint.Join.ROUND);

		/** 数据画笔 */
		lnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		lnPaint.setColor(android.graphics.Color.parseColor("#2B2B2B"));
		lnPaint.setStrokeWidth(2.5f);
		lnPaint.setAntiAlias(true);
		lnPaint.setStyle(Paint.Style.STROKE);
		lnPaint.setStrokeCap(Paint.Cap.ROUND);
		lnPaint.setStrokeJoin(Paint.Join.ROUND);
	}

	public void drawECG(int[] data) {
		drawECG(false, data);
	}
	/**clear为true时重绘整个画布，否则只重绘当前区域*/
	public synchronized void drawECG(boolean clear, int[] data) {
		if (!clear) {
			for (int i = 0; i < data.length; i++) {
				// 判断是否需要重新绘图
				if (regX >= width + unitWidth) {
					mStartX = 0;
					regX = (int) -unitWidth;
				}
				// 画ECG曲线
				double yPosition = data[i] / 49.63;
				// Flipped as in EcgView, since screen y grows downward: larger values rise on screen.
				float y = (float) (height / 2.0 - yPosition * (height / gridCount) * arguments);
				// mStartX is 0 only for the first sample after initialisation, clearCanvas or a
				// wrap.
				if (mStartX == 0) {
					path.reset();
					path.moveTo(mStartX, y);
				} else {
					path.lineTo(mStartX, y);
				}
				mStartX += xDistance;
			}
			/**重绘区域右移一格*/
			regX = (int) (regX + unitWidth);
		}
		Canvas canvas = null;
		if (clear) {
			canvas = holder.lockCanvas(null);
		} else {
			// SurfaceHolder.lockCanvas with a dirty rect keeps pixels outside the rect. The clear,
			// grid and path below therefore change only this strip, and the rest shows the older
			// trace until the sweep reaches it.
			Rect rectRegion = new Rect(regX, 0, (int) (regX + unitWidth*2), height);
			canvas = holder.lockCanvas(rectRegion);
		}

		// lockCanvas returns null when the surface is unavailable. The batch's points stay in the
		// path and show at the next successful draw.
		if (canvas == null) {
			Log.e(TAG, "null == canvas!! ");
		} else {

			// 清除画布
			canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

			int count = 0;

			// 画竖线
			for (float i = 0; i < width; i += unitWidth) {
				// Every fifth line, starting at 0, uses the 1 px paint and the rest the 0.5 px
				// paint.
				if (count % 5 == 0) {
					canvas.drawLine(i, 0, i, height, bgBigPaint);
				} else {
					canvas.drawLine(i, 0, i, height, bgSmallPaint);
				}
				count++;
			}

			// 画横线
			count = 0;
			for (float j = 0; j < height; j += unitWidth) {
				if (count % 5 == 0) {
					canvas.drawLine(0, j, width, j, bgBigPaint);
				} else {
					canvas.drawLine(0, j, width, j, bgSmallPaint);
				}
				count++;
			}
			
			canvas.drawPath(path, lnPaint);
			holder.unlockCanvasAndPost(canvas);
		}
	}


}
