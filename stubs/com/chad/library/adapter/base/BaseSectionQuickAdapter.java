/*
 * Lays one header row above section headers and data items, like the library's section adapter,
 * but without its footer, empty view and load-more rows, which the library also counts in
 * getItemCount.
 */
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry serves:
 * a list of section headers (sectionHeadResId, bound by convertHead) and data items (layoutResId,
 * bound by convert), below an optional header row that holds the views given to addHeaderView.
 * Holders are plain BaseViewHolders.
 */
public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder>
        extends RecyclerView.Adapter<K> {
    private static final int HEADER_VIEW = 0x111;
    private static final int SECTION_HEADER_VIEW = 0x444;
    private static final int ITEM_VIEW = 0;

    private final int layoutResId;
    private final int sectionHeadResId;
    private final List<T> data;
    private LinearLayout headerLayout;

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.sectionHeadResId = sectionHeadResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convertHead(K helper, T item);

    protected abstract void convert(K helper, T item);

    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            headerLayout.addView(header);
            notifyItemInserted(0);
        } else {
            headerLayout.addView(header);
        }
    }

    private int getHeaderLayoutCount() {
        return headerLayout == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderLayoutCount()) {
            return HEADER_VIEW;
        }
        return data.get(position - getHeaderLayoutCount()).isHeader ? SECTION_HEADER_VIEW : ITEM_VIEW;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == HEADER_VIEW) {
            ViewGroup oldParent = (ViewGroup) headerLayout.getParent();
            if (oldParent != null) {
                oldParent.removeView(headerLayout);
            }
            view = headerLayout;
        } else {
            int resId = viewType == SECTION_HEADER_VIEW ? sectionHeadResId : layoutResId;
            view = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
        }
        // The library builds a holder of the K subclass by reflection and attaches its item click
        // listeners here; this stub does neither.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == HEADER_VIEW) {
            return;
        }
        T item = data.get(position - getHeaderLayoutCount());
        if (viewType == SECTION_HEADER_VIEW) {
            convertHead(holder, item);
        } else {
            convert(holder, item);
        }
    }
}
