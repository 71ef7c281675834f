/*
 * Touch handling turns each pointer position into a grid cell through hitIndex, and
 * detectAndAddHit appends new cells, with any skipped middle cell, to both the ordered pattern
 * list and the drawn matrix. Listener callbacks fire as a stroke begins, grows, ends or is
 * cleared, and each gets the view's live list. onDraw reads the same state to paint dots,
 * connecting lines and, while a stroke is active, a line to the finger. Callers drive the display
 * through setPattern, setDisplayMode and clearPattern.
 */
package com.cydevel.androidlocks.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.cydevel.androidlocks.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 grid on which a pattern is drawn by touch. Each new cell is reported, then the whole pattern
 * when the finger lifts. A cell is taken once; a cell passed over between two chosen ones is taken
 * too. In stealth mode the path is not drawn.
 */
public class LockPatternView extends View {

	/** How a pattern is shown: as drawn, as an animation, or as wrong. */
	public enum DisplayMode {
		Correct, Animate, Wrong
	}

	// A touch within this part of a cell, around its centre, hits the cell.
	private static final float HIT_FACTOR = 0.6f;
	/**
	 * Chosen from the aspect attribute: lock_width, lock_height, and square for any other or
	 * missing value.
	 */
	private static final int ASPECT_SQUARE = 0;
	private static final int ASPECT_LOCK_WIDTH = 1;
	private static final int ASPECT_LOCK_HEIGHT = 2;

	private final ArrayList<PatternCell> pattern = new ArrayList<PatternCell>(9);
	/**
	 * drawn[row][column] is true exactly for the cells in pattern, so a taken cell is rejected
	 * without searching the list.
	 */
	private final boolean[][] drawn = new boolean[3][3];
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int aspect;
	private LockPatternViewListener listener;
	private DisplayMode displayMode = DisplayMode.Correct;
	private boolean inputEnabled = true;
	private boolean inStealthMode;
	private boolean tactileFeedbackEnabled = true;
	private boolean patternInProgress;
	/**
	 * Last finger position of a move, used as the loose end of the in-progress line.
	 */
	private float inProgressX = -1;
	private float inProgressY = -1;

