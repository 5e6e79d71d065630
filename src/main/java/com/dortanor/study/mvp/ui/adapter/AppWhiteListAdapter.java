/*
 * Shows a list of apps with icon and name and lets the user pick which package names are in a
 * selection list. The caller supplies the app entries through setApps and the starting selection
 * through the constructor or setSelectedPackages. Each bind marks the row selected when its
 * package name is in that list. In editable mode, a tap on the icon adds the package and a tap on
 * the grey overlay removes it. Both taps change the list object in place and raise the changed
 * flag, which the caller reads afterwards through getSelectedPackages and isChanged.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.utils.AppInfo;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

public class AppWhiteListAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so getItemCount returns 0 until setApps is called.
     */
    private List<AppInfo> apps = new ArrayList<>();
    /**
     * Holds package names and is compared with String.equals through contains and remove; stays an
     * empty list when the constructor receives null.
     */
    private List<String> selectedPackages = new ArrayList<>();
    private Context context;
    private boolean editable;

    public boolean isChanged() {
        return changed;
    }

    /**
     * Set to true by either click handler; nothing in this class sets it back to false.
     */
    private boolean changed = false;

    public List<String> getSelectedPackages() {
        return selectedPackages;
    }

    public AppWhiteListAdapter(Context context, List<String> selectedPackages, boolean editable) {
        this.context = context;
        // A non-null list is kept by reference, so the caller's own list object sees every add and
        // remove made by the click handlers.
        if (selectedPackages != null)
            this.selectedPackages = selectedPackages;
        this.editable = editable;
    }

    public void setApps(List<AppInfo> infos) {
        this.apps = infos;
        notifyDataSetChanged();
    }

    public void setSelectedPackages(List<String> selectedPackages) {
        // Only stores the list; rows already on screen show it the next time they are bound.
        this.selectedPackages = selectedPackages;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding is printed, and the holder keeps whatever the earlier bind
        // left in it.
        try {
            final AppInfo info = apps.get(position);
            final AppViewHolder viewHolder = (AppViewHolder) holder;
            viewHolder.iconView.setImageDrawable(info.getIcon());
            viewHolder.nameView.setText(info.getAppName());
            if (selectedPackages.contains(info.getPackageName())) {
                viewHolder.selectView.setSelected(true);
                viewHolder.greyView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.selectView.setSelected(false);
                viewHolder.greyView.setVisibility(View.GONE);
            }
            // A new matrix is built and applied on every bind, so a recycled holder never keeps
            // the previous row's filter; saturation 1 keeps full color.
            ColorMatrix colorMatrix = new ColorMatrix();
            if (editable) {
                colorMatrix.setSaturation(1);
                viewHolder.selectView.setVisibility(View.VISIBLE);
                // Listeners are attached again on every bind because holders are recycled; each
                // one captures this row's info and holder.
                viewHolder.iconView.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        changed = true;
                        // Updates the list and this row's views directly without notifying the
                        // adapter, so other rows are left untouched.
                        selectedPackages.add(info.getPackageName());
                        viewHolder.selectView.setSelected(true);
                        viewHolder.greyView.setVisibility(View.VISIBLE);
                    }
                });
                viewHolder.greyView.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Only a package that is actually in the list counts as a change.
                        if (selectedPackages.contains(info.getPackageName())) {
                            changed = true;
                            selectedPackages.remove(info.getPackageName());
                            viewHolder.selectView.setSelected(false);
                            viewHolder.greyView.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                // Read-only mode shows icons in greyscale
                colorMatrix.setSaturation(0);
                // Listeners are cleared so that a holder recycled from editable mode cannot change
                // the selection.
                viewHolder.selectView.setVisibility(View.GONE);
                viewHolder.iconView.setOnClickListener(null);
                viewHolder.greyView.setOnClickListener(null);
            }
            ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
            viewHolder.iconView.setColorFilter(colorMatrixColorFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself; the parent only
        // provides layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.item_white_list, parent, false);
        return new AppViewHolder(view);
    }

    /**
     * Looks up the item's child views once at creation so that binding does not search the view
     * tree again.
     */
    class AppViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView, selectView;
        private TextView nameView, greyView;
        private RelativeLayout itemLayout;

        public AppViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_appIcon);
            selectView = itemView.findViewById(R.id.iv_select);
            nameView = itemView.findViewById(R.id.tv_app_name);
            greyView = itemView.findViewById(R.id.tv_grey);
            itemLayout = itemView.findViewById(R.id.rl_item);
        }
    }
}
