package fr.pcsoft.wdjava.framework.ihm.swipe;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.ihm.thread.UiThread;
import fr.pcsoft.wdjava.framework.ihm.utils.BitmapUtils;

import java.lang.reflect.Method;

public class DragSwipeController {
    public static final byte GESTURE_SWIPE = (byte) 2;
    public static final byte DND_GRIP_RIGHT = (byte) 2;
    public static final byte DND_GRIP_LEFT = (byte) 1;
    public static final byte GESTURE_DND = (byte) 1;
    private static final String[] encodedStrings;
    private static final int gripWidth;
    private static final int fastScrollStep;
    private static final int slowScrollStep;
    private WindowManager windowManager;
    AbsListView listView;
    private DragDropListener dragListener;
    SwipeListener swipeListener;
    private int itemHeight;
    private byte gesture;
    private int draggedPosition;
    private int dropPosition;
    int swipePosition;
    private int maxSwipeOffset;
    boolean collapseOnSwipe;
    private int grabOffsetY;
    int grabOffsetX;
    private int originalTop;
    int windowStartX;
    private int windowStartY;
    private int topThreshold;
    private int bottomThreshold;
    ImageView dragView;
    WindowManager.LayoutParams dragParams;
    private Rect tempRect;
    byte dragMode;
    Drawable savedSelector;
    private Drawable transparentSelector;
    private Method layoutMethod;
    CollapseTask collapseTask;
    SlideBackTask slideBackTask;
    private Paint stripePaint;

    public DragSwipeController(AbsListView listView, int itemHeight) {
        this.windowManager = null;
        this.dragListener = null;
        this.swipeListener = null;
        this.draggedPosition = -1;
        this.dropPosition = -1;
        this.swipePosition = -1;
        this.maxSwipeOffset = 0;
        this.collapseOnSwipe = false;
        this.originalTop = 0;
        this.dragView = null;
        this.dragParams = null;
        this.tempRect = new Rect();
        this.dragMode = (byte) 0;
        this.savedSelector = null;
        this.transparentSelector = null;
        this.layoutMethod = null;
        this.collapseTask = null;
        this.slideBackTask = null;
        this.stripePaint = null;
        this.listView = listView;
        this.itemHeight = itemHeight;
        this.gesture = (byte) 1;
    }

    private final WindowManager getWindowManager() {
        if (this.windowManager == null) {
            this.windowManager = (WindowManager) ActivityHolder.getActivity().getSystemService(encodedStrings[0]);
        }
        return this.windowManager;
    }

    void moveDragView(int touchX, int touchY) {
        int width;
        if (this.dragMode == (byte) 1) {
            this.dragParams.y = Math.min(Math.max(0, touchY - this.grabOffsetY) + this.windowStartY, (this.windowStartY + this.listView.getHeight()) - this.dragView.getHeight());
        } else if (this.dragMode == (byte) 2) {
            int offset = touchX - this.grabOffsetX;
            this.dragParams.x = this.windowStartX + offset;
            width = (this.listView.getWidth() * 2) / 3;
            if (width > 0 && (this.slideBackTask == null || !this.slideBackTask.isRunning())) {
                this.dragView.setAlpha((int) Math.max(0.0d, Math.min(255.0d, (((double) (width - Math.abs(offset))) / ((double) width)) * 255.0d)));
            }
        }
        WindowManager windowManager = getWindowManager();
        if (windowManager != null && this.dragView.getParent() != null) {
            windowManager.updateViewLayout(this.dragView, this.dragParams);
        }
    }

