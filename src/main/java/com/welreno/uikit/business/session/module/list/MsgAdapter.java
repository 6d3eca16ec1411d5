/*
 * Shows a session's messages in a RecyclerView and maps each message to a view holder class
 * through NimUIKitImpl.getViewHolder. View types are indexes into a list of those classes that
 * grows as new classes appear. Each row wraps a newly built MsgViewHolderBase, and that holder's
 * inflated view becomes the row.
 */
package com.welreno.uikit.business.session.module.list;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.welreno.nimbase.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.welreno.uikit.api.NimUIKitImpl;
import com.welreno.uikit.business.session.viewholder.MsgViewHolderBase;

import java.util.ArrayList;
import java.util.List;

/** The messages of a session; each view type is one MsgViewHolderBase class (NimUIKitImpl.getViewHolder). */
public class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, MsgAdapter.Holder> {
    private final List<Class<? extends MsgViewHolderBase>> types = new ArrayList<>();

    public MsgAdapter(List<IMMessage> data) {
        super(data);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final MsgViewHolderBase msgHolder;

        Holder(MsgViewHolderBase msgHolder, ViewGroup parent) {
            super(msgHolder.inflate(parent));
            this.msgHolder = msgHolder;
        }
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MsgViewHolderBase> type = NimUIKitImpl.getViewHolder(data.get(position));
        // The first message of an unseen class appends it, so text, picture, text give types 0, 1,
        // 0. Indexes stay stable because nothing ever removes from the list.
        if (!types.contains(type)) types.add(type);
        return types.indexOf(type);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            // The class needs a public constructor taking BaseMultiItemFetchLoadAdapter.
            // RecyclerView asks getItemViewType before it creates a holder, so viewType is already
            // an index in the list.
            return new Holder(types.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this), parent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Binding goes to the wrapped holder, which keeps the message for its content views.
        holder.msgHolder.bind(data.get(position));
    }
}
