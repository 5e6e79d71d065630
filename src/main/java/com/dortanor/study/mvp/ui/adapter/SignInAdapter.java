/*
 * Draws sign-in day cells from a list of SignInBean, each with its reward icon, name and count, in
 * one of three states: today, already signed, or missed. A missed day whose re_sign_in is 1 shows
 * a retroactive button wired to SignInClickListener. That listener calls back into resignSignIn,
 * either directly or after a reward video through AdCompleteCallback. resignSignIn marks the bean
 * signed in place, redraws that cell, and then asks the HomePresenter to load sign-in records for
 * the bean's re-sign rule.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.SignInBean;
import com.dortanor.study.mvp.presenter.HomePresenter;
import com.dortanor.study.mvp.ui.utils.EventIDConstant;

import java.util.ArrayList;
import java.util.List;

public class SignInAdapter extends RecyclerView.Adapter {

    private List<SignInBean> signIns = new ArrayList<>();
    /**
     * Package-private so SignInClickListener can build its AdPlayer and LoadingDialog from it.
     */
    Context context;
    private LayoutInflater inflater;

    private HomePresenter presenter;

    public SignInAdapter(Context context, List<SignInBean> signIns,HomePresenter presenter) {
        this.context = context;
        this.signIns = signIns;
        this.inflater = LayoutInflater.from(context);
        this.presenter = presenter;
    }


    /**
     * Logs the Resign_CK analytics event, then updates the bean before notifyItemChanged, so the
     * rebind at index falls into the signed branch with a grey icon. index is the row position
     * captured when the button was bound. If the presenter call throws, the exception is printed
     * and swallowed, and the local signed state stays in place.
     */
    final void resignSignIn(SignInBean signIn,int index){
            MobclickAgent.onEvent(context, EventIDConstant.Resign_CK);
            signIn.setSign_in(1);
            signIn.setRe_sign_in(0);
            notifyItemChanged(index);

        try {
            presenter.loadSignInRecords(context, signIn.getRe_sign_rule_id(), signIn.getRe_sign_rule_day());
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor, which is held by reference rather than
        // copied.
        return signIns.size() ;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int p) {

        final SignInViewHolder signInViewHolder = (SignInViewHolder) holder;
        signInViewHolder.leftLine.setVisibility(View.GONE);
        signInViewHolder.rightLine.setVisibility(View.GONE);

        final SignInBean signIn = signIns.get(p);

        if(signIn != null){
            Glide.with(context).load(signIn.getReward_img()).placeholder(R.drawable.goldcoin).into(signInViewHolder.iconView);

            signInViewHolder.dayText.setText(signIn.getName());
            signInViewHolder.goodsText.setText(signIn.getReward_name()+"*"+signIn.getReward_number());
            signInViewHolder.dayText.setTextColor(context.getResources().getColor(R.color.color_968163));

            // Each bind starts with a full-colour filter (saturation 1), because a recycled cell
            // may still carry the greyscale filter set for a signed day.
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(1);
            ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);
            signInViewHolder.iconView.setColorFilter(cf);

            // Checked first, so today's cell shows the state image even when sign_in is 1. Only
            // non-today cells reach the signed or missed branches.
            if(signIn.getIs_today() == 1){
                signInViewHolder.stateView.setVisibility(View.VISIBLE);
                signInViewHolder.dayText.setVisibility(View.GONE);
                signInViewHolder.retroactiveText.setVisibility(View.GONE);
            }else if(signIn.getSign_in() == 1) {
                signInViewHolder.dayText.setText("已签到");
                signInViewHolder.stateView.setVisibility(View.GONE);
                signInViewHolder.dayText.setTextColor(context.getResources().getColor(R.color.color_968163));
                signInViewHolder.dayText.setVisibility(View.VISIBLE);
                signInViewHolder.retroactiveText.setVisibility(View.GONE);

                // Saturation 0 turns the reward icon greyscale for a signed day.
                cm.setSaturation(0);
                signInViewHolder.iconView.setColorFilter(new ColorMatrixColorFilter(cm));
            }else{

                signInViewHolder.stateView.setVisibility(View.GONE);

                // Only missed days with re_sign_in 1 get the retroactive button. Its listener
                // captures the bean and the bind position p, which resignSignIn later passes to
                // notifyItemChanged.
                if(signIn.getRe_sign_in() == 1){
                    signInViewHolder.dayText.setVisibility(View.GONE);
                    signInViewHolder.retroactiveText.setVisibility(View.VISIBLE);
                    signInViewHolder.retroactiveText.setOnClickListener(new SignInClickListener(this,signIn,p));
                }else{
                    signInViewHolder.dayText.setVisibility(View.VISIBLE);
                    signInViewHolder.retroactiveText.setVisibility(View.GONE);
                }




            }
        }

        // Both connector lines end hidden, whichever branch ran.
        signInViewHolder.leftLine.setVisibility(View.GONE);
        signInViewHolder.rightLine.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against the parent without attaching, because RecyclerView attaches rows
        // itself.
        return new SignInViewHolder(inflater.inflate(R.layout.item_signin_layout,parent,false));
    }

    private class SignInViewHolder extends RecyclerView.ViewHolder{

        private TextView leftLine;
        private TextView rightLine;
        private TextView retroactiveText;
        private TextView goodsText;
        private TextView dayText;
        private ImageView iconView;
        private ImageView stateView;


        public SignInViewHolder(@NonNull View itemView) {
            super(itemView);
            leftLine = itemView.findViewById(R.id.tv_item_signin_left_line);
            rightLine = itemView.findViewById(R.id.tv_item_signin_right_line);
            goodsText = itemView.findViewById(R.id.tv_item_signin_goods);
            dayText = itemView.findViewById(R.id.tv_item_signin_day);
            iconView = itemView.findViewById(R.id.iv_item_signin_icon);
            stateView = itemView.findViewById(R.id.iv_item_signin_state);
            retroactiveText = itemView.findViewById(R.id.tv_retroactive);
        }
    }

}
