/*
 * Binds a Yammer group search result to a list row: the group name goes into the title, and the
 * action area is styled from the group's membership, privacy and pending-request flags. The
 * constructor looks up the four child views once and registers the holder as the row's click
 * listener. bindView then picks one of four looks. Every branch sets the background, icon and
 * label, so binding the holder again to another group leaves nothing of the earlier look behind.
 */
package dk.alririo.biyammerstandard.ui.settings;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dk.alririo.biyammerstandard.R;
import dk.alririo.biyammerstandard.data.dto.YammerGroupDTO;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.views.listUtils.BaseViewHolder;

public class YammerSearchGroupViewHolder extends BaseViewHolder<YammerGroupDTO> {

    public YammerSearchGroupViewHolder(View view) {
        super(view);

        title = view.findViewById(R.id.textView);
        yammerGroupActionView = view.findViewById(R.id.yammerGroupActionView);
        privateGroupImageView = view.findViewById(R.id.privateGroupImageView);
        groupActionTextView = view.findViewById(R.id.privateGroupActionTextView);

        initClickListener();
    }

    /**
     * Protected so a subclass can replace it. The holder itself is passed as the listener, so a
     * tap anywhere on the row goes to its click handling.
     */
    protected void initClickListener() {
        itemView.setOnClickListener(this);
    }

    public TextView title;
    public View yammerGroupActionView;
    public ImageView privateGroupImageView;
    public TextView groupActionTextView;

    @Override
    public void bindView(YammerGroupDTO groupDTO) {
        title.setText(groupDTO.name);

        // A null member flag counts as not a member, which also avoids unboxing a null Boolean.
        boolean isGroupMember = (groupDTO.member != null && groupDTO.member);

        Context context = title.getContext();
        if (isGroupMember) {

            yammerGroupActionView.setBackgroundColor(context.getResources().getColor(R.color.white));

            privateGroupImageView.setVisibility(View.VISIBLE);
            privateGroupImageView.setImageResource(R.drawable.ic_unsubscribe_yammer_group);
            privateGroupImageView.setImageTintList(ColorStateList.valueOf(BIColor.colorCallToAction()));

            groupActionTextView.setVisibility(View.GONE);

            return;
        }

        // For a non-member, a private group shows request or pending text instead of a subscribe
        // icon. Privacy must be non-null here, and it is compared ignoring case, so "PRIVATE" also
        // matches.
        if (groupDTO.privacy.equalsIgnoreCase("private")) {

            boolean isGroupPending = groupDTO.pending != null && groupDTO.pending;

            if (isGroupPending) {

                yammerGroupActionView.setBackgroundColor(context.getResources().getColor(R.color.white));

                privateGroupImageView.setVisibility(View.GONE);

                groupActionTextView.setVisibility(View.VISIBLE);
                groupActionTextView.setText(context.getString(R.string.search_yammer_groups_action_pending));
                groupActionTextView.setTextColor(BIColor.colorCallToAction());

            } else {

                // Not yet requested: the colours flip to a call-to-action background with a white
                // icon and label, unlike the white background of every other state.
                yammerGroupActionView.setBackgroundColor(BIColor.colorCallToAction());

                privateGroupImageView.setVisibility(View.VISIBLE);
                privateGroupImageView.setImageResource(R.drawable.ic_private_group);
                privateGroupImageView.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.white)));

                groupActionTextView.setVisibility(View.VISIBLE);
                groupActionTextView.setText(context.getString(R.string.search_yammer_groups_action_request));
                groupActionTextView.setTextColor(context.getResources().getColor(R.color.white));

            }

            return;
        }

        // The remaining case is a non-member of a non-private group, which gets the subscribe icon
        // and no label.
        yammerGroupActionView.setBackgroundColor(context.getResources().getColor(R.color.white));

        privateGroupImageView.setVisibility(View.VISIBLE);
        privateGroupImageView.setImageResource(R.drawable.ic_subscribe_yammer_group);
        privateGroupImageView.setImageTintList(ColorStateList.valueOf(BIColor.colorCallToAction()));

        groupActionTextView.setVisibility(View.GONE);

    }

}
