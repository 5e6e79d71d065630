/*
 * Fills a RecyclerView with challenge participants, one row per ChallengePeopleBean from the base
 * adapter's getData() list. Each row shows the avatar loaded through Glide, the nickname and a
 * status label. Tapping the avatar opens PersonalHomeActivity for that person.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.ChallengePeopleBean;
import com.dortanor.study.mvp.ui.activity.PersonalHomeActivity;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.widget.CircleImageView;

public class ChallengeAdapter extends BaseListAdapter<RecyclerView.ViewHolder, ChallengePeopleBean> {

    /**
     * Used to inflate rows, as the Glide request owner and as the source context of the profile
     * Intent.
     */
    private Context context;

    public ChallengeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChallengeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_challenger_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChallengeViewHolder viewHolder = (ChallengeViewHolder) holder;
        ChallengePeopleBean people = getData().get(position);
        // Null entries are skipped, so the recycled row keeps whatever it showed when it was last
        // bound.
        if (people != null) {
            // The woman head drawable shows while the avatar URL loads.
            Glide.with(context).load(people.getAvatar()).placeholder(R.drawable.ic_head_woman).into(viewHolder.avatarView);
            // Only a status of -1 shows the status label. Both branches set visibility because the
            // holder may be recycled from a row where the label was shown.
            if (people.getChallenge_status() == -1) {
                viewHolder.statusView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.statusView.setVisibility(View.GONE);
            }
            viewHolder.nameView.setText(people.getNickname());
            // A new listener is set on each bind, so a recycled avatar opens the profile of the
            // person now in this row.
            viewHolder.avatarView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    Intent intent = new Intent(context, PersonalHomeActivity.class);
                    try {
                        // The profile screen gets the person's id under the extra key userId. If
                        // putting it throws, the trace is printed and the screen still opens
                        // without the extra.
                        intent.putExtra("userId", people.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    context.startActivity(intent);
                }
            });
        }
    }

    class ChallengeViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatarView;
        TextView nameView, statusView;

        public ChallengeViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_head);
            nameView = itemView.findViewById(R.id.tv_name);
            statusView = itemView.findViewById(R.id.tv_state);
        }
    }
}
