/*
 * Shows a scrollable electrocardiogram trace over a grid of small and large cells. setData
 * supplies the samples, the global position of the last one and a start time. Each onDraw clamps
 * the scroll offset leftMoving, then draws the grid, the visible part of the trace and the
 * heart-rate labels. Touch drags move leftMoving directly. On release, SmoothScrollThread keeps
 * scrolling by a decaying step and reports progress through OnScrollListener. drawLine also stores
 * the visible range in leftPosition and rightPosition.
 */
package com.ixvora.wootoplib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EcgView extends View {
	private static final String TAG = "EcgView";
	/**
	 * 记录上一次触屏时的X坐标
	 */
	private float mLastPointX;

	private float mLastPointY;

	/**
	 * Distance in raw screen pixels a finger must move on either axis before the gesture counts as
	 * a drag and the pending long-press callback is removed.
	 */
	private static final int TOUCH_SLOP = 20;
	/**
	 * Preset values for setArguments, which multiplies the vertical amplitude of the trace.
	 */
	public static final float ARG = 0.5f;// 默认参数
	public static final float ARG2 = 1.0f;// 默认参数
	public static final float ARG3 = 2.0f;// 默认参数
	public static final float ARG4 = 4.0f;// 默认参数

	/** 控件宽 */
	private int mWidth;
	/** 控件高 */
	private int mHeight;

	/** x轴lines个数 */
	private int xLineCount;
	/** y轴lines个数 */
	private int yLineCount;

	/** 竖线之间起始间距 */
	private float unitWidth;

	/** 参数 */
	private float mArgument = ARG3;
	/** x每个单位占用的宽度 */
	private float xDistance = 1;
	/** x起始 */
	private float mStartX = 0;
	/** 最近一次触摸移动的距离 */
	private float movingDistance=0;

	/** 竖直方向的网格数量 */
	private float gridCount = 50;

	/** 背景画笔 */
	private Paint bgPaint;
	private Paint linePaint;
	/** 标识画笔 */
	private Paint mPaint;
	/** 文字画笔 */
	private Paint mTextPaint;
	/** 数据 */
	private List<Short> mData;
	/** 直线 */
	private Path linePath;
	/** 最小、最大心率 */
	private Integer mMinHr, mMaxHr;
	/**
	 * Indices into mData of the samples the max and min heart-rate labels belong to; -1 makes
	 * drawOther skip that label.
	 */
	private int mMaxHrPos = -1, mMinHrPos = -1;

	private PathEffect mEffects;
	private String mGain = "10mm/mv";
	private String mSpeed = "25mm/s";

	/**
	 * Time in milliseconds of global position 0; drawLine adds 4 ms per position when it stamps
	 * time labels.
	 */
	private long beginTime;
	/**当前显示的数据里面第一个点在总的数据的位置，从0开始*/
	public int leftPosition;
	/**当前显示的数据里面最后面点在总的数据的位置，从0开始*/
	public int rightPosition;
	private int firstPosition;
	/**数据中最后一个点在总的数据的位置*/
	private int lastPosition;
	/**所有的data数据点有多少个*/
	private int maxCount;
	/**左边拉动了多少距离，范围为0到最大*/
	private float leftMoving;
	private OnScrollListener mScrollListener;
	private OnClickListener mClickListener;

	private boolean isMoved;

	/**最大可放的位置*/
	private int maxRight;
	/**等于控件宽*/
	private int minRight;

	public interface OnClickListener {
		//x和y是相对于本View的绝对位置,v是该点上有什么Object
		void onClick(float x, float y, Object v);
	}

	/**
	 * All calls come from the UI thread: onScrollMoveLocation on every draw that has data,
	 * onScrolling on each fling step and onScrollStop once when a fling ends.
	 */
	public interface OnScrollListener {
		/**
		 * 正在滑动
		 * @param  speed 当前的速度
		 * @param  leftMoving leftMoving
		 */
		void onScrolling(float speed, float leftMoving);

		/**
		 * 滑动停止，inFuture是本次滑动移动了多少个点
		 */
		void onScrollStop(int maxRight, int minRight, float leftMoving, float totalMoving, int inFuture);

		/**
		 * @param  left 第一个点在总的数据的位置，从0开始
		 * @param right 最后一个点在总的数据的位置，从0开始
		 */
		void onScrollMoveLocation(int left, int right);

	}
	

	public EcgView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public EcgView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public EcgView(Context context) {
		super(context);
		init();
	}

	/**
	 * 设置Y的参数，主要是为了拉伸，压缩曲线幅度
	 *
	 * @param arg
	 *            参数可为正小数也可为正整数
	 */
	public void setArguments(float arg) {
		// Nothing is invalidated here, so the new scale shows at the next redraw.
		this.mArgument = arg;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Size without padding; onDraw moves the canvas origin past the left and top padding.
		mWidth = w - getPaddingLeft() - getPaddingRight();
		mHeight = h - getPaddingTop() - getPaddingBottom();
		getInitialValues();
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// getDefaultSize returns the parent's offered size for both AT_MOST and EXACTLY, so
		// wrap_content fills the space offered.
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 清除上次的路径
		linePath.reset();
		canvas.drawColor(Color.WHITE);
		canvas.translate(getPaddingLeft(), getPaddingTop());

		// Bounds are recomputed every frame from the current sample count, and leftMoving is
		// clamped before any drawing, so drags and flings that overshoot stop at either end of the
		// data.
		getMaxMoving();
		checkLeftMoving();
		drawBg(canvas, false);// 画网格
		drawLine(canvas);// 曲线
		// 最大，最小心率点的值
		drawOther(canvas, true);
	}

	private LongPressRunnable mLongPressRunnable = new LongPressRunnable();
	private SmoothScrollThread mSmoothScroll;
	/**
	 * 点击之后响应函数
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The action is not masked, so pointer-indexed actions fall to the default branch and
		// reach super.
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN: {
			// Raw screen coordinates keep the drag distance independent of where the view sits on
			// screen.
			float x = event.getRawX();
			mLastPointX = x;
			float y = event.getRawY();
			mLastPointY = y;
			isMoved = false;
			// A new touch stops a running fling and forgets the last gesture's drag.
			removeCallbacks(mSmoothScroll);
			movingDistance = 0;
			postDelayed(mLongPressRunnable, ViewConfiguration.getLongPressTimeout());
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			float x = event.getRawX();
			float y = event.getRawY();
			// movingDistance is only the step since the previous MOVE. A leftward finger motion
			// gives a positive value, which raises leftMoving and reveals later samples: last x
			// 300, now 280, gives 20.
			movingDistance = mLastPointX - x;
			leftMoving += movingDistance;//view被拖动的距离
			if (!isMoved && (Math.abs(mLastPointX - x) > TOUCH_SLOP || Math.abs(mLastPointY - y) > TOUCH_SLOP)) {
				isMoved = true;
				removeCallbacks(mLongPressRunnable);
			}
			mLastPointX = x;
			invalidate();
			break;
		}
		case MotionEvent.ACTION_UP: {
			removeCallbacks(mLongPressRunnable);
			// 开启惯性滚动
			mSmoothScroll = new SmoothScrollThread(movingDistance);
			post(mSmoothScroll);
			break;
		}
		default:
			return super.onTouchEvent(event);
		}

		return true;
	}

	/**
	 * 设置参数
	 * */
	private void init() {
		this.setWillNotDraw(false);// 此处是为了执行onDraw()方法
		linePath = new Path();
		bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		bgPaint.setColor(android.graphics.Color.parseColor("#C1919D"));
		bgPaint.setStrokeWidth(1);
		bgPaint.setAntiAlias(true);
		bgPaint.setStyle(Paint.Style.STROKE);
		bgPaint.setStrokeCap(Paint.Cap.ROUND);
		bgPaint.setStrokeJoin(Paint.Join.ROUND);

		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setColor(android.graphics.Color.parseColor("#2B2B2B"));
		linePaint.setStrokeWidth(2);
		linePaint.setAntiAlias(true);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeCap(Paint.Cap.ROUND);
		linePaint.setStrokeJoin(Paint.Join.ROUND);

		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setColor(android.graphics.Color.RED);
		mPaint.setStrokeWidth(convertDpToPx(1));
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setStrokeJoin(Paint.Join.ROUND);

		mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mTextPaint.setColor(android.graphics.Color.BLACK);
		mTextPaint.setTextSize(convertDpToPx(8));
		mTextPaint.setStrokeWidth(1);
		mTextPaint.setAntiAlias(true);
		mTextPaint.setStrokeCap(Paint.Cap.ROUND);
		mTextPaint.setStrokeJoin(Paint.Join.ROUND);
		// 虚线设置
		mEffects = new DashPathEffect(new float[] { 5, 5, 5, 5 }, 1);
	}

	/**
	 * 初始化绘图所需参数
	 * */
	private void getInitialValues() {
		// With mHeight 500 and gridCount 50, unitWidth is 10 px and xDistance is 1 px per sample,
		// so ten samples span one small cell. With mWidth 1080, xLineCount is 109 and yLineCount
		// is 51.
		unitWidth = mHeight / gridCount;// 竖线之间起始间距
		xDistance = unitWidth / 10;//每个点在x轴上占用的距离
		mStartX = 0;
		if (xDistance == 0)
			xDistance = 1;

		xLineCount = (int) (mWidth / unitWidth + 1);// 网格个数
		yLineCount = (int) (mHeight / unitWidth + 1); // 网格个数,绘制起点已经处理
	}

	private void getMaxMoving() {
		// maxRight is the whole trace width in pixels and minRight the visible width; their
		// difference is the largest scroll offset. For example, 5000 samples at 1 px in a 1080 px
		// view allow leftMoving up to 3920.
		maxRight = (int) (mStartX+xDistance*maxCount);
		minRight = mWidth;
	}

	/**
	 * 限制只能在数据范围内左右滑动
	 */
	private void checkLeftMoving() {
		if (leftMoving < 0) {
			leftMoving=0;
		}
		if (leftMoving > maxRight - minRight) {
			leftMoving=maxRight - minRight;
		}
	}

	/**
	 * 绘制网格
	 *
	 * @param canvas
	 * @param isDash
	 *            是否为虚线
	 */
	private void drawBg(Canvas canvas, boolean isDash) {
		// mPaint is black while it draws the tick marks here; drawOther sets it back to red.
		mPaint.setColor(Color.BLACK);
		// 画竖线
		float startX = 0;
		// 画横线
		float startY =  0;
		if (!isDash) {
			// count cycles 0 to 4, so lines i = 0, 5, 10 and so on are 1 px wide and the four
			// between them are 0.5 px. Every 25th vertical line after the first also gets a short
			// tick between 7 and 5 cells above the bottom.
			int count = 0;
			for (int i = 0; i < xLineCount; i++) {
				if (count > 0 && count < 5) {
					bgPaint.setStrokeWidth(0.5f);
					canvas.drawLine(startX, 0, startX, mHeight, bgPaint);
				} else {
					bgPaint.setStrokeWidth(1);
					canvas.drawLine(startX, 0, startX, mHeight, bgPaint);// 粗线
					count = 0;
					if (i != 0) {
						if (i % 25 == 0) {
							canvas.drawLine(startX, mHeight-unitWidth*7, startX, mHeight-unitWidth*5, mPaint);// 标识
						}
					}
				}
				count++;
				startX += unitWidth;
			}
			// 画横线
			count = 0;
			for (int i = 0; i < yLineCount; i++) {
				if (count > 0 && count < 5) {
					bgPaint.setStrokeWidth(0.5f);
					canvas.drawLine(0, startY, mWidth, startY, bgPaint);
				} else {
					bgPaint.setStrokeWidth(1);
					canvas.drawLine(0, startY, mWidth, startY, bgPaint);// 粗线
					count = 0;
				}
				count++;
				startY += unitWidth;
			}
		} else {
			// Dashed mode draws only the thick lines. It clears the path effect afterwards so
			// later solid strokes with bgPaint are not dashed.
			int count = 0;
			for (int i = 0; i < xLineCount; i++) {
				if (count > 0 && count < 5) {
				} else {
					bgPaint.setPathEffect(mEffects);
					bgPaint.setStrokeWidth(1);
					canvas.drawLine(startX, 0, startX, mHeight, bgPaint);// 粗线
					count = 0;
					if (i != 0) {
						if (i % 25 == 0) {
							canvas.drawLine(startX, mHeight-unitWidth*7, startX, mHeight-unitWidth*5, mPaint);// 标识
						}
					}
				}
				count++;
				startX += unitWidth;
			}
			// 画横线
			count = 0;
			for (int i = 0; i < yLineCount; i++) {
				if (count > 0 && count < 5) {
				} else {
					bgPaint.setPathEffect(mEffects);
					bgPaint.setStrokeWidth(1);
					canvas.drawLine(0, startY, mWidth, startY, bgPaint);// 粗线
					count = 0;
				}
				count++;
				startY += unitWidth;
			}
			bgPaint.setPathEffect(null);
		}
	}

	/**
	 * 绘制曲线
	 *
	 * @param canvas
	 */
	private void drawLine(Canvas canvas) {
		
		if (mData == null || mData.size() < 1) {
			return;
		}
		int size = mData.size();
		// 当前可见的第一个点和最后一个点的下标
		int firstIndex = 0, lastIndex = 0;
		boolean isFirst = true;
		linePaint.setColor(android.graphics.Color.parseColor("#2B2B2B"));
		mTextPaint.setColor(android.graphics.Color.BLACK);
		for (int index = 0; index < size; index++) {
			// Sample index maps to x = index × xDistance minus leftMoving. Points off either edge
			// are skipped, so only the visible window enters the path, although the loop still
			// visits every index.
			float nextX =   mStartX + xDistance * index-leftMoving;
			// 画布移位越界控制
			if (nextX < mStartX || nextX > mWidth) {
				continue;
			}
			Object data = null;
			try {
				data = mData.get(index);
			} catch (Exception e) {
				Log.i("TAGA", "出现异常：" + e.getMessage());
				return;
			}
			if (data == null) {
				continue;
			}

			// The sample is divided by a fixed constant, then scaled by cell height and mArgument
			// and centred at mid-height. Subtracting from mHeight on the next line flips it so
			// larger samples rise; a sample of 0 sits exactly at mid-height.
			double yPosition = mData.get(index) / 49.63;
			float y = (float) ((float) (yPosition * (mHeight/gridCount) * mArgument) + mHeight / 2.0);
			float currentY = mHeight - y;
			if (isFirst) {
				linePath.moveTo(nextX, currentY);
				firstIndex = index;
				isFirst = false;
			} else {
				linePath.lineTo(nextX, currentY);
			}
			if (index > lastIndex) {
				 lastIndex = index;
			}
			// 从第一个可见点起每250个点标注一次时间
			int offset = index - firstIndex;
			if (offset != 0 && offset % 250 == 0) {
				// Converts the list index to a global position, taking lastPosition as the
				// position of the list's last element. With lastPosition 9999, size 5000 and index
				// 0, the position is 5000, labelled beginTime + 20000 ms.
				int position = lastPosition - (size - 1) + index;
				String str = formatTime("HH:mm:ss", beginTime + position * 4);
				if (str != null) {
					canvas.drawText(str, mStartX + offset / 10 * unitWidth - mTextPaint.measureText(str) / 2, mHeight - unitWidth * 2, mTextPaint);
				}
			}
		}
		canvas.drawPath(linePath, linePaint);
		// The visible window, in global positions, is published through the public fields and the
		// listener. When no point is visible, both indices stay 0.
		int startPosition=lastPosition-(size-1)+firstIndex;
		int endPosition=lastPosition-(size-1)+lastIndex;
		leftPosition=startPosition;
		rightPosition=endPosition;
		if (mScrollListener != null) {
			mScrollListener.onScrollMoveLocation(startPosition, endPosition);
		}
	}

	/**
	 * 绘制其它线条
	 * 
	 * @param canvas
	 */
	private void drawOther(Canvas canvas, boolean isDash) {
		mPaint.setColor(android.graphics.Color.RED);
		if (mData == null || mData.size() < 1) {
			return;
		}
		// A label appears only while its sample's x lies inside the visible window. It is drawn at
		// a fixed spot three cells from the left and twelve cells above the bottom.
		if (mMaxHrPos != -1) {
			float drawed = mStartX + xDistance * mMaxHrPos-leftMoving;
			if (drawed >= mStartX&&drawed<=mWidth) {
					String last = mMaxHr == null ? "" : "最大心率 " + mMaxHr;
						if (last != null) {
							mTextPaint.setColor(android.graphics.Color.BLACK);
							canvas.drawText(last, mStartX +3*unitWidth, mHeight - unitWidth *12, mTextPaint);
						}
			}
		}
		if (mMinHrPos != -1) {
			float drawed = mStartX + xDistance * mMinHrPos-leftMoving;
			if (drawed >= mStartX&&drawed<=mWidth) {
					String last = mMinHr == null ? "" : "最小心率 " + mMinHr;
						if (last != null) {
							mTextPaint.setColor(android.graphics.Color.BLACK);
							canvas.drawText(last, mStartX+3*unitWidth, mHeight-unitWidth*12, mTextPaint);
						}
			}
		}
	}
	
	/**
	 * 设置是否使用硬件加速
	 * @param hasAccelerated
	 */
	public void setHardwareAccelerationEnabled(boolean hasAccelerated) {
		// setLayerType exists only from API level 11, so older devices just log.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			if (hasAccelerated)
				setLayerType(View.LAYER_TYPE_HARDWARE, null);
			else
				setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		} else
			Log.e(TAG, "Cannot enable/disable hardware acceleration for devices below API level 11.");
	}

	private int convertDpToPx(float dp) {
		// Scales by the screen's physical horizontal density over the 160 dpi baseline, so 8 dp at
		// an xdpi of 320 becomes 16 px.
		return Math.round(dp * (getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
	}

	/**
	 * showCount becomes lastPosition, the global position of the list's last element. leftMoving
	 * is kept, so the view stays at the same pixel offset into the new list.
	 */
	public void setData(List<Short> mDatas,int showCount,long beginTime) {
		this.maxCount = mDatas.size();
		this.mData = mDatas;
		this.lastPosition = showCount;
		this.beginTime = beginTime;
		invalidate();
	}
	/**
	 * Resets drag and fling offsets so the new list shows from its start. postInvalidate lets this
	 * be called off the UI thread, and the earlier lastPosition is kept.
	 */
	public void setData(List<Short> mDatas,long beginTime) {
		this.maxCount = mDatas.size();
		this.mData = mDatas;
		this.lastPosition = this.lastPosition;
		this.beginTime = beginTime;
		
		this.leftMoving=0;
		this.movingDistance=0;
		
		postInvalidate();
	}
	
	public void refresh() {
		postInvalidate();
	}

	/**
	 * 设置提供滚动参数的接口
	 *
	 * @param scrollListener
	 *            滚动的参数
	 */
	public void setOnScrollListener(OnScrollListener scrollListener) {
		this.mScrollListener = scrollListener;
	}

	public void setOnClickListener(EcgView.OnClickListener listener) {
		mClickListener = listener;
	}

	/**
	 * 长按的线程
	 */
	class LongPressRunnable implements Runnable {
		@Override
		public void run() {
			if (mClickListener != null) {
				Log.i("TAGA", "不为null*****************************");
			}
		}
	}
	/**
	 * Runs on the UI thread, one step every 20 ms, so leftMoving and the listener are only
	 * touched there.
	 */
	class SmoothScrollThread implements Runnable {
		/**惯性移动多少个像素*/
		float lastMoving;
		/**
		 * Starts with the seed step, which the MOVE already applied, and adds each decayed step;
		 * onScrollStop divides it by xDistance to report how many points the fling moved.
		 */
		float totalMovingThisTime;
		private SmoothScrollThread(float moving) {
			this.lastMoving = moving;
			scrolling=true;
			totalMovingThisTime=lastMoving;
		}

		boolean scrolling=true;

		/**
		 * 每次将移动距离衰减为原来的0.9，直到小于5个像素
		 */
		@Override
		public void run() {
			if (scrolling ) {
				// The int cast truncates toward zero. A seed of 10 gives steps 9, 8, 7, 6, 5, 4.
				// The step of 4 is still applied before the fling stops, and a new ACTION_DOWN
				// removes any pending step.
				lastMoving = (int) (lastMoving * 0.9f);
				leftMoving += lastMoving;
				totalMovingThisTime+=lastMoving;
				if (mScrollListener != null) {
					mScrollListener.onScrolling(lastMoving, leftMoving);
				}
				checkLeftMoving();
				postInvalidate();
				if (Math.abs(lastMoving) < 5) {
					scrolling=false;
					if (mScrollListener != null) {
						mScrollListener.onScrollStop(maxRight, minRight, leftMoving, totalMovingThisTime, (int) Math.abs(totalMovingThisTime / xDistance));
					}
				}
				if (scrolling) {
					postDelayed(this, 20);
				}
			}
		}

	}

	/**
	 * A new formatter is built per call with the default locale and time zone; a null pattern or
	 * time returns null.
	 */
	public static String formatTime(String pattern, Long time) {
		if (pattern == null || time == null) {
			return null;
		}
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
		return simpleDateFormat.format(new Date(time));
	}
}
