/*
 * Lists VIP benefits as rows of a name and an icon. Tapping a row opens VipPowerActivity with the
 * benefit's id, except id 7, whose taps do nothing. The list is owned and refreshed by the caller.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.VipPowerBean;
import com.dortanor.study.mvp.ui.activity.VipPowerActivity;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

public class VipPowerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<VipPowerBean> items = new ArrayList<VipPowerBean>();
    private Context context;
    public VipPowerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list, so changes made through it show only after the caller notifies the
     * adapter.
     */
    public List<VipPowerBean> getItems() {
        return items;
    }
    /**
     * Swaps the list reference without calling any notify method, so the caller must trigger the
     * refresh.
     */
    public void setItems(List<VipPowerBean> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int i) {
        VipPowerViewHolder holder = (VipPowerViewHolder) viewHolder;
        final VipPowerBean power = items.get(i);
        if (power!=null){
            // An exception while setting the name or icon resource is printed and the row keeps
            // whatever it showed before.
            try {
                holder.powerName.setText(power.getName());
                holder.powerIcon.setImageResource(power.getResourceId());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Taps on the benefit with id 7 are ignored.
                if (power.getId()==7){
                    return;
                }
                Intent intent = new Intent(context, VipPowerActivity.class);
                // The benefit id is passed under the extra key "type".
                intent.putExtra("type",power.getId());
                context.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new VipPowerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_power, viewGroup, false));
    }

    class VipPowerViewHolder extends RecyclerView.ViewHolder{
        private TextView powerName;
        private ImageView powerIcon;
        public VipPowerViewHolder(@NonNull View itemView) {
            super(itemView);
            powerName = itemView.findViewById(R.id.tv_power);
            powerIcon = itemView.findViewById(R.id.iv_power);
        }
    }
}