    private final void createDragView(View view, boolean addToWindow) {
        boolean isDrawingCacheEnabled = view.isDrawingCacheEnabled();
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap;
        try {
            view.destroyDrawingCache();
            bitmap = Bitmap.createBitmap(view.getDrawingCache());
        } finally {
            view.setDrawingCacheEnabled(isDrawingCacheEnabled);
        }
        this.listView.getGlobalVisibleRect(this.tempRect, null);
        this.dragView = new DragImageView(this, ActivityHolder.getActivity());
        this.dragView.setImageBitmap(bitmap);
        this.dragParams = new WindowManager.LayoutParams();
        this.dragParams.gravity = 51;
        this.dragParams.x = this.tempRect.left;
        this.dragParams.height = -2;
        this.dragParams.width = -2;
        this.dragParams.format = -3;
        this.dragParams.windowAnimations = 0;
        if (this.dragMode == (byte) 2) {
            view.getWindowVisibleDisplayFrame(this.tempRect);
            this.dragParams.y = (this.windowStartY + view.getTop()) - this.tempRect.top;
            this.dragParams.flags = 664;
        } else if (this.dragMode == (byte) 1) {
            this.dragParams.y = this.windowStartY + view.getTop();
            this.dragParams.flags = 408;
            this.dragView.setAlpha(128);
        }
        this.dragView.setLayoutParams(this.dragParams);
        if (addToWindow) {
            WindowManager windowManager = getWindowManager();
            if (windowManager != null) {
                windowManager.addView(this.dragView, this.dragParams);
            }
        }
    }

    private int findChildIndexAt(int x, int y) {
        int position = -1;
        for (int childIndex = this.listView.getChildCount() - 1; childIndex >= 0; childIndex--) {
            this.listView.getChildAt(childIndex).getHitRect(this.tempRect);
            if (this.tempRect.contains(x, y)) {
                return this.listView.getFirstVisiblePosition() + childIndex;
            }
        }
        return position;
    }

    private int computeDropPosition(int x, int y) {
        int itemTop = (y - this.grabOffsetY) - (this.itemHeight / 2);
        int findChildIndexAt = findChildIndexAt(x, itemTop);
        if (findChildIndexAt >= 0) {
            return findChildIndexAt <= this.draggedPosition ? findChildIndexAt + 1 : findChildIndexAt;
        } else {
            if (itemTop < 0) {
                return 0;
            }
            return findChildIndexAt;
        }
    }

