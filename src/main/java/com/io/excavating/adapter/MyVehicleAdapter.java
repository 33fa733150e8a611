/*
 * Drives a grid RecyclerView with two sections, the user's own vehicles and the remaining
 * vehicles, each under its own header. Both lists are shared with the caller and are read back
 * through getMyVehicles and getOtherVehicles. In edit mode, tapping one of my vehicles moves it to
 * the front of the other list. Tapping any other vehicle, in or out of edit mode, appends it to my
 * list, and a snapshot image of the tapped cell slides toward the target cell while
 * notifyItemMoved reorders the grid. Drags started through the supplied ItemTouchHelper reorder my
 * list via onItemMove. Position 1, the first of my vehicles, is pinned.
 */
package com.io.excavating.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.io.excavating.R;
import com.io.excavating.callback.ItemTouchListener;
import com.io.excavating.callback.ItemTouchViewHolder;
import com.io.excavating.model.bean.VehicleBean;

import java.util.List;

public class MyVehicleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchListener {

    /**
     * Position layout: 0 is the header, 1 to m hold myVehicles (m is its size), m+1 is the
     * other-section header, and m+2 onward hold otherVehicles. For example, with 3 mine and 2
     * others: 0 header, 1-3 mine, 4 header, 5-6 others, and a count of 7.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_MY_VEHICLE = 1;
    public static final int TYPE_OTHER_HEADER = 2;
    public static final int TYPE_OTHER_VEHICLE = 3;
    /**
     * Bound to the looper of the thread that builds the adapter. Used to delay notifyItemMoved
     * until the slide animation has run.
     */
    private final Handler handler = new Handler();
    /**
     * One timestamp is shared by every my-vehicle cell and is reset to 0 on up or cancel.
     */
    private long touchDownTime;
    /**
     * In edit mode, a move event more than 100 ms after touch down starts a drag without waiting
     * for a long press.
     */
    private static final long DRAG_START_THRESHOLD_MS = 100;

    private static final int STATE_IDLE = 1;
    private static final int STATE_ACTIVE = 2;
    /**
     * Also the delay used by notifyOtherMovedToMyDelayed, so the delayed notify lands when the
     * slide ends.
     */
    private static final long ANIMATION_DURATION_MS = 360; //动画时长

    private OnItemClickListener itemClickListener;
    private List<VehicleBean> myVehicles;
    private List<VehicleBean> otherVehicles;
    private ItemTouchHelper touchHelper;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Both are overwritten each time a header of the matching type is inflated, so they point at
     * the latest one.
     */
    private TextView notSubscribedTitle, moveToSortView;

    /**
     * Set only by enterEditMode and exitEditMode. Read by onBindViewHolder and the click,
     * long-click and touch handlers.
     */
    private boolean editMode;