	public LockPatternView(Context context) {
		this(context, null);
	}

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LockPatternView);
		String value = a.getString(R.styleable.LockPatternView_aspect);
		a.recycle();
		if ("lock_width".equals(value)) {
			aspect = ASPECT_LOCK_WIDTH;
		} else if ("lock_height".equals(value)) {
			aspect = ASPECT_LOCK_HEIGHT;
		} else {
			aspect = ASPECT_SQUARE;
		}
		paint.setStrokeCap(Paint.Cap.ROUND);
		setClickable(true);
	}

	public void setOnPatternListener(LockPatternViewListener listener) {
		this.listener = listener;
	}

	public List<PatternCell> getPattern() {
		// A copy, unlike the list handed to listener callbacks, so it doesn't change with later
		// touches.
		return new ArrayList<PatternCell>(pattern);
	}

	/** Shows the given pattern in the given mode, as the confirm screens do after a wrong try. */
	public void setPattern(DisplayMode mode, List<PatternCell> cells) {
		// resetPattern sets Correct mode; the requested mode is applied afterwards and triggers
		// the redraw.
		resetPattern();
		for (PatternCell cell : cells) {
			pattern.add(cell);
			drawn[cell.getRow()][cell.getColumn()] = true;
		}
		setDisplayMode(mode);
	}

	public void setDisplayMode(DisplayMode mode) {
		displayMode = mode;
		invalidate();
	}

	public DisplayMode getDisplayMode() {
		return displayMode;
	}

	public void clearPattern() {
		// resetPattern only changes state, so the public clear adds the redraw.
		resetPattern();
		invalidate();
	}

	private void resetPattern() {
		pattern.clear();
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				drawn[i][j] = false;
			}
		}
		displayMode = DisplayMode.Correct;
	}

	public void disableInput() {
		inputEnabled = false;
	}

	public void enableInput() {
		inputEnabled = true;
	}

	public boolean isInputEnabled() {
		return inputEnabled;
	}

	/** Stealth mode is the visible-pattern setting turned off. */
	public void setInStealthMode(boolean inStealthMode) {
		this.inStealthMode = inStealthMode;
		invalidate();
	}

	public void setTactileFeedbackEnabled(boolean enabled) {
		tactileFeedbackEnabled = enabled;
	}

	private float cellWidth() {
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
	}

	private float cellHeight() {
		return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
	}

	private float centerX(int column) {
		return getPaddingLeft() + column * cellWidth() + cellWidth() / 2f;
	}

	private float centerY(int row) {
		return getPaddingTop() + row * cellHeight() + cellHeight() / 2f;
	}

	/** Row or column hit by a coordinate, or -1. */
	private static int hitIndex(float pos, float start, float size) {
		// With a cell size of 100, hitSize is 60 and the band for cell i runs from start+20+100i
		// to start+80+100i, so a touch at start+90 falls between cells and gives -1.
		float hitSize = size * HIT_FACTOR;
		float offset = start + (size - hitSize) / 2f;
		for (int i = 0; i < 3; i++) {
			float hitStart = offset + size * i;
			if (pos >= hitStart && pos <= hitStart + hitSize) {
				return i;
			}
		}
		return -1;
	}

	/** Takes the cell under (x, y) if it is new, and first the cell between it and the last one. */
	private PatternCell detectAndAddHit(float x, float y) {
		int row = hitIndex(y, getPaddingTop(), cellHeight());
		int column = hitIndex(x, getPaddingLeft(), cellWidth());
		if (row < 0 || column < 0 || drawn[row][column]) {
			return null;
		}
		// A middle cell exists only when one axis moves by two and the other by zero or two;
		// otherwise gapRow and gapColumn stay on the last cell, which is already drawn, so nothing
		// extra is added. From (0,0) to (2,2) the gap is (1,1); from (0,0) to (2,1) there is none.
		if (!pattern.isEmpty()) {
			PatternCell last = pattern.get(pattern.size() - 1);
			int dRow = row - last.getRow();
			int dColumn = column - last.getColumn();
			int gapRow = last.getRow();
			int gapColumn = last.getColumn();
			if (Math.abs(dRow) == 2 && Math.abs(dColumn) != 1) {
				gapRow = last.getRow() + (dRow > 0 ? 1 : -1);
			}
			if (Math.abs(dColumn) == 2 && Math.abs(dRow) != 1) {
				gapColumn = last.getColumn() + (dColumn > 0 ? 1 : -1);
			}
			// The gap cell goes in before the touched one so the list keeps drawing order, and the
			// listener hears it as a separate addition.
			if (!drawn[gapRow][gapColumn]) {
				addCell(PatternCell.of(gapRow, gapColumn));
			}
		}
		PatternCell cell = PatternCell.of(row, column);
		addCell(cell);
		// Haptic feedback fires once per touched cell, never for a gap cell, and ignores the
		// global setting.
		if (tactileFeedbackEnabled) {
			performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
					HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
		}
		return cell;
	}

	private void addCell(PatternCell cell) {
		drawn[cell.getRow()][cell.getColumn()] = true;
		pattern.add(cell);
		if (listener != null) {
			// The listener gets the live list, which later touches keep changing.
			listener.onPatternCellAdded(pattern);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false leaves the event unconsumed while input or the view is disabled.
		if (!inputEnabled || !isEnabled()) {
			return false;
		}
		// getAction is not masked, so secondary-pointer actions fall to default and aren't
		// consumed.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Each new touch discards the previous pattern; a stroke starts here only if the down
			// lands on a cell, otherwise a later move can start it.
			resetPattern();
			if (listener != null) {
				listener.onPatternCleared();
			}
			if (detectAndAddHit(event.getX(), event.getY()) != null) {
				patternInProgress = true;
				if (listener != null) {
					listener.onPatternStart();
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// The historical points keep a quick stroke from skipping cells.
			for (int i = 0; i < event.getHistorySize() + 1; i++) {
				float x = i < event.getHistorySize() ? event.getHistoricalX(i) : event.getX();
				float y = i < event.getHistorySize() ? event.getHistoricalY(i) : event.getY();
				// Read before the hit test so onPatternStart fires only when a move takes the
				// first cell.
				boolean empty = pattern.isEmpty();
				if (detectAndAddHit(x, y) != null && empty) {
					patternInProgress = true;
					if (listener != null) {
						listener.onPatternStart();
					}
				}
			}
			inProgressX = event.getX();
			inProgressY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			// A lift with no cells taken reports nothing.
			if (!pattern.isEmpty()) {
				patternInProgress = false;
				if (listener != null) {
					listener.onPatternDetected(pattern);
				}
			}
			break;
		// Cancel drops the whole pattern and reports it as cleared, never as detected.
		case MotionEvent.ACTION_CANCEL:
			resetPattern();
			patternInProgress = false;
			if (listener != null) {
				listener.onPatternCleared();
			}
			break;
		default:
			return false;
		}
		invalidate();
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The smaller side bounds the locked one: given 480 by 800, square gives 480x480,
		// lock_width 480x480 and lock_height 480x800.
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		switch (aspect) {
		case ASPECT_SQUARE:
			width = height = Math.min(width, height);
			break;
		case ASPECT_LOCK_WIDTH:
			height = Math.min(width, height);
			break;
		default:
			width = Math.min(width, height);
			break;
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// A radius of a sixth of the smaller cell side makes each dot a third of the cell wide.
		float radius = Math.min(cellWidth(), cellHeight()) / 6f;
		// A Wrong pattern is shown even in stealth mode.
		boolean showPath = !inStealthMode || displayMode == DisplayMode.Wrong;
		int pathColor = displayMode == DisplayMode.Wrong ? 0xffff3333 : 0xff33cc33;
		paint.setStyle(Paint.Style.FILL);
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				paint.setColor(drawn[i][j] && showPath ? pathColor : 0xff999999);
				canvas.drawCircle(centerX(j), centerY(i), radius, paint);
			}
		}
		// With the path hidden, taken cells keep the idle colour and no lines are drawn.
		if (!showPath || pattern.isEmpty()) {
			return;
		}
		paint.setColor(pathColor);
		paint.setStrokeWidth(radius / 2f);
		for (int k = 1; k < pattern.size(); k++) {
			PatternCell a = pattern.get(k - 1);
			PatternCell b = pattern.get(k);
			canvas.drawLine(centerX(a.getColumn()), centerY(a.getRow()), centerX(b.getColumn()),
					centerY(b.getRow()), paint);
		}
		// The line from the last cell follows the finger while drawing.
		if (patternInProgress) {
			PatternCell last = pattern.get(pattern.size() - 1);
			canvas.drawLine(centerX(last.getColumn()), centerY(last.getRow()), inProgressX, inProgressY,
					paint);
		}
	}
}