    final void resetDrag() {
        this.dragMode = (byte) 0;
        this.dropPosition = -1;
        this.draggedPosition = -1;
        this.swipePosition = -1;
        if (this.dragView != null) {
            Drawable drawable = this.dragView.getDrawable();
            if (drawable != null && (drawable instanceof BitmapDrawable)) {
                drawable.setCallback(null);
                this.dragView.unscheduleDrawable(drawable);
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
            WindowManager windowManager = getWindowManager();
            if (windowManager != null) {
                if (this.dragView.getParent() != null) {
                    windowManager.removeView(this.dragView);
                }
                this.dragView.setImageDrawable(null);
                this.dragView = null;
                this.windowManager = null;
                this.dragParams = null;
            }
        }
    }

    // Calls a non-public AbsListView method by reflection, looked up once.
    private final void relayoutChildren() {
        if (this.layoutMethod == null) {
            try {
                this.layoutMethod = AbsListView.class.getDeclaredMethod(encodedStrings[3], new Class[0]);
                this.layoutMethod.setAccessible(true);
            } catch (Exception e) {
                DebugLog.logError(encodedStrings[2], e);
                return;
            }
        }
        if (this.layoutMethod != null) {
            try {
                this.layoutMethod.invoke(this.listView, new Object[0]);
            } catch (Exception e2) {
                DebugLog.logError(encodedStrings[1], e2);
            }
        }
    }

    // Decodes the obfuscated string table.
    static {
        String[] strings = new String[4];
        char[] toCharArray = "".toCharArray();
        if (toCharArray.length == 1) {
            toCharArray[0] = (char) (toCharArray[0] ^ 27);
        }
        int length = toCharArray.length;
        char key = '\u0000';
        for (int i = 0; length > i; i++) {
            char ch = toCharArray[i];
            switch (i % 5) {
                case 0:
                    key = 'o';
                    break;
                case 1:
                    key = '?';
                    break;
                case 2:
                    key = '\u0019';
                    break;
                case 3:
                    key = '#';
                    break;
                default:
                    key = '\u001b';
                    break;
            }
            toCharArray[i] = (char) (ch ^ key);
        }
        strings[0] = new String(toCharArray).intern();
        toCharArray = "".toCharArray();
        if (toCharArray.length == 1) {
            toCharArray[0] = (char) (toCharArray[0] ^ 27);
        }
        length = toCharArray.length;
        for (int i = 0; length > i; i++) {
            char ch = toCharArray[i];
            switch (i % 5) {
                case 0:
                    key = 'o';
                    break;
                case 1:
                    key = '?';
                    break;
                case 2:
                    key = '\u0019';
                    break;
                case 3:
                    key = '#';
                    break;
                default:
                    key = '\u001b';
                    break;
            }
            toCharArray[i] = (char) (ch ^ key);
        }
        strings[1] = new String(toCharArray).intern();
        toCharArray = "".toCharArray();
        if (toCharArray.length == 1) {
            toCharArray[0] = (char) (toCharArray[0] ^ 27);
        }
        length = toCharArray.length;
        for (int i = 0; length > i; i++) {
            char ch = toCharArray[i];
            switch (i % 5) {
                case 0:
                    key = 'o';
                    break;
                case 1:
                    key = '?';
                    break;
                case 2:
                    key = '\u0019';
                    break;
                case 3:
                    key = '#';
                    break;
                default:
                    key = '\u001b';
                    break;
            }
            toCharArray[i] = (char) (ch ^ key);
        }
        strings[2] = new String(toCharArray).intern();
        toCharArray = "".toCharArray();
        if (toCharArray.length == 1) {
            toCharArray[0] = (char) (toCharArray[0] ^ 27);
        }
        length = toCharArray.length;
        for (int i = 0; length > i; i++) {
            char ch = toCharArray[i];
            switch (i % 5) {
                case 0:
                    key = 'o';
                    break;
                case 1:
                    key = '?';
                    break;
                case 2:
                    key = '\u0019';
                    break;
                case 3:
                    key = '#';
                    break;
                default:
                    key = '\u001b';
                    break;
            }
            toCharArray[i] = (char) (ch ^ key);
        }
        strings[3] = new String(toCharArray).intern();
        encodedStrings = strings;
        gripWidth = BitmapUtils.dpToPx(20);
        fastScrollStep = BitmapUtils.dpToPx(16);
        slowScrollStep = BitmapUtils.dpToPx(4);
    }

    public final void setGesture(int gesture) {
        if (gesture >= 1 && gesture <= 2) {
            this.gesture = (byte) gesture;
        }
    }

    public final void drawGrips(Canvas canvas, int width, int height) {
        if (width >= gripWidth * 2) {
            if (this.stripePaint == null) {
                this.stripePaint = new Paint();
                this.stripePaint.setColor(-7829368);
                this.stripePaint.setAlpha(96);
            }
            int gripLeft = this.gesture == GESTURE_SWIPE ? width - gripWidth : 0;
            int step = gripWidth / 5;
            for (int top = step * 3; top < height - (step * 3); top += step * 2) {
                canvas.drawRect((float) (gripLeft + step), (float) top, (float) ((step * 2) + gripLeft), (float) (step + top), this.stripePaint);
                canvas.drawRect((float) ((step * 3) + gripLeft), (float) top, (float) ((step * 4) + gripLeft), (float) (step + top), this.stripePaint);
            }
        }
    }

    public final void setDragListener(DragDropListener dragDropListener) {
        this.dragListener = dragDropListener;
    }

    public final void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public final void setCollapseOnSwipe(boolean collapseOnSwipe) {
        this.collapseOnSwipe = collapseOnSwipe;
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        switch (motionEvent.getAction() & 255) {
            case 0: {
                cancelAnimations();
                if (this.dragMode != (byte) 0) {
                    resetDrag();
                }
                if (this.dragListener == null && this.swipeListener == null) {
                    break;
                }
                int pointToPosition = this.listView.pointToPosition(x, y);
                if (pointToPosition == -1) {
                    return false;
                }
                View childAt = this.listView.getChildAt(pointToPosition - this.listView.getFirstVisiblePosition());
                this.grabOffsetY = y - childAt.getTop();
                this.grabOffsetX = x - childAt.getLeft();
                this.windowStartX = ((int) motionEvent.getRawX()) - x;
                this.windowStartY = ((int) motionEvent.getRawY()) - y;
                this.originalTop = childAt.getTop();
                if (this.dragListener != null && ((this.gesture == (byte) 1 && this.grabOffsetX <= gripWidth) || (this.gesture == (byte) 2 && this.grabOffsetX >= childAt.getWidth() - gripWidth))) {
                    this.dragMode = (byte) 1;
                    this.draggedPosition = pointToPosition;
                    if (!this.dragListener.onDrag(this.draggedPosition)) {
                        return false;
                    }
                    createDragView(childAt, true);
                    float touchSlop = (float) BitmapUtils.dpToPx(ViewConfiguration.getTouchSlop());
                    int height = this.listView.getHeight();
                    this.topThreshold = (int) Math.min(((float) y) - touchSlop, (float) (height / 3));
                    this.bottomThreshold = (int) Math.max(((float) y) + touchSlop, (float) ((height * 2) / 3));
                    return true;
                }
                if (this.swipeListener != null) {
                    this.dragMode = (byte) 2;
                    this.swipePosition = pointToPosition;
                    this.maxSwipeOffset = 0;
                    createDragView(childAt, false);
                }
                break;
            }
            case 1:
            case 3:
                if (this.dragMode > (byte) 0 && this.dragView != null) {
                    if (this.dragMode == (byte) 1) {
                        this.dragView.setVisibility(4);
                        if (this.dragListener != null && this.draggedPosition >= 0 && this.draggedPosition < this.listView.getCount() && this.dropPosition >= 0 && this.dropPosition < this.listView.getCount()) {
                            this.dragListener.onDrop(this.draggedPosition, this.dropPosition);
                        }
                        resetDrag();
                        int index = 0;
                        while (true) {
                            View child = this.listView.getChildAt(index);
                            if (child == null) {
                                relayoutChildren();
                                child = this.listView.getChildAt(index);
                                if (child == null) {
                                    return true;
                                }
                            }
                            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                            layoutParams.height = this.itemHeight;
                            child.setLayoutParams(layoutParams);
                            child.setVisibility(0);
                            index++;
                        }
                    }
                    if (this.dragMode == (byte) 2 && this.swipePosition >= 0 && this.swipePosition < this.listView.getCount()) {
                        View row = this.listView.getChildAt(this.swipePosition - this.listView.getFirstVisiblePosition());
                        if (row != null) {
                            if (this.dragView != null && getDragOffsetX() > this.listView.getWidth() / 2) {
                                int direction = this.dragParams.x > this.windowStartX ? 1 : 2;
                                cancelAnimations();
                                UiThread.post(new SwipeDispatchTask(this, direction, row));
                                break;
                            }
                            if (row != null && row.getParent() != null) {
                                this.slideBackTask = new SlideBackTask(this, row);
                                this.slideBackTask.start();
                            }
                        }
                    }
                }
                break;
            case 2:
                if (this.dragView != null && this.dragMode > (byte) 0) {
                    if (this.dragMode == (byte) 1) {
                        moveDragView(x, y);
                        int newDropPosition = computeDropPosition(0, y);
                        if (newDropPosition >= 0) {
                            if (newDropPosition != this.dropPosition) {
                                this.dropPosition = newDropPosition;
                                if (this.dropPosition < this.listView.getCount() - 1) {
                                    int gapIndex = this.dropPosition - this.listView.getFirstVisiblePosition();
                                    if (this.dropPosition > this.draggedPosition) {
                                        gapIndex++;
                                    }
                                    View draggedChild = this.listView.getChildAt(this.draggedPosition - this.listView.getFirstVisiblePosition());
                                    int childCount = this.listView.getChildCount();
                                    for (int i = 0; i < childCount; i++) {
                                        View child = this.listView.getChildAt(i);
                                        int childHeight = this.itemHeight;
                                        int visibility;
                                        if (child.equals(draggedChild)) {
                                            if (this.dropPosition == this.draggedPosition) {
                                                visibility = 4;
                                            } else {
                                                visibility = 0;
                                                childHeight = 1;
                                            }
                                        } else if (i == gapIndex && this.dropPosition < this.listView.getCount() - 1) {
                                            childHeight *= 2;
                                            visibility = 0;
                                        } else {
                                            visibility = 0;
                                        }
                                        ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                                        layoutParams.height = childHeight;
                                        child.setLayoutParams(layoutParams);
                                        child.setVisibility(visibility);
                                    }
                                    relayoutChildren();
                                }
                            }
                            int height = this.listView.getHeight();
                            if (y >= height / 3) {
                                this.topThreshold = height / 3;
                            }
                            if (y <= (height * 2) / 3) {
                                this.bottomThreshold = (height * 2) / 3;
                            }
                            int scrollStep;
                            if (y > this.bottomThreshold) {
                                scrollStep = y > (this.bottomThreshold + height) / 2 ? fastScrollStep : slowScrollStep;
                            } else if (y < this.topThreshold) {
                                scrollStep = y < this.topThreshold / 2 ? -fastScrollStep : -slowScrollStep;
                            } else {
                                scrollStep = 0;
                            }
                            if (scrollStep != 0) {
                                int centerPosition = this.listView.pointToPosition(0, height / 2);
                                if (centerPosition != -1) {
                                    View centerChild = this.listView.getChildAt(centerPosition - this.listView.getFirstVisiblePosition());
                                    if (centerChild != null
                                            && (scrollStep < 0 || this.listView.getFirstVisiblePosition() + this.listView.getChildCount() < this.listView.getCount())
                                            && this.listView instanceof ListView) {
                                        ((ListView) this.listView).setSelectionFromTop(centerPosition, centerChild.getTop() - scrollStep);
                                        return true;
                                    }
                                }
                                return true;
                            }
                        }
                        return true;
                    }
                    if (this.dragMode == (byte) 2 && this.swipePosition >= 0) {
                        boolean swiping;
                        if (this.dragView.getParent() == null) {
                            View row = this.listView.getChildAt(this.swipePosition - this.listView.getFirstVisiblePosition());
                            if (row != null && Math.abs((x - row.getLeft()) - this.grabOffsetX) > BitmapUtils.ms_nScaledTouchSlop * 2 && Math.abs((y - row.getTop()) - this.grabOffsetY) < BitmapUtils.ms_nScaledTouchSlop * 2 && this.originalTop == row.getTop()) {
                                if (row.getVisibility() == 0) {
                                    row.setVisibility(4);
                                }
                                WindowManager windowManager = getWindowManager();
                                if (windowManager != null) {
                                    windowManager.addView(this.dragView, this.dragParams);
                                }
                                if (this.transparentSelector == null) {
                                    this.transparentSelector = new ColorDrawable(0);
                                }
                                Drawable selector = this.listView.getSelector();
                                if (selector != this.transparentSelector) {
                                    this.savedSelector = selector;
                                    this.listView.setSelector(this.transparentSelector);
                                }
                                swiping = true;
                            } else {
                                swiping = false;
                            }
                        } else {
                            swiping = true;
                        }
                        if (swiping) {
                            moveDragView(x, y);
                            this.maxSwipeOffset = Math.max(this.maxSwipeOffset, getDragOffsetX());
                            return true;
                        }
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    public final int getDragOffsetX() {
        return Math.abs(this.dragParams.x - this.windowStartX);
    }

    public final void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public final DragDropListener getDragListener() {
        return this.dragListener;
    }

    public final int getDragMode() {
        return this.dragMode;
    }

    public final SwipeListener getSwipeListener() {
        return this.swipeListener;
    }

    public final int getMaxSwipeOffset() {
        return this.maxSwipeOffset;
    }

    public final boolean isCollapseOnSwipe() {
        return this.collapseOnSwipe;
    }

    public final void release() {
        resetDrag();
        this.dragListener = null;
        this.dragView = null;
        this.dragParams = null;
        this.windowManager = null;
        this.tempRect = null;
        this.savedSelector = null;
        this.transparentSelector = null;
        if (this.collapseTask != null) {
            this.listView.removeCallbacks(this.collapseTask);
            this.collapseTask.detachView();
            this.collapseTask = null;
        }
        if (this.slideBackTask != null) {
            this.listView.removeCallbacks(this.slideBackTask);
            this.slideBackTask.detachView();
            this.slideBackTask = null;
        }
        this.listView = null;
        this.stripePaint = null;
        this.layoutMethod = null;
    }

    public final int getSwipePosition() {
        return this.dragMode == (byte) 2 ? this.swipePosition : -1;
    }

    public final void cancelAnimations() {
        if (this.collapseTask != null) {
            this.collapseTask.finish();
            this.collapseTask.detachView();
            this.collapseTask = null;
        }
        if (this.slideBackTask != null) {
            this.slideBackTask.finish();
            this.slideBackTask.detachView();
            this.slideBackTask = null;
        }
    }

    public final boolean isAnimating() {
        return (this.collapseTask != null && this.collapseTask.isRunning()) || (this.slideBackTask != null && this.slideBackTask.isRunning());
    }
}