    public MyVehicleAdapter(Context context, ItemTouchHelper touchHelper,
                            List<VehicleBean> myVehicles, List<VehicleBean> otherVehicles) {
        inflater = LayoutInflater.from(context);
        this.touchHelper = touchHelper;
        this.myVehicles = myVehicles;
        this.otherVehicles = otherVehicles;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == myVehicles.size() + 1) {
            return TYPE_OTHER_HEADER;
        } else if (position > 0 && position < myVehicles.size() + 1) {
            return TYPE_MY_VEHICLE;
        }
        // Everything past m+1 counts as another vehicle. Positions beyond getItemCount are not
        // checked.
        return TYPE_OTHER_VEHICLE;
    }

    //各类型的Holder在这里设置点击、长按等监听
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // parent is the RecyclerView itself, which the handlers cast it to. Each handler reads its
        // holder's current adapter position when it fires, so it stays correct after items have
        // moved.
        switch (viewType) {
            case TYPE_HEADER:
                View headerView = inflater.inflate(R.layout.item_my_vehicle_header, parent, false);
                final HeaderViewHolder headerHolder = new HeaderViewHolder(headerView);
                headerHolder.editButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The text is changed here right away. onBindViewHolder sets it again from
                        // editMode whenever the header is rebound.
                        if (!editMode) {
                            enterEditMode((RecyclerView) parent);
                            headerHolder.editButton.setText("完成");
                        } else {
                            exitEditMode((RecyclerView) parent);
                            headerHolder.editButton.setText("编辑");
                        }
                    }
                });
                return headerHolder;
            case TYPE_MY_VEHICLE:
                View itemView = inflater.inflate(R.layout.item_my_vehicle, parent, false);
                final MyVehicleViewHolder vehicleHolder = new MyVehicleViewHolder(itemView);
                vehicleHolder.nameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int my_pos = vehicleHolder.getAdapterPosition();
                        //编辑模式并且不是第一项
                        if (editMode && my_pos != 1) {
                            RecyclerView recyclerView = (RecyclerView) parent;
                            // The target is read from the cell now at m+2, the first other
                            // vehicle, before any list changes. findViewByPosition gives null for
                            // a cell that is not laid out.
                            View anchorView = recyclerView.getLayoutManager().findViewByPosition(myVehicles.size() + 2);
                            View dragView = recyclerView.getLayoutManager().findViewByPosition(my_pos);
                            // indexOfChild is -1 for a null or detached view, so an off-screen
                            // target skips the animation and only moves the data.
                            if (recyclerView.indexOfChild(anchorView) >= 0) {
                                int anchorX, anchorY;
                                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                                int spanCount = gridLayoutManager.getSpanCount();//网格列数
                                // When m−1 is a multiple of spanCount, the target is the top-left
                                // of the cell at m+1, the other-section header, instead of the
                                // first other cell. For example, 5 mine in 4 columns gives (5−1)%4
                                // = 0.
                                if ((myVehicles.size() - 1) % spanCount == 0) {
                                    View lastMyView = recyclerView.getLayoutManager()
                                            .findViewByPosition(myVehicles.size() + 2 - 1);
                                    anchorX = lastMyView.getLeft();
                                    anchorY = lastMyView.getTop();
                                } else {
                                    anchorX = anchorView.getLeft();
                                    anchorY = anchorView.getTop();
                                }
                                // The lists and grid move first. The animation still uses
                                // coordinates captured before the move.
                                moveMyToOther(vehicleHolder);
                                animateItemToPosition(recyclerView, dragView, anchorX, anchorY);
                            } else {
                                moveMyToOther(vehicleHolder);
                            }
                        } else {
                            // Outside edit mode, or for the pinned position 1, this reports the
                            // index in myVehicles (adapter position minus the header).
                            // setOnItemClickListener must have been called before such a tap.
                            itemClickListener.onItemClick(v, my_pos - 1);
                        }
                    }
                });
                vehicleHolder.nameView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // A long press outside edit mode turns it on. The header text is updated
                        // here only when the first attached child is the header at position 0.
                        // Otherwise onBindViewHolder sets the text when the header is bound again.
                        if (!editMode) {
                            RecyclerView rv = (RecyclerView) parent;
                            enterEditMode(rv);
                            View headerSub = rv.getChildAt(0);
                            RecyclerView.LayoutManager manager = rv.getLayoutManager();
                            View headerMain = manager.findViewByPosition(0);
                            if (headerSub == headerMain) {
                                TextView textView = headerSub.findViewById(R.id.tv_btn_edit);
                                textView.setText("完成");
                            }
                        }
                        // A drag starts on every long press, position 1 included, but onItemMove
                        // refuses any move from or to position 1.
                        touchHelper.startDrag(vehicleHolder);
                        return true;
                    }
                });
                vehicleHolder.nameView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent motionEvent) {
                        // Both branches return false so the click and long-click listeners on the
                        // same view still fire.
                        if (editMode) {
                            switch (MotionEventCompat.getActionMasked(motionEvent)) {
                                case MotionEvent.ACTION_DOWN:
                                    touchDownTime = System.currentTimeMillis();
                                    break;
                                case MotionEvent.ACTION_MOVE:
                                    if (System.currentTimeMillis() - touchDownTime > DRAG_START_THRESHOLD_MS) {
                                        touchHelper.startDrag(vehicleHolder);
                                    }
                                    break;
                                case MotionEvent.ACTION_CANCEL:
                                case MotionEvent.ACTION_UP:
                                    touchDownTime = 0;
                                    break;
                            }
                            return false;
                        }
                        return false;
                    }
                });
                return vehicleHolder;
            case TYPE_OTHER_HEADER:
                View notSubscribedView = inflater.inflate(R.layout.item_other_vehicle_header, parent, false);
                notSubscribedTitle = notSubscribedView.findViewById(R.id.tv_not_subscribed_title);
                // This holder needs no binding, and onBindViewHolder matches none of its branches
                // for it.
                return new RecyclerView.ViewHolder(notSubscribedView) {
                };
            case TYPE_OTHER_VEHICLE:
                View otherItemView = inflater.inflate(R.layout.item_other_vehicle, parent, false);
                final OtherVehicleViewHolder otherHolder = new OtherVehicleViewHolder(otherItemView);
                otherHolder.nameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RecyclerView recyclerView = (RecyclerView) parent;
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        int other_pos = otherHolder.getAdapterPosition(); //other子项实际的位置
                        View dragView = layoutManager.findViewByPosition(other_pos);
                        // The expression comes to m, the last of my vehicles.
                        View anchorView = layoutManager.findViewByPosition(myVehicles.size() - 1 + 1);//我的列表最后一项
                        if (recyclerView.indexOfChild(anchorView) >= 0) {

                            int anchorX = anchorView.getLeft();
                            int anchorY = anchorView.getTop();
                            // This is m+1. After the move, the tapped vehicle becomes mine at
                            // index m and lands at adapter position m+1.
                            int anchorPosition = myVehicles.size() - 1 + 2; //要补位的位置
                            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                            int spanCount = gridLayoutManager.getSpanCount();//网格列数
                            // p is m % spanCount, the index the new item takes within my section.
                            // If p is 0, the target is the top-left of the cell now at m+1 (the
                            // other header). Otherwise the target is one cell width to the right
                            // of the last of mine. For example, with 4 columns and m = 4, p = 0;
                            // with m = 5, p = 1.
                            int p = (anchorPosition - 1) % spanCount;
                            if (p == 0) {
                                View view = layoutManager.findViewByPosition(anchorPosition);
                                anchorX = view.getLeft();
                                anchorY = view.getTop();
                            } else {
                                anchorX = anchorX + anchorView.getWidth();
                                // count−1−m−2 equals o−1, the last other vehicle's index in
                                // otherVehicles. When the list's last item is on screen and that
                                // index is a multiple of spanCount, anchorY is corrected. If
                                // position 0 is visible but not fully, the first child's top
                                // offset plus top padding is subtracted. If position 0 is not
                                // visible, one cell height is added.
                                if (gridLayoutManager.findLastVisibleItemPosition() == getItemCount() - 1) {
                                    if ((getItemCount() - 1 - myVehicles.size() - 2) % spanCount == 0) { //最后一项Item在最后一行第一位
                                        if (gridLayoutManager.findFirstVisibleItemPosition() == 0) { //第一项可见
                                            if (gridLayoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
                                                View firstView = recyclerView.getChildAt(0);
                                                anchorY = anchorY - firstView.getTop() - recyclerView.getPaddingTop();//加上补位（firstVisibleView上移+上Padding）
                                            }
                                        } else {
                                            anchorY = anchorY + anchorView.getHeight();
                                        }
                                    }
                                } else {
                                    System.out.println("current--No");
                                }
                            }
                            // When the tapped cell is the last visible one and neither it nor the
                            // target index starts a row, only the notify is delayed by
                            // ANIMATION_DURATION_MS. The lists still change at once.
                            if (other_pos == gridLayoutManager.findLastVisibleItemPosition() && //当前最后一个可见的position id
                                    ((other_pos - myVehicles.size() - 2) % spanCount != 0 && p != 0)) { //当前位置不在最后一行第一位,补位不在行首
                                notifyOtherMovedToMyDelayed(otherHolder);
                            } else {
                                notifyOtherMovedToMy(otherHolder);
                            }
                            animateItemToPosition(recyclerView, dragView, anchorX, anchorY);
                        } else {
                            notifyOtherMovedToMy(otherHolder);
                        }
                    }
                });
                return otherHolder;
            default:
                // An unknown view type yields no holder.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //真正的holder数据绑定操作
        if (holder instanceof MyVehicleViewHolder) {
            MyVehicleViewHolder myVehicleViewHolder = (MyVehicleViewHolder) holder;
            myVehicleViewHolder.nameView.setText(myVehicles.get(position - 1).getName());
            if (editMode) {
                myVehicleViewHolder.editIcon.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the icon's space, so cells keep their size when edit mode
                // toggles.
                myVehicleViewHolder.editIcon.setVisibility(View.INVISIBLE);
            }
            // The color is reset first because a recycled holder may last have shown position 1's
            // white text.
            myVehicleViewHolder.nameView.setTextColor(myVehicleViewHolder.defaultTextColors);
            // The pinned first vehicle gets white text and no edit icon, even in edit mode.
            if (position == 1) {
                myVehicleViewHolder.nameView.setTextColor(Color.parseColor("#ffffff"));
                myVehicleViewHolder.editIcon.setVisibility(View.GONE);
            }
        } else if (holder instanceof OtherVehicleViewHolder) {
            OtherVehicleViewHolder otherVehicleViewHolder = (OtherVehicleViewHolder) holder;
            otherVehicleViewHolder.nameView.setText(otherVehicles.get(position - myVehicles.size() - 2).getName());
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            if (editMode) {
                headerViewHolder.editButton.setText("完成");
            } else {
                headerViewHolder.editButton.setText("编辑");
            }
        }
    }

    @Override
    public int getItemCount() {
        // The +2 accounts for the two header rows.
        return myVehicles.size() + otherVehicles.size() + 2;
    }

    /**
     * A bitmap snapshot of originalView is added to the RecyclerView's parent and slid by (anchor
     * − original left/top), while the real cell stays hidden. When the animation ends, the
     * snapshot is removed and the cell is shown again. For example, from left 300, top 120 to
     * anchor 0, 240, the shift is −300, +120.
     */
    private void animateItemToPosition(RecyclerView recyclerView, View originalView, float anchorX, float anchorY) {
        final ViewGroup vg = (ViewGroup) recyclerView.getParent();
        final ImageView dragImage = createDragImage(vg, recyclerView, originalView);
        //计算出原Item到目标位置的x、y轴差值
        final TranslateAnimation animation = createTranslateAnimation(anchorX - originalView.getLeft(),
                anchorY - originalView.getTop());
        originalView.setVisibility(View.INVISIBLE);//开始动画时隐藏原View
        // With fillAfter set in createTranslateAnimation, the snapshot holds its final place until
        // onAnimationEnd removes it.
        dragImage.startAnimation(animation);//开始动画
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                vg.removeView(dragImage);//动画结束移除影像view
                if (originalView.getVisibility() == View.INVISIBLE) {
                    originalView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Removes the vehicle at index pos−1 of myVehicles and inserts it at the front of
     * otherVehicles. It then moves the cell to the new m+2, the first other position after the
     * shrink. For example, with m = 3, tapping position 2 moves it to position 4 (header at 3).
     */
    private void moveMyToOther(MyVehicleViewHolder holder) {
        int pos = holder.getAdapterPosition();
        int my_pos = pos - 1;
        // A position past the end of myVehicles leaves both lists and the grid unchanged.
        if (my_pos > myVehicles.size() - 1) {
            return;
        }
        VehicleBean vehicleBean = myVehicles.get(my_pos);
        myVehicles.remove(my_pos);
        otherVehicles.add(0, vehicleBean);
        notifyItemMoved(pos, myVehicles.size() + 2);
    }

    /**
     * After the append, myVehicles.size() − 1 + 1 is the new m, the last of mine. For example,
     * with m = 3 and o = 2, tapping position 6 moves it to 4, leaving the header at 5 and one
     * other at 6.
     */
    private void notifyOtherMovedToMy(OtherVehicleViewHolder holder) {
        int pos = moveOtherToMy(holder);
        if (pos == -1) {
            return;
        }
        notifyItemMoved(pos, myVehicles.size() - 1 + 1);
    }

    /**
     * The lists change now. The target is computed from myVehicles.size() when the delayed
     * runnable runs, so another move within ANIMATION_DURATION_MS shifts it.
     */
    private void notifyOtherMovedToMyDelayed(final OtherVehicleViewHolder holder) {
        final int pos = moveOtherToMy(holder);
        if (pos == -1) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyItemMoved(pos, myVehicles.size() - 1 + 1);
            }
        }, ANIMATION_DURATION_MS);
    }

    /**
     * Moves the tapped vehicle from otherVehicles to the end of myVehicles. Returns its adapter
     * position before the move, or -1 when the index is past the end of otherVehicles.
     */
    private int moveOtherToMy(OtherVehicleViewHolder holder) {
        int pos = holder.getAdapterPosition();
        int other_pos = pos - myVehicles.size() - 2;
        if (other_pos > otherVehicles.size() - 1) {
            return -1;
        }
        VehicleBean vehicleBean = otherVehicles.get(other_pos);
        otherVehicles.remove(other_pos);
        myVehicles.add(vehicleBean);
        return pos;
    }

    private ImageView createDragImage(ViewGroup vg, RecyclerView recyclerView, View originalView) {
        originalView.destroyDrawingCache();//并清楚之前的cache
        originalView.setDrawingCacheEnabled(true);//开启cache功能
        final ImageView dragImage = new ImageView(recyclerView.getContext());
        // The cache is copied into a new bitmap before the cache is disabled on the next line.
        Bitmap bitmap = Bitmap.createBitmap(originalView.getDrawingCache());
        dragImage.setImageBitmap(bitmap);
        originalView.setDrawingCacheEnabled(false);

        int[] originalLocations = new int[2];
        originalView.getLocationOnScreen(originalLocations);
        int[] recyclerViewLocations = new int[2];
        recyclerView.getLocationOnScreen(recyclerViewLocations);

        //影像添加到RecyclerView所在的父容器中，纵向位置按与RecyclerView的距离换算
        ViewGroup.MarginLayoutParams lp;
        // FrameLayout.LayoutParams are used, so these margins place the image only within a parent
        // that lays children out by such margins.
        lp = new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
        // The left margin is the cell's screen X. The top is its screen Y minus the RecyclerView's
        // screen Y. For example, a cell at screen y 500 in a RecyclerView at y 200 gets a top of
        // 300.
        lp.setMargins(originalLocations[0], originalLocations[1] - recyclerViewLocations[1], 0, 0);//设置左，上，右，下边距

        vg.addView(dragImage, lp);//添加自定义布局到界面
        return dragImage;
    }

    //处理拖动排序，更新列表并刷新
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // fromPosition and toPosition are adapter positions, so the list index is position−1. For
        // example, dragging from 3 to 2 moves myVehicles[2] to index 1. Any move involving the
        // pinned position 1 is ignored.
        if (fromPosition == 1 || toPosition == 1) {
            return;
        }
        VehicleBean vehicle = myVehicles.get(fromPosition - 1);
        myVehicles.remove(fromPosition - 1);
        myVehicles.add(toPosition - 1, vehicle);
        notifyItemMoved(fromPosition, toPosition);
    }

    private void enterEditMode(RecyclerView recyclerView) {
        editMode = true;
        // Only attached children are updated here. Cells bound later take their icon state from
        // editMode in onBindViewHolder.
        int cCount = recyclerView.getChildCount();
        for (int i = 0; i < cCount; i++) {
            View edit = recyclerView.getChildAt(i).findViewById(R.id.img_edit);
            if (edit != null) {
                // The child's adapter position is checked, since child index 1 is position 1 only
                // while the list is scrolled to the top.
                if (recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i)) == 1) {//第二位不显示
                    continue;
                }
                edit.setVisibility(View.VISIBLE);
            }
        }
    }

    private void exitEditMode(RecyclerView recyclerView) {
        editMode = false;
        int cCount = recyclerView.getChildCount();
        // Icons on every attached child are set to INVISIBLE, including position 1's icon, which
        // binding had set to GONE.
        for (int i = 0; i < cCount; i++) {
            View edit = recyclerView.getChildAt(i).findViewById(R.id.img_edit);
            if (edit != null) {
                edit.setVisibility(View.INVISIBLE);
            }
        }
    }


    private TranslateAnimation createTranslateAnimation(float fromX, float fromY) {
        // The animation runs from the view's own place (offset 0) to the absolute pixel deltas
        // fromX and fromY.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, fromX,
                Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, fromY);
        translateAnimation.setDuration(ANIMATION_DURATION_MS);
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class OtherVehicleViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        public OtherVehicleViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv);
        }
    }

    class MyVehicleViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
        private TextView nameView;
        private ImageView editIcon;
        private ColorStateList defaultTextColors;
        /**
         * Captured at creation so onItemClear can restore it after the pressed background set by
         * onItemSelected.
         */
        private Drawable defaultBackground;

        public MyVehicleViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv);
            editIcon = itemView.findViewById(R.id.img_edit);
            defaultTextColors = nameView.getTextColors();
            defaultBackground = nameView.getBackground();
        }

        @Override
        public void onItemSelected() {
            this.nameView.setBackgroundResource(R.drawable.shape_order_taiban_bg_press);
        }

        @Override
        public void onItemClear() {
            ViewCompat.setBackground(this.nameView, defaultBackground);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView editButton;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            editButton = itemView.findViewById(R.id.tv_btn_edit);
            // The adapter-level moveToSortView field is set from whichever header holder was
            // created last.
            moveToSortView = itemView.findViewById(R.id.tv_move_to_sort);
        }
    }

    /**
     * Returns the adapter's own list, so the caller sees every move made in it.
     */
    public List<VehicleBean> getMyVehicles() {
        return myVehicles;
    }

    public List<VehicleBean> getOtherVehicles() {
        return otherVehicles;
    }
}
